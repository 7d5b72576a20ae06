// Stand-in for io.flutter.view.TextureRegistry.SurfaceProducer: a surface at the size w x h last set, and its cleanup callback c.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class TextureRegistry$SurfaceProducer {
    public interface Callback {
        void onSurfaceCleanup();
    }

    public Callback c;
    public int w;
    public int h;
    private SurfaceTexture t;
    private Surface s;

    public void setCallback(Callback callback) {
        c = callback;
    }

    public void setSize(int width, int height) {
        w = width;
        h = height;
    }

    public Surface getSurface() {
        if (s == null) {
            s = new Surface(t = new SurfaceTexture(0));
        }
        t.setDefaultBufferSize(w, h);
        return s;
    }
}
