// Stand-in for kotlin.coroutines.CoroutineContext; it is the real one, Of views any context as this type.
package w7

import kotlin.coroutines.CoroutineContext

interface g_2 : CoroutineContext {
    class Of(context: CoroutineContext) : g_2, CoroutineContext by context
}
