// Stand-in for kotlinx.coroutines.Dispatchers: a is the real Dispatchers.Default.
package l8;

import kotlinx.coroutines.Dispatchers;

public final class d0_2 {
    public static final w7.g_2 a = new w7.g_2.Of(Dispatchers.getDefault());
}
