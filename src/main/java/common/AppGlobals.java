package common;

import com.follow.clash.Application;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The one Application and the app-wide coroutine scope. */
public final class AppGlobals {
    public static final l8.t_2 INSTANCE = new q8.d_2(r4.hf.c(SupervisorKt.SupervisorJob(null), Dispatchers.getDefault()));
    public static Application application;
}
