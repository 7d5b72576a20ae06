/*
 * Serialises every change to the tunnel through one mutex and publishes the run state as a state
 * flow. start and stop run inside locked, which shows PENDING while the body runs. Afterwards
 * locked sets running only if the body left the state at START, and otherwise resets it to STOP.
 * bind, unbind and sync take the same mutex without that wrapping. handleStart and handleStop
 * first record in ServiceState whether the tunnel is wanted, and update launches a sync in the app
 * scope.
 */
package app.bridge

import com.follow.clash.service.models.VpnOptions
import common.AppGlobals
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import service.ServiceState

/** Starts, stops, binds and unbinds the tunnel one at a time under its mutex, and publishes the run state. */
object VpnStateController {
    class State {
        @JvmField
        val flow = MutableStateFlow(TileState.STOP)

        fun a(): TileState = flow.value

        @JvmName("c")
        fun set(state: TileState) {
            flow.value = state
        }
    }

    @JvmField
    val state = State()

    /** Whether the tunnel is up. */
    @JvmField
    @Volatile
    var running = false

    /** Whether the tunnel is wanted: the last start or stop asked of the service. */
    val isActive: Boolean get() = ServiceState.shouldStart

    @JvmField
    @Volatile
    var tunnelId = 0L

    /**
     * One mutex covers start, stop, bind, unbind and sync, so a bind never overlaps a start or a
     * stop.
     */
    private val mutex = Mutex()

    /** Runs body under the mutex, with the run state PENDING and the service marked in progress meanwhile. */
    private fun locked(k: w7.c_2, body: suspend () -> Any?): Any? = begin(k) {
        mutex.withLock {
            ServiceState.inProgress = true
            state.set(TileState.PENDING)
            try {
                body()
            } finally {
                // Only a body that set START counts as running; a failed or cancelled body leaves
                // PENDING, which becomes STOP, so the state never stays PENDING after the lock is
                // released.
                running = state.a() == TileState.START
                if (!running) state.set(TileState.STOP)
                ServiceState.inProgress = false
            }
        }
    }

    fun start(c: w7.c_2): Any? {
        if (c is StartContinuation && c.controller === this && c.label < 0) return c.result.also(r4.ve::b)
        return locked(StartContinuation(this, c).also { it.label = 1; it.job = mutex }) {
            VpnOptionsTask(ServiceState.sharedState?.vpnOptions ?: VpnOptions(), 0)()
        }
    }

    fun stop(c: w7.c_2): Any? {
        if (c is StopContinuation && c.controller === this && c.label < 0) return c.result.also(r4.ve::b)
        return locked(StopContinuation(this, c).also { it.label = 1; it.job = mutex }) {
            // The id comes from the service's stopVpn through ServiceClient. The state is then set
            // to STOP, so locked records running as false.
            tunnelId = (VpnBridge.stop() as Number).toLong()
            state.set(TileState.STOP)
        }
    }

    fun bind(c: w7.c_2): Any? {
        if (c is BindContinuation && c.label < 0) return c.result.also(r4.ve::b)
        return begin(BindContinuation(this, y7.c_2.of(c)).also { it.label = 1; it.job = mutex }) {
            mutex.withLock { call { VpnBridge.startVpn(false, it) } }
        }
    }

    fun unbind(c: w7.c_2): Any? {
        if (c is UnbindContinuation && c.label < 0) return c.result.also(r4.ve::b)
        return begin(UnbindContinuation(this, y7.c_2.of(c)).also { it.label = 1; it.job = mutex }) {
            mutex.withLock { call { VpnBridge.run(it) } }
        }
    }

    /** The service's run time: 0 while stopped. */
    fun query(c: w7.c_2): Any? {
        if (c is QueryContinuation && c.label < 0) return c.result.also(r4.ve::b)
        return begin(QueryContinuation(this, y7.c_2.of(c)).also { it.label = 1 }) {
            call { VpnBridge.request({ it: Any? -> ServiceControlTask(it, null, 0).f(AppGlobals.INSTANCE, null) }, it) }
        }
    }

    /** Takes the run state from the service: up while it has run time. */
    fun sync(c: w7.c_2): Any? {
        if (c is SyncContinuation && c.label < 0) return c.result.also(r4.ve::b)
        return begin(SyncContinuation(this, y7.c_2.of(c)).also { it.label = 1; it.job = mutex }) {
            mutex.withLock {
                // Any positive run time counts as running; e.g. 0 from a stopped service gives
                // STOP.
                running = (call { query(it) } as Long) > 0
                state.set(if (running) TileState.START else TileState.STOP)
            }
        }
    }

    fun handleStart(c: w7.c_2): Any? {
        ServiceState.shouldStart = true
        return start(c)
    }

    fun handleStop(c: w7.c_2): Any? {
        ServiceState.shouldStart = false
        return stop(c)
    }

    @JvmStatic
    fun update() {
        // runCatching drops a failed bind or query, so an update never throws into the app scope.
        AppGlobals.INSTANCE.launch { runCatching { call { sync(it) } } }
    }

    suspend fun start(): Any? = call { start(it) }

    suspend fun stop(): Any? = call { stop(it) }

    /**
     * The stop finishes and releases the mutex before the start takes it again.
     */
    suspend fun restart(): Any? {
        stop()
        return start()
    }
}
