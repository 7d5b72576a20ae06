// Stand-in for CoroutineContext.plus.
package r4;

import kotlin.coroutines.CoroutineContext;
import w7.g_2;

public final class hf {
    public static g_2 c(CoroutineContext first, CoroutineContext second) {
        return new g_2.Of(first.plus(second));
    }
}
