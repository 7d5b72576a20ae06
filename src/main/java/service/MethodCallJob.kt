package service

import app.bridge.ProfileImportTask
import app.bridge.VpnBridge
import app.bridge.begin
import app.bridge.call
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** Hands the call's action to the bound service's core and replies its answer (null when that fails). */
class MethodCallJob(private val call: a0.z2, private val result: g7.p_2, completion: w7.c_2?, private val kind: Int) : e8.p_2 {
    override fun f(scope: Any?, completion: Any?): Any? = begin(completion as w7.c_2) {
        var answer: Any? = null
        runCatching {
            val done = CompletableDeferred<Any?>()
            ProfileImportTask(VpnBridge.connection(), call.U as String, call.V as String, ArrayList<Any?>(), { answer = it; null }, { null }, done)(scope as CoroutineScope)
            call { VpnBridge.awaitState(done, null, null, null, it) }
        }
        result.k(answer)
    }
}
