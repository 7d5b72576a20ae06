/*
 * Drives ServicePlugin through TestHost calls and checks the effects on shared static state:
 * Core.INSTANCE, VpnStateController, ServiceState and RemoteService. started runs init and start
 * and then waits for the START tile state, so the steps after it see a running tunnel. Messages
 * the service sends come back as strings in host.toDart, which the tests poll with await.
 */
package app.collect;

import static app.TestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ServiceConnection;

import app.TestHost;
import app.bridge.TileState;
import app.bridge.VpnBridge;
import app.bridge.VpnStateController;

import com.follow.clash.core.Core;
import com.follow.clash.service.RemoteService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.ServiceState;

@RunWith(RobolectricTestRunner.class)
public class ServicePluginTest {
    private TestHost host;

    private ServicePlugin plugin() {
        return (ServicePlugin) host.activity.engine.d.c.get(ServicePlugin.class);
    }

    private void started() {
        assertNull(host.call("init", null));
        assertEquals(true, host.call("start", null));
        // The reply to start can come before the running state, so this waits for START before
        // callers check anything.
        await(() -> VpnStateController.state.a() == TileState.START);
    }

    @Test
    public void initBindsTheServiceAndItsMessagesReachDart() {
        host = new TestHost(true);
        assertNull(host.call("init", null));
        assertTrue(plugin().isInitialized);
        // A core event must travel from the bound service to Dart, arriving as a "message" with
        // the event name on the service channel.
        Core.INSTANCE.suspended(true);
        await(() -> host.toDart.contains("com.follow.clash/service message suspended"));
    }

    @Test
    public void startStopAndRunTime() {
        host = new TestHost(true);
        started();
        assertTrue(Core.INSTANCE.started && VpnStateController.running);
        assertEquals(Core.INSTANCE.tunnel, VpnStateController.tunnelId);
        await(() -> (Long) host.call("getRunTime", null) > 0);
        assertEquals(true, host.call("stop", null));
        await(() -> VpnStateController.state.a() == TileState.STOP && !Core.INSTANCE.started);
        // Run time is positive only while running and goes back to zero after stop.
        assertEquals(0L, host.call("getRunTime", null));
    }

    @Test
    public void syncStateHandsTheNotificationToTheService() {
        host = new TestHost(true);
        // One syncState call puts the notification parameters both in RemoteService's static copy
        // and in ServiceState.sharedState.
        assertEquals(true, host.call("syncState", "{\"notificationParams\":{\"title\":\"VPN\"}}"));
        assertEquals("VPN", RemoteService.notificationParams.title);
        assertEquals("VPN", ServiceState.sharedState.notificationParams.title);
    }

    @Test
    public void theRunningServiceShowsTheSyncedNotificationWhoseStopActionStopsTheTunnel() throws Exception {
        host = new TestHost(true);
        started();
        NotificationManager manager = host.app.getSystemService(NotificationManager.class);
        await(() -> manager.getActiveNotifications().length == 1);
        host.call("syncState", "{\"notificationParams\":{\"title\":\"Home\",\"stopText\":\"Disconnect\"}}");
        // This is read without waiting after syncState, so the shown notification must already
        // carry the new title and stop text.
        Notification shown = shadowOf(manager).getNotification(RemoteService.NOTIFICATION);
        assertEquals("Home", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Disconnect", shown.actions[0].title);
        // Sending the stop action's PendingIntent must stop the tunnel and the core, tell Dart
        // "stopped" and remove the notification.
        shown.actions[0].actionIntent.send();
        await(() -> VpnStateController.state.a() == TileState.STOP && !Core.INSTANCE.started
                && host.toDart.contains("com.follow.clash/service message stopped")
                && manager.getActiveNotifications().length == 0);
    }

    @Test
    public void invokeActionRepliesTheCoresAnswer() {
        host = new TestHost(true);
        host.call("init", null);
        String answer = (String) host.call("invokeAction", "{\"method\":\"getVersion\"}");
        // The core echoes the request: its data field holds the whole request JSON as an escaped
        // string.
        assertTrue(answer, answer.contains("\"data\":\"{\\\"method\\\":\\\"getVersion\\\"}\""));
    }

    @Test
    public void shutdownUnbindsAndOtherMethodsAreNotImplemented() {
        host = new TestHost(true);
        host.call("init", null);
        assertEquals(true, host.call("shutdown", null));
        // After shutdown the bridge's connection holds no binder, and an unhandled method like
        // reload gets the host's NOT_IMPLEMENTED reply.
        assertNull(VpnBridge.connection().getBinder().getValue());
        assertSame(TestHost.NOT_IMPLEMENTED, host.call("reload", null));
    }

    @Test
    public void aCrashIsReportedAndTheServiceRestarted() {
        host = new TestHost(true);
        started();
        ServiceConnection connection = shadowOf(host.app).getBoundServiceConnections().get(0);
        host.app.unbindService(connection); // its process ends: the service is gone, the next bind creates it anew
        // Unbinding never calls onServiceDisconnected, so the test calls it as the system would
        // after the process ends.
        connection.onServiceDisconnected(new ComponentName(host.app, RemoteService.class));
        await(() -> host.toDart.contains("com.follow.clash/service crash com.follow.clash.service.RemoteService"));
        // The crash is reported with the service class name. The restart job then runs to
        // completion, leaving a fresh binder and the tile state still START.
        await(() -> plugin().job != null && !plugin().job.isActive());
        assertTrue(VpnBridge.connection().getBinder().getValue().getFirst() != null);
        assertEquals(TileState.START, VpnStateController.state.a());
        Core.INSTANCE.suspended(true);
        await(() -> host.toDart.contains("com.follow.clash/service message suspended"));
    }

    @Test
    public void noRestartAfterShutdownAndOneRestartAtATime() {
        host = new TestHost(true);
        host.call("init", null);
        // A disconnect starts a restart job; a second one while it is active must reuse that job
        // rather than launch another.
        VpnBridge.disconnectHandler.invoke("gone");
        kotlinx.coroutines.Job restart = plugin().job;
        assertTrue(restart.isActive());
        VpnBridge.disconnectHandler.invoke("gone");
        assertSame(restart, plugin().job);
        host.call("shutdown", null);
        // Cleared so that the empty check only counts messages sent after shutdown, when a
        // disconnect must neither report nor restart.
        host.toDart.clear();
        VpnBridge.disconnectHandler.invoke("gone");
        assertTrue(host.toDart.isEmpty());
        assertFalse(plugin().job.isActive());
    }

    @Test
    public void aBindingThatFailsOnEveryTryRepliesTheErrorAndTheNextInitBindsAfresh() {
        host = new TestHost(true);
        // Every bindService now throws, so init replies the error text. Clearing the throw lets
        // the next init bind and reply null.
        shadowOf(host.app).setThrowInBindService(new SecurityException());
        assertEquals("Service binding failed", host.call("init", null));
        shadowOf(host.app).setThrowInBindService(null);
        assertNull(host.call("init", null));
    }

    @Test
    public void withoutTheAppPluginTheStartRunsDirectly() {
        host = new TestHost(false);
        ServiceState.engine = null;
        assertEquals(true, host.call("start", null));
        await(() -> Core.INSTANCE.started);
    }

    @Test
    public void aStopDuringAStartOnlyChangesTheFlags() {
        host = new TestHost(true);
        started();
        // Marking a start as in progress makes stop only clear shouldStart, leaving the core
        // running.
        ServiceState.inProgress = true;
        assertEquals(true, host.call("stop", null));
        assertFalse(ServiceState.shouldStart);
        assertTrue(Core.INSTANCE.started);
    }
}
