package app.collect

import app.bridge.ServiceTask
import app.bridge.VpnBridge
import app.bridge.VpnStateController
import app.bridge.begin
import app.bridge.call
import service.ServiceState

/**
 * After a crash of the service: waits a moment, binds it again, has its events sent to Dart as init does
 * and, if the VPN is wanted, starts it again.
 */
class RestartTask(private val plugin: ServicePlugin, completion: w7.c_2?) : e8.p_2 {
    override fun f(scope: Any?, completion: Any?): Any? = begin(completion as w7.c_2) {
        runCatching {
            call { VpnBridge.delay(null, 500L, it) }
            val binder = call { VpnBridge.startVpn(true, it) }
            ServiceTask(binder, null, StringActionHandler(plugin, 0), HashMap<Any, Any>()).f(scope, null)
            plugin.isInitialized = true
            if (ServiceState.shouldStart) VpnStateController.start()
        }
        Unit
    }
}
