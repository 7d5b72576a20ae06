// Stand-in for com.google.android.gms.tasks.Task: a(...) is addOnFailureListener; b(result, error) completes it once.
package w4;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A second completion is silently ignored in this stub, unlike TaskCompletionSource.setResult,
 * which throws IllegalStateException.
 */
public class j_2 {
    public boolean c;
    public Object d;
    public Exception e;
    private final ArrayList<Runnable> l = new ArrayList<>();

    public void a(Executor executor, c_2 listener) {
        Runnable r = () -> executor.execute(() -> listener.h(e));
        synchronized (this) {
            if (!c) {
                l.add(r);
                return;
            }
        }
        if (e != null) {
            r.run();
        }
    }

    public void b(Object result, Exception error) {
        synchronized (this) {
            if (c) {
                return;
            }
            c = true;
            d = result;
            e = error;
        }
        if (error != null) {
            l.forEach(Runnable::run);
        }
    }
}
