package service;

import com.follow.clash.models.SharedState;

/** What the Dart side asked of the service, the running engine and the state it last synced. */
public final class ServiceState {
    public static volatile boolean shouldStart;
    public static volatile boolean requested;
    public static volatile boolean inProgress;
    public static x6.c_2 engine;
    public static SharedState sharedState;

    /** Starts the VPN without the app plugin. */
    public static void start() {
        l8.w_2.l(common.AppGlobals.INSTANCE, null, null, new AppPluginJob(null, null, 3), 3);
    }
}
