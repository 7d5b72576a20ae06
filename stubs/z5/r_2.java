// Stand-in for an ML Kit task queue entry: a its executor, b its task.
package z5;

import java.util.concurrent.Executor;

public final class r_2 {
    public final Executor a;
    public final Runnable b;

    public r_2(Runnable task, Executor executor) {
        b = task;
        a = executor;
    }
}
