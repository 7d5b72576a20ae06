package common;

import com.follow.clash.Application;

/** The one Application and the app-wide coroutine scope. */
public final class AppGlobals {
    public static final l8.t_2 INSTANCE = new q8.d_2(r4.hf.c(new l8.h1_2(), l8.d0_2.a));
    public static Application application;
}
