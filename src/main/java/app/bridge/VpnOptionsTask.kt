package app.bridge

import com.follow.clash.service.models.VpnOptions

class VpnOptionsTask(
    private val payload: Any,
    private val kind: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        if (kind == 0) {
            // When the controller is inactive, nothing starts and the state and tunnel id stay
            // unchanged.
            if (!VpnStateController.isActive) return Unit
            // The current tunnel id is passed in. Whichever call finishes last, start or stop,
            // replaces it.
            val id = VpnBridge.start(payload as VpnOptions, VpnStateController.tunnelId)
            // the controller may have been deactivated while starting; stop again in that case
            if (VpnStateController.isActive) {
                VpnStateController.tunnelId = (id as Number).toLong()
                VpnStateController.state.set(TileState.START)
            } else {
                val id2 = VpnBridge.stop()
                VpnStateController.tunnelId = (id2 as Number).toLong()
                VpnStateController.state.set(TileState.STOP)
            }
            return Unit
        } else {
            // Any kind other than 0 treats the payload as a store to read.
            val store = payload as k1.d0_2
            // a failed read is reported as a read error carrying the current version
            val state = try {
                k1.d0_2.e(store, true) as k1.w0_2
            } catch (t: Throwable) {
                k1.p0_2(t, store.f().a())
            }
            // The second element is always true, whether the read succeeded or failed.
            return Pair(state, true)
        }
    }
}
