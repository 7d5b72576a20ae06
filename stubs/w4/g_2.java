// Stand-in for com.google.android.gms.tasks.TaskExecutors: a is MAIN_THREAD.
package w4;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class g_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
