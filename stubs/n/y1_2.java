// Stand-in for CameraX ZslControlImpl: c is its ring buffer of the newest images.
package n;

import java.util.ArrayDeque;

public final class y1_2 {
    public final Ring c = new Ring();

    // G enqueues; past 3 images the oldest is closed and dropped.
    public static final class Ring {
        public final ArrayDeque<u.y0_2> a = new ArrayDeque<>();

        public synchronized void G(u.y0_2 image) {
            a.add(image);
            if (a.size() > 3) {
                a.remove().close();
            }
        }
    }
}
