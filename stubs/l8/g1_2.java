// Stand-in for kotlinx.coroutines.JobSupport: a view of the real job T.
package l8;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public class g1_2 implements a1_2 {
    public final Job T;

    public g1_2(Job job) {
        this.T = job;
    }

    @Override
    public boolean a() {
        return T.isActive();
    }

    @Override
    public void b(CancellationException cause) {
        T.cancel(cause);
    }

    @Override
    public boolean start() {
        return T.start();
    }
}
