// Stand-in for CameraX Camera2CameraImpl: c its executor, d whether a repeating request is set.
package n;

import java.util.concurrent.Executor;

public final class n_2 {
    public final Executor c;
    public volatile boolean d;

    public n_2(Executor executor) {
        c = executor;
    }
}
