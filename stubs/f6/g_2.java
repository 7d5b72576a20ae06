// Stand-in for ML Kit's ModelResource: a its task queue, b its use count, c whether the model is loaded.
package f6;

import app.lifecycle.LifecycleDispatcher;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class g_2 {
    public final LifecycleDispatcher a = new LifecycleDispatcher();
    public final AtomicInteger b = new AtomicInteger();
    public volatile boolean c;

    // callAfterLoad: on the queue, unless the token is cancelled, loads the model and runs the callable.
    public w4.j_2 a(Executor executor, Callable<?> callable, k3.l_2 token) {
        w4.f done = new w4.f();
        a.execute(() -> {
            try {
                Object result = null;
                if (!token.a) {
                    c = true;
                    result = callable.call();
                }
                done.b(result, null);
            } catch (Exception e) {
                done.b(null, e);
            }
        }, executor);
        return done;
    }
}
