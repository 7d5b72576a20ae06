package app.vpn

import app.bridge.ServiceBindingFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.retryWhen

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
