package app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import app.bridge.TileState;
import app.bridge.VpnBridge;
import app.bridge.VpnStateController;

import com.follow.clash.MainActivity;
import com.follow.clash.core.Core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import service.ServiceState;

/**
 * The app started as Android starts it, with its services created as Android binds them, and the Dart
 * side played by the test.
 */
public final class TestHost {
    public static final Object NOT_IMPLEMENTED = new Object();
    public final Application app = RuntimeEnvironment.getApplication();
    public final MainActivity activity;
    /** What native code sent to Dart: "channel method arguments", marked when not sent on the main thread. */
    public final List<String> toDart = new CopyOnWriteArrayList<>();

    public TestHost(boolean notificationsGranted) {
        VpnBridge.connection().disconnect();
        VpnStateController.state.c(TileState.STOP);
        VpnStateController.running = false;
        VpnStateController.tunnelId = 0;
        ServiceState.shouldStart = ServiceState.requested = ServiceState.inProgress = false;
        Core.INSTANCE.stop();
        if (notificationsGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        ShadowVpnService.setPrepareResult(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.engine.b.dart = (channel, message) -> toDart.add(channel + " "
                + (message instanceof a0.z2 call ? call.U + " " + call.V : message)
                + (Looper.myLooper() == Looper.getMainLooper() ? "" : " (off the main thread)"));
    }

    /** Sends a method call as Dart does and waits for its reply. */
    public Object call(String channel, String method, Object arguments) {
        Object[] reply = {NOT_IMPLEMENTED, null};
        activity.engine.b.send(channel, new a0.z2(method, arguments), new g7.p_2() {
            @Override
            public void k(Object result) {
                reply[0] = result;
                reply[1] = true;
            }

            @Override
            public void l() {
                reply[1] = true;
            }
        });
        await(() -> reply[1] != null);
        return reply[0];
    }

    public Object call(String method, Object arguments) {
        return call("com.follow.clash/service", method, arguments);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
