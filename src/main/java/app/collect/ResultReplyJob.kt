package app.collect

import app.bridge.ServiceActionTask
import app.bridge.VpnBridge
import app.bridge.VpnStateController
import app.bridge.begin
import app.bridge.call
import service.ServiceState

/** Answers a service request: kind 0 the run time, kind 1 hands the synced notification parameters to the service. */
class ResultReplyJob(private val result: g7.p_2, completion: w7.c_2?, private val kind: Int) : e8.p_2 {
    override fun f(scope: Any?, completion: Any?): Any? = begin(completion as w7.c_2) {
        result.k(runCatching {
            if (kind == 0) {
                call { VpnStateController.query(it) }
            } else {
                val params = ServiceState.sharedState.notificationParams
                call { VpnBridge.request({ it: Any? -> ServiceActionTask(it, null, params).f(scope, null) }, it) }
                true
            }
        }.getOrNull())
    }
}
