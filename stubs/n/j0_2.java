// Stand-in for CameraX's camera availability observable: g its executor, h the current availability.
package n;

public final class j0_2 {
    public final Object g;
    public volatile Object h;

    public j0_2(java.util.concurrent.Executor executor) {
        g = executor;
    }
}
