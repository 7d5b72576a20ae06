// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda: h is create, and as a suspend function
// (withContext, launch) it runs the body's f(scope, continuation).
package y7

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

abstract class g_2(arity: Int, completion: w7.c_2?) : c_2(completion), suspend (CoroutineScope) -> Any? {
    abstract fun h(value: Any?, completion: w7.c_2): w7.c_2

    override suspend fun invoke(p1: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { (this as e8.p_2).f(q8.d_2(w7.g_2.Of(p1.coroutineContext)), w7.c_2.of(it)) }
}
