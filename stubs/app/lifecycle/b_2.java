// Stand-in for the engine's LifecycleChannel.AppLifecycleState, in its order.
package app.lifecycle;

public enum b_2 {
    DETACHED, RESUMED, INACTIVE, HIDDEN, PAUSED
}
