// Stand-in for kotlinx.coroutines.CoroutineScope; it is the real one, i() is getCoroutineContext.
package l8;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface t_2 extends CoroutineScope {
    w7.g_2 i();

    @Override
    default CoroutineContext getCoroutineContext() {
        return i();
    }
}
