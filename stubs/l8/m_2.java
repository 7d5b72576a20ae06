// Stand-in for kotlinx.coroutines.CompletableDeferred: a view of the real deferred T; M is complete.
package l8;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class m_2 {
    public final CompletableDeferred<Object> T = CompletableDeferredKt.CompletableDeferred(null);

    public boolean M(Object value) {
        return T.complete(value);
    }
}
