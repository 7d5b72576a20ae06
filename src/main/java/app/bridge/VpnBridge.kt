package app.bridge

import app.remote.ServiceClient
import app.vpn.BindingOwner
import com.follow.clash.service.models.VpnOptions
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

/** Runs body as the suspend function that continuation k re-enters once body is done. */
internal fun begin(k: w7.c_2, body: suspend () -> Any?): Any? = body.startCoroutineUninterceptedOrReturn(k)

/** Calls a function in the Java suspend form, unwrapping a boxed result. */
internal suspend fun call(function: (w7.c_2) -> Any?): Any? =
    suspendCoroutineUninterceptedOrReturn<Any?> { function(w7.c_2.of(it)) }.let { if (it is t7.d_2) it.T else it }

/** The client of the app's background service: binds it, and starts and stops the tunnel through it. */
object VpnBridge {
    @JvmField
    var disconnectHandler: FunctionAdapter? = null

    private val binding by lazy { LazyProvider(0).invoke() as BindingOwner }

    @JvmStatic
    fun connection(): BindingOwner = binding

    /** Binds the service if it is not, then suspends until it is bound and gives its binder, or throws the bind error. */
    fun connect(c: w7.c_2): Any? {
        if (c is StateMachineContinuation && c.state < 0) return c.result.also(r4.ve::b)
        return begin(StateMachineContinuation(this, y7.c_2.of(c)).also { it.state = 1 }) {
            binding.connect()
            val bound = k1.b_2(binding.binder, 14).first() as Pair<*, *>
            bound.first ?: throw Exception(bound.second as String)
        }
    }

    /** Binds again when asked to, then waits for the binder. */
    fun startVpn(rebind: Boolean, c: w7.c_2): Any? {
        if (c is StartContinuation && c.owner === this && c.label < 0) return c.result.also(r4.ve::b)
        return begin(StartContinuation(this, y7.c_2.of(c)).also { it.label = 1 }) {
            if (rebind) binding.disconnect()
            call { connect(it) }
        }
    }

    fun stopVpn(unused: Any?, c: w7.c_2): Any? {
        if (c is StopContinuation && c.owner === this && c.label < 0) return c.result.also(r4.ve::b)
        return begin(StopContinuation(this, y7.c_2.of(c)).also { it.label = 1 }) {
            val client = ServiceClient()
            call { invokeForResult(ResultHandler(client, 0), client, it) }
        }
    }

    /** Runs function on the bound service's binder. */
    fun request(function: Any?, c: w7.c_2): Any? {
        if (c is WrappedResultContinuation && c.state < 0) return c.result.also(r4.ve::b)
        return begin(WrappedResultContinuation(this, y7.c_2.of(c)).also { it.state = 1 }) {
            (function as Function1<Any?, Any?>)(call { connect(it) })
        }
    }

    /** Runs function on the bound service and gives the tunnel id the client got back. */
    fun invokeForResult(function: Any?, client: Any?, c: w7.c_2): Any? {
        if (c is ResultWrapContinuation && c.label < 0) return c.result.also(r4.ve::b)
        return begin(ResultWrapContinuation(this, y7.c_2.of(c)).also { it.label = 1 }) {
            call { request(function, it) }
            (client as ServiceClient).tunnelId
        }
    }

    fun delay(value: Any?, millis: Long, c: w7.c_2): Any? {
        if (c is DelayContinuation && c.label < 0) return c.result.also(r4.ve::b)
        return begin(DelayContinuation(this, y7.c_2.of(c)).also { it.label = 1 }) {
            kotlinx.coroutines.delay(millis)
            value
        }
    }

    /** Waits until the deferred is completed and gives its value. */
    fun awaitState(deferred: Any?, unused1: Any?, unused2: Any?, unused3: Any?, c: w7.c_2): Any? {
        if (c is StateFlowContinuation && c.label < 0) return c.result.also(r4.ve::b)
        val k = StateFlowContinuation(this, y7.c_2.of(c)).also { it.label = 1; it.flow = deferred as CompletableDeferred<*> }
        return begin(k) { k.flow.await() }
    }

    /** Drops the binding and waits until its bind job has ended. */
    fun run(c: w7.c_2): Any? {
        if (c is RunContinuation && c.label < 0) return c.result.also(r4.ve::b)
        return begin(RunContinuation(this, y7.c_2.of(c)).also { it.label = 1 }) {
            val job = binding.disconnect()
            if (job != null) {
                suspendCancellableCoroutine<Any?> { cont ->
                    job.invokeOnCompletion { ResultHandler(cont, 1).invoke(it) }
                }
            }
            Unit
        }
    }

    suspend fun start(options: VpnOptions, tunnelId: Long): Any? {
        val client = ServiceClient()
        return call { invokeForResult(VpnStartHandler(client, options, tunnelId), client, it) }
    }

    suspend fun stop(): Any? = call { stopVpn(null, it) }

    suspend fun cancel(unused: Any?): Any? = call { run(it) }
}
