// Stand-in for the task queue's runner: runs the task, then hands the queue on.
package d0;

import app.lifecycle.LifecycleDispatcher;

public final class h_2 implements Runnable {
    final LifecycleDispatcher a;
    final Runnable b;

    public h_2(LifecycleDispatcher owner, Runnable task, int kind) {
        a = owner;
        b = task;
    }

    @Override
    public void run() {
        try {
            b.run();
        } finally {
            a.runNext();
        }
    }
}
