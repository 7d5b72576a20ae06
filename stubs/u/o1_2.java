// Stand-in for CameraX SurfaceRequest: b the size wanted, c the surface given by a; d (invalidate) ends its use.
package u;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class o1_2 {
    public final Size b;
    public Surface c;
    private Executor e;
    private Consumer<Object> l;

    public o1_2(Size size) {
        b = size;
    }

    public void a(Surface surface, Executor executor, Consumer<Object> done) {
        c = surface;
        e = executor;
        l = done;
    }

    public void d() {
        Surface s = c;
        c = null;
        if (s != null) {
            e.execute(() -> l.accept(s));
        }
    }
}
