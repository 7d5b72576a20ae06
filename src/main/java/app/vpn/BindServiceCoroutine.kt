package app.vpn

import android.content.Context
import android.content.Intent
import app.bridge.ServiceBindingFlow
import common.AppGlobals
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.bindServiceCoroutine(self: BindingOwner, token: Long) {
    try {
        val context = AppHolder.application
        ServiceBindingFlow(context, self.serviceIntent)
            // Retry up to 10 times on ordinary exceptions, waiting 200 ms before each retry
            .retryWhen { cause, attempt ->
                if (attempt < 10 && cause is Exception) {
                    delay(200)
                    true
                } else {
                    false
                }
            }
            .collect(BindingCallback(self, token))
    } catch (e: CancellationException) {
        // CancellationException is itself an Exception, so it must be rethrown here or
        // cancellation would be reported as a bind failure.
        throw e
    } catch (e: Exception) {
        // A null exception message falls back to fixed text.
        self.onBindResult(token, Pair(null, e.message ?: "Service binding failed"))
    }
}

/**
 * Owns the binding to the service class: connect binds it (retrying as above), and binder holds the
 * latest outcome as a Pair(binder, error message), or null while none is known. A bound service that
 * goes away is reported to onDisconnected on the main thread.
 */
class BindingOwner(serviceClass: Class<*>, private val onDisconnected: Function1<Any?, Any?>, private val adapter: Function1<Any?, Any?>) {
    val serviceIntent = Intent(AppHolder.application, serviceClass)
    val binder = MutableStateFlow<Pair<Any?, String?>?>(null)
    private var job: Job? = null
    private var token = 0L

    @Synchronized
    fun connect() {
        if (job?.isActive == true) return
        binder.value = null
        val current = ++token
        job = AppGlobals.INSTANCE.launch { bindServiceCoroutine(this@BindingOwner, current) }
    }

    /** Unbinds, and gives the bind job that is ending. */
    @Synchronized
    fun disconnect(): Job? {
        token++
        binder.value = null
        return job?.also { it.cancel() }.also { job = null }
    }

    @Synchronized
    fun onBindResult(token: Long, result: Pair<Any?, String?>) {
        if (token != this.token) return
        val bound = result.first
        if (bound == null && result.second == null) {
            val wasBound = binder.value?.first != null
            binder.value = null
            if (wasBound) AppGlobals.INSTANCE.launch(Dispatchers.Main) { onDisconnected(serviceIntent.component?.className) }
        } else {
            binder.value = Pair(bound?.let(adapter), result.second)
        }
    }
}

object AppHolder {
    val application: Context get() = AppGlobals.application
}

/** Hands each value of the binding flow to the owner as a bind result. */
class BindingCallback(private val owner: BindingOwner, private val token: Long) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = owner.onBindResult(token, Pair(value, null))
}
