package service

import app.bridge.LazyProvider
import app.bridge.ServiceTask
import app.bridge.VpnActionTask
import app.bridge.VpnStateController
import app.bridge.begin
import app.bridge.call
import app.collect.ServicePlugin
import app.collect.StringActionHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 3 (init): binds the service, has its events sent to Dart and takes its run state, then replies
 * null, or the bind error's message. Kind 2: stops the VPN.
 */
class ServiceJob(private val plugin: ServicePlugin?, private val result: g7.p_2?, completion: w7.c_2?, private val kind: Int) : e8.p_2 {
    constructor(arity: Int, completion: w7.c_2?) : this(null, null, completion, 2)

    override fun f(scope: Any?, completion: Any?): Any? = begin(completion as w7.c_2) {
        if (kind == 2) return@begin VpnActionTask(1)(scope as CoroutineScope)
        val error = try {
            val binder = call { VpnStateController.bind(it) }
            ServiceTask(binder, null, StringActionHandler(plugin, 0), HashMap<Any, Any>()).f(scope, null)
            plugin!!.isInitialized = true
            LazyProvider(1).invoke()
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message
        }
        result!!.k(error)
    }
}
