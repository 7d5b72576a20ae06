// Stand-in for CameraX's surface result listener: releases the surface once its use ends.
package i0;

import android.view.Surface;
import java.util.function.Consumer;

public final class o_2 implements Consumer<Object> {
    final Surface a;

    public o_2(Surface surface, int kind) {
        a = surface;
    }

    @Override
    public void accept(Object result) {
        a.release();
    }
}
