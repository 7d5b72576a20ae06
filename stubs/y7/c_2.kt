// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: a real Continuation; resuming it runs
// k (invokeSuspend) and passes its outcome on to the completion unless k suspends again.
package y7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class c_2(private val completion: w7.c_2?) : w7.c_2 {
    abstract fun k(result: Any?): Any?

    override val context: CoroutineContext get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { k(result.fold({ it }, { r4.ve.a(it) })) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion!!.resumeWith(outcome)
    }

    companion object {
        /** Views any real continuation as this type: it passes its outcome on unchanged. */
        @JvmStatic
        fun of(continuation: Continuation<Any?>): c_2 = continuation as? c_2 ?: object : c_2(w7.c_2.of(continuation)) {
            override fun k(result: Any?): Any? = result.also { r4.ve.b(it) }
        }
    }
}
