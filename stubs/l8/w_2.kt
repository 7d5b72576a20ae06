// Stand-in for kotlinx.coroutines CoroutineScope(context) and launch; hands on to the real ones. The
// body runs as f(scope, continuation), with the coroutine's own scope.
package l8

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object w_2 {
    @JvmStatic
    fun b(context: w7.g_2): q8.d_2 = q8.d_2(context)

    @JvmStatic
    fun l(scope: t_2, context: CoroutineContext?, start: CoroutineStart?, block: e8.p_2, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
            suspendCoroutineUninterceptedOrReturn { block.f(q8.d_2(w7.g_2.Of(coroutineContext)), w7.c_2.of(it)) }
        }
}
