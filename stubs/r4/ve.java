// Stand-in for kotlin.ResultKt: b is throwOnFailure, a is createFailure; both hand on to the real ones.
package r4;

import kotlin.ResultKt;

public final class ve {
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
