// Stand-in for ML Kit's unpin job on the task queue: the last user unloads the model, then the source completes.
package r4;

public final class e1_2 implements Runnable {
    final f6.g_2 a;
    final w4.f b;

    public e1_2(f6.g_2 task, w4.f done, int kind) {
        a = task;
        b = done;
    }

    @Override
    public void run() {
        if (a.b.decrementAndGet() == 0) {
            a.c = false;
        }
        b.b(null, null);
    }
}
