package app.bridge;

/** The VPN's run state, as the tile shows it. */
public enum TileState {
    START, PENDING, STOP
}
