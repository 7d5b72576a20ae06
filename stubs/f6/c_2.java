// Stand-in for ML Kit's barcode scanner factory: a makes a client for the options on its own model resource.
package f6;

import java.util.concurrent.ForkJoinPool;

public final class c_2 {
    public d_2 a(b6.b_2 options) {
        return new d_2(options, new g_2(), ForkJoinPool.commonPool());
    }
}
