/*
 * Tests the service-process side without the app's channels: RemoteService's chunked event sending
 * and EventBinder's joining, the runner that starts the VPN service, the quick-settings tile, doze
 * suspension and profile delivery to the core. event hand-writes the parcel a listener receives.
 * The ack binder logs each reply into seen, so the order of acks and callbacks can be asserted
 * together.
 */
package com.follow.clash.service;

import static app.TestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.PowerManager;
import android.service.quicksettings.Tile;

import app.TestHost;
import app.bridge.EventBinder;
import app.bridge.SetSuspendedAction;
import app.bridge.TileState;
import app.bridge.TileStateTask;
import app.bridge.VpnStateController;
import app.remote.RemoteState;

import com.follow.clash.TileService;
import com.follow.clash.core.Core;

import common.AppGlobals;

import components.ServiceListener;
import components.ServiceMonitor;
import components.ServiceWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import service.Profile;
import service.ProfileManager;

@RunWith(RobolectricTestRunner.class)
public class ServiceSideTest {
    private final List<String> seen = new ArrayList<>();
    private final Binder ack = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            seen.add("ack");
            return true;
        }
    };

    /**
     * Records the fd passed to protect, so the test can see a core protect call reach the running
     * VPN service.
     */
    public static class Tunnel extends VpnService {
        int protectedFd;

        @Override
        public boolean protect(int fd) {
            protectedFd = fd;
            return true;
        }
    }

    private void event(IBinder listener, String name, byte[] data, boolean closed) throws Exception {
        Parcel parcel = Parcel.obtain();
        // Written in the order the listener must read them: token, name, bytes (null allowed), the
        // closed flag as an int, and the ack binder.
        parcel.writeInterfaceToken("com.follow.clash.service.IEventInterface");
        parcel.writeString(name);
        parcel.writeByteArray(data);
        parcel.writeInt(closed ? 1 : 0);
        parcel.writeStrongBinder(ack);
        // Flags 0 means not one-way and both binders are local, so acks and callbacks have run by
        // the time transact returns.
        listener.transact(1, parcel, null, 0);
        parcel.recycle();
    }

    @Test
    public void theServiceSendsLongEventsInAckedChunks() {
        RemoteService service = Robolectric.setupService(RemoteService.class);
        service.binder.registerListener(new EventBinder(new HashMap(), text -> seen.add((String) text)));
        // é is two bytes in UTF-8, so the text is longer than CHUNK in bytes; the listener must
        // still get it once, whole.
        String text = "é".repeat(RemoteService.CHUNK);
        service.send("message", text);
        assertEquals(List.of(text), seen);
    }

    @Test
    public void eventChunksAreJoinedPerNameAndAckedBeforeTheCallback() throws Exception {
        EventBinder listener = new EventBinder(new HashMap(), text -> seen.add("event " + text));
        event(listener, "log", "a".getBytes(), false);
        event(listener, "log", null, false);
        event(listener, "log", "b".getBytes(), true);
        event(listener, "log", null, true);
        // a (open) acks; null adds nothing and acks; b closes the event and is acked before the
        // callback gets "ab"; a closed event with no bytes still calls back, with empty text.
        assertEquals(List.of("ack", "ack", "ack", "event ab", "ack", "event "), seen);
    }

    @Test
    public void runnerStartsAndBindsTheTunnelServiceWhoseComponentsAttach() {
        RemoteService service = Robolectric.setupService(RemoteService.class);
        service.binder.start();
        // Lets work queued on the main looper run before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(service).getNextStartedService();
        assertEquals(VpnService.class.getName(), started.getComponent().getClassName());
        assertTrue(RemoteState.serviceConnection != null);
        // A simulated disconnect must clear the stored connection.
        shadowOf(service.getApplication()).getBoundServiceConnections().get(0).onServiceDisconnected(started.getComponent());
        assertNull(RemoteState.serviceConnection);

        Tunnel vpn = Robolectric.setupService(Tunnel.class);
        List<Object> components = vpn.components.components;
        assertTrue(components.get(0) instanceof ServiceWatcher && components.get(1) instanceof ServiceMonitor
                && components.get(2) instanceof ServiceListener);
        // Core's protect must reach the running VPN service's protect and return its answer.
        assertTrue(Core.INSTANCE.protect(3));
        assertEquals(3, vpn.protectedFd);
        assertEquals(3, Robolectric.setupService(CommonService.class).components.components.size());
    }

    @Test
    public void theTileShowsTheRunStateWhileListening() {
        TileService tile = Robolectric.setupService(TileService.class);
        tile.onStartListening();
        // Indexed by ordinal, so the order follows TileState's declaration.
        int[] expected = {Tile.STATE_ACTIVE, Tile.STATE_UNAVAILABLE, Tile.STATE_INACTIVE};
        for (TileState state : TileState.values()) {
            VpnStateController.state.c(state);
            await(() -> tile.getQsTile().getState() == expected[state.ordinal()]);
        }
        tile.onStopListening();
        // After onStopListening a new state no longer changes the tile, which keeps the INACTIVE
        // it showed last.
        VpnStateController.state.c(TileState.START);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
    }

    @Test
    public void dozeSuspendsTheCoreAndTheScreenResumesIt() {
        RemoteService service = Robolectric.setupService(RemoteService.class);
        shadowOf(service.getSystemService(PowerManager.class)).setIsDeviceIdleMode(true);
        service.sendBroadcast(new Intent(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
        await(() -> Core.INSTANCE.suspended);
        service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        await(() -> !Core.INSTANCE.suspended);
        // The binder's suspend action takes effect at once, with no await.
        new SetSuspendedAction(service.binder, null, true).f(AppGlobals.INSTANCE, null);
        assertTrue(Core.INSTANCE.suspended);
    }

    @Test
    public void aProfileUpdateReachesTheCore() {
        Profile profile = new Profile();
        // Emitting a profile pair to the task must hand the profile to the core.
        new TileStateTask(new ProfileManager(), 3).emit(new kotlin.Pair(profile, null), null);
        assertEquals(profile, Core.INSTANCE.profile);
    }
}
