// Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader: a is the real Dispatchers.Main.
package q8;

import kotlinx.coroutines.Dispatchers;

public final class o_2 {
    public static final w7.g_2 a = new w7.g_2.Of(Dispatchers.getMain());
}
