package app.remote;

/** The service side's binding to the background service that runs the tunnel. */
public final class RemoteState {
    public static Object remoteService;
    public static Object serviceConnection;
}
