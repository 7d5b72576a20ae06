// Stand-in for CoroutineContext.plus.
package r4;

import w7.g_2;

public final class hf {
    public static g_2 c(g_2 first, g_2 second) {
        return new g_2.Of(first.plus(second));
    }
}
