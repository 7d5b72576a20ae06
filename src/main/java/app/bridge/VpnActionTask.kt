/*
 * Runs one VPN action chosen by an integer kind and always returns Unit.
 */
package app.bridge

import kotlinx.coroutines.CoroutineScope

class VpnActionTask(
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        // kind selects which VPN action runs
        when (kind) {
            // Kinds 0 and 3 both start, 1 and 4 both stop, and any other value restarts.
            0 -> VpnStateController.start()
            1 -> VpnStateController.stop()
            2 -> VpnBridge.cancel(null)
            3 -> VpnStateController.start()
            4 -> VpnStateController.stop()
            else -> VpnStateController.restart()
        }
        return Unit
    }
}
