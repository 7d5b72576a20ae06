package app.vpn;

/** The app's log; messages go to Log.d under the app's tag. */
public final class AppLog {
    public static final AppLog INSTANCE = new AppLog();
}
