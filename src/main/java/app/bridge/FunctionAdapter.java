/*
 * Adapts several bound member functions to Kotlin's one-argument function type; the constructor's
 * receiver is read back as this.U, and kind picks the body. The bodies forward a
 * service-disconnect name, start or stop the VPN state controller, react to a service crash by
 * forcing the tile state to STOP, notifying Flutter and launching a restart job, clear the
 * remote-service references, protect a socket, build an f6.d_2, or register a listener.
 */
package app.bridge;

import android.util.Log;

import app.collect.RestartTask;
import app.collect.ServicePlugin;
import app.remote.RemoteState;
import app.vpn.AppLog;

import com.follow.clash.service.RemoteService;
import com.follow.clash.service.VpnService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import r4.d3_2;

public final class FunctionAdapter extends f8.h_2 implements Function1 {
    /**
     * Fixed at construction; any value without its own case runs the listener-registration body.
     */
    public final int kind;

    /**
     * Kind selects the body invoke runs; the rest is forwarded to the superclass.
     */
    public FunctionAdapter(int arity, Object receiver, Class type, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, type, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String serviceName = (String) obj;
                serviceName.getClass();
                ((VpnBridge) this.U).getClass();
                // The disconnect handler is a static field that may be unset; when it is null,
                // this call does nothing.
                FunctionAdapter handler = VpnBridge.disconnectHandler;
                if (handler != null) {
                    handler.invoke(serviceName);
                }
                return Unit.INSTANCE;
            }
            case 1:
                return ((VpnStateController) this.U).handleStart((w7.c_2) obj);
            case 2:
                return ((VpnStateController) this.U).handleStop((w7.c_2) obj);
            case 3: {
                String serviceName = (String) obj;
                serviceName.getClass();
                ServicePlugin servicePlugin = (ServicePlugin) this.U;
                if (!servicePlugin.isShutdown) {
                    VpnStateController controller = VpnStateController.INSTANCE;
                    // Running state is read before STOP is forced, so isInitialized stays true
                    // once set and also becomes true when the service was running.
                    boolean wasRunning = VpnStateController.running && VpnStateController.state.a() != TileState.STOP;
                    VpnStateController.state.c(TileState.STOP);
                    servicePlugin.isInitialized = wasRunning || servicePlugin.isInitialized;
                    g7.u_2 channel = servicePlugin.methodChannel;
                    // The method channel must already be set when a crash is reported; otherwise
                    // Kotlin's uninitialized-property exception is thrown.
                    if (channel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("flutterMethodChannel");
                        throw null;
                    }
                    d3_2.c(channel, "crash", serviceName);
                    if (!servicePlugin.isShutdown) {
                        // Start a new job only when none is active.
                        synchronized (servicePlugin) {
                            Job job = servicePlugin.job;
                            if (job == null || !job.isActive()) {
                                // The job is created LAZY, so it only starts once it has been
                                // stored in servicePlugin.job under the lock and start() is
                                // called.
                                servicePlugin.job = l8.w_2.l(servicePlugin, null, CoroutineStart.LAZY, new RestartTask(servicePlugin, null), 1);
                                Job newJob = servicePlugin.job;
                                if (newJob != null) {
                                    newJob.start();
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String serviceName = (String) obj;
                serviceName.getClass();
                RemoteService remoteService = (RemoteService) this.U;
                int serviceFlags = RemoteService.classFlags;
                remoteService.getClass();
                AppLog log = AppLog.INSTANCE;
                String messageStr = "Background service disconnected: " + serviceName;
                log.getClass();
                Log.d("[FlClash]", messageStr);
                // Both references are cleared, so later code finds no bound remote service.
                RemoteState.remoteService = null;
                RemoteState.serviceConnection = null;
                return Unit.INSTANCE;
            }
            case 5:
                // Passes the int value of the number to protect and returns the result boxed as a
                // Boolean.
                return Boolean.valueOf(((VpnService) this.U).protect(((Number) obj).intValue()));
            case 6:
                ((l8.w0_2) this.U).l((Throwable) obj);
                return Unit.INSTANCE;
            case 7: {
                b6.b_2 b_2Var = (b6.b_2) obj;
                ((q6.k) this.U).getClass();
                f6.d_2 result;
                // A null argument falls back to f6.d_2.d0 before the component is asked.
                if (b_2Var == null) {
                    f6.c_2 component = (f6.c_2) z5.g_2.c().a(f6.c_2.class);
                    component.getClass();
                    result = component.a(f6.d_2.d0);
                } else {
                    result = ((f6.c_2) z5.g_2.c().a(f6.c_2.class)).a(b_2Var);
                }
                return result;
            }
            default: {
                h7.q_2 listener = (h7.q_2) obj;
                listener.getClass();
                ((x6.d_2) (e7.b_2) this.U).c.add(listener);
                return Unit.INSTANCE;
            }
        }
    }
}
