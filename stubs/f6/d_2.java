// Stand-in for ML Kit's barcode scanner client: a detector with options a; d0 is the default options.
package f6;

import java.util.concurrent.Executor;

public final class d_2 extends app.vision.VisionDetectorBase {
    public static final b6.b_2 d0 = new b6.b_2();
    public final b6.b_2 a;

    public d_2(b6.b_2 options, g_2 task, Executor executor) {
        super(task, executor);
        a = options;
    }
}
