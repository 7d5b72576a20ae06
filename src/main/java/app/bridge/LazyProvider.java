/*
 * Produces values on demand through Kotlin's no-argument function type, with kind choosing the
 * value. It can be a binding owner for the remote service wired to the disconnect handler, a
 * refresh of the VPN state controller, or an n7.x_2 built with one of four codes.
 */
package app.bridge;

import com.follow.clash.service.RemoteService;

import app.vpn.BindingOwner;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Kind selects what invoke() produces. Cases 1 and 2 do the same thing.
 */
public final class LazyProvider implements Function0 {

    public final int kind;

    public LazyProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The adapter binds VpnBridge.handleServiceDisconnected with kind 0, so a
                // disconnected service name reaches that body in FunctionAdapter.
                return new BindingOwner(JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(RemoteService.class)),
                        new FunctionAdapter(1, VpnBridge.INSTANCE, VpnBridge.class, "handleServiceDisconnected",
                        "handleServiceDisconnected(Ljava/lang/String;)V", 0, 0, 0), new ServiceCallback(0));
            case 1: {
                VpnStateController controller = VpnStateController.INSTANCE;
                VpnStateController.update();
                return unit;
            }
            case 2: {
                VpnStateController controller = VpnStateController.INSTANCE;
                VpnStateController.update();
                return unit;
            }
            // Codes do not follow kind order: kind 4 gives 2, kind 5 gives 1, and any kind above 5
            // or below 0 gives 3.
            case 3:
                return new n7.x_2(0);
            case 4:
                return new n7.x_2(2);
            case 5:
                return new n7.x_2(1);
            default:
                return new n7.x_2(3);
        }
    }
}
