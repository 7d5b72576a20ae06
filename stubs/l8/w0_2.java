// Stand-in for a kotlinx.coroutines cancel handler: l cancels the real job T with the cause.
package l8;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class w0_2 {
    public final Job T;

    public w0_2(Job job) {
        T = job;
    }

    public void l(Throwable cause) {
        JobKt.cancel(T, "Cancelled", cause);
    }
}
