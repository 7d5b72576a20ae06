/*
 * Hosts the binder the app talks to and relays between it and the core. The core's messages are
 * pushed to a registered listener as UTF-8 chunks of at most CHUNK bytes, and each chunk waits for
 * an acknowledgement before the next goes out. Action results go back to binders the caller
 * supplies, through the same raw transact helper. start picks VpnService or CommonService from the
 * last options, starts it in the foreground and binds it, keeping the connection in RemoteState so
 * stop can unbind it. notificationParams is static so that both services' notification reads the
 * last synced values.
 */
package com.follow.clash.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.bridge.FunctionAdapter;
import app.bridge.ItemCallback;
import app.bridge.VoidInterfaceStub;
import app.remote.RemoteState;
import app.remote.ServiceInterface;

import com.follow.clash.core.Core;
import com.follow.clash.service.models.NotificationParams;
import com.follow.clash.service.models.VpnOptions;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import service.ServiceContext;

import vpn.VpnConnection;

/** The service the app binds: one binder over the core, that starts the service running the tunnel. */
public class RemoteService extends Service {
    public static int classFlags;
    /**
     * Largest slice, in bytes, of an event sent in one transaction; a 40000-byte message goes out
     * as 16384, 16384 and 7232.
     */
    public static final int CHUNK = 16384;
    /**
     * Notification id shared by both foreground services and by updateNotificationParams, which
     * reposts only while a notification with this id is showing.
     */
    public static final int NOTIFICATION = 1;
    /**
     * Last params synced from the app; while null, notification falls back to the
     * NotificationParams defaults.
     */
    public static NotificationParams notificationParams;
    /**
     * Options of the last startVpn; before any call, enable defaults to true, so start picks
     * VpnService.
     */
    public static VpnOptions options = new VpnOptions();
    public final LocalBinder binder = new LocalBinder();
    /**
     * Written by registerListener and read by send, which copies it once, so a later change does
     * not affect an event already under way.
     */
    public volatile IEventInterface listener;
    private ServiceContext serviceContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // ServiceContext registers itself as a receiver in its constructor, which is why onDestroy
        // unregisters it.
        serviceContext = new ServiceContext(this);
        // Routes every core message to the listener as a "message" event; onDestroy clears it so
        // the core stops calling into a destroyed service.
        Core.INSTANCE.messages = message -> {
            send("message", (String) message);
            return Unit.INSTANCE;
        };
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        Core.INSTANCE.messages = null;
        unregisterReceiver(serviceContext);
        super.onDestroy();
    }

    /** The running service's notification: the synced title, and an action that sends the stop action to the app. */
    public static Notification notification(Context context) {
        // Creating a channel that already exists changes nothing but its name, so this can run on
        // every build.
        context.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("service", "VPN", NotificationManager.IMPORTANCE_LOW));
        NotificationParams params = notificationParams != null ? notificationParams : new NotificationParams();
        // Restricted to this package so the app's own receiver, ServiceListener, gets the stop
        // broadcast.
        Intent stop = new Intent(context.getPackageName() + ".action.STOP").setPackage(context.getPackageName());
        // The PendingIntent is immutable and uses request code 0, so each rebuild reuses the same
        // broadcast.
        return new Notification.Builder(context, "service").setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle(params.title).setOngoing(true)
                .addAction(new Notification.Action.Builder(null, params.stopText,
                        PendingIntent.getBroadcast(context, 0, stop, PendingIntent.FLAG_IMMUTABLE)).build())
                .build();
    }

    /** Sends an event to the listener in chunks, each after the last one was acknowledged. */
    void send(String name, String text) {
        // With no listener the event is dropped, not queued.
        IEventInterface target = listener;
        if (target == null) {
            return;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Starts at zero, so each tryAcquire waits for the ack binder's next transaction.
        Semaphore acked = new Semaphore(0);
        Binder ack = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                acked.release();
                return true;
            }
        };
        // The start == 0 clause sends one empty chunk for an empty message, so the receiver still
        // gets a closed event; for exactly 16384 bytes the loop runs once and that single chunk is
        // flagged last.
        for (int start = 0; start == 0 || start < bytes.length; start += CHUNK) {
            int end = Math.min(bytes.length, start + CHUNK);
            transact(target.asBinder(), "com.follow.clash.service.IEventInterface", name,
                    Arrays.copyOfRange(bytes, start, end), end == bytes.length ? 1 : 0, ack);
            try {
                // The result is not checked: after five seconds without an ack, the next chunk
                // goes out anyway.
                acked.tryAcquire(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Interruption abandons the remaining chunks.
                return;
            }
        }
    }

    /**
     * Writes the descriptor, then each value by its runtime type (String, byte[], Integer,
     * otherwise a binder by cast), and makes a first call transaction; a RemoteException is
     * rethrown unchecked, which also ends a send loop.
     */
    private static void transact(IBinder target, String descriptor, Object... values) {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            for (Object value : values) {
                if (value instanceof String s) {
                    data.writeString(s);
                } else if (value instanceof byte[] b) {
                    data.writeByteArray(b);
                } else if (value instanceof Integer i) {
                    data.writeInt(i);
                } else {
                    data.writeStrongBinder((IBinder) value);
                }
            }
            // Flags 0 make the call synchronous: it returns once the remote side has handled it,
            // though no reply is read.
            target.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, 0);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    /**
     * The ServiceInterface that onBind hands out; its methods work on the enclosing service's
     * static state or on the core singleton.
     */
    public final class LocalBinder extends Binder implements ServiceInterface {
        @Override
        public long startVpn(VpnOptions vpnOptions, long tunnelId) {
            // Stored before the core starts, so a later start() picks the service that matches
            // these options.
            options = vpnOptions;
            return Core.INSTANCE.start(tunnelId);
        }

        @Override
        public long stopVpn() {
            return Core.INSTANCE.stop();
        }

        @Override
        public void start() {
            Intent intent = new Intent(RemoteService.this, options.enable ? VpnService.class : CommonService.class);
            startForegroundService(intent);
            // Built with this service and the name onServiceDisconnected; the connection passes it
            // the disconnected component's name as a string.
            FunctionAdapter disconnected = new FunctionAdapter(1, RemoteService.this, RemoteService.class,
                    "onServiceDisconnected", "onServiceDisconnected(Ljava/lang/String;)V", 0, 0, 4);
            // On connect, the bound binder goes into RemoteState.remoteService, which stop clears.
            VpnConnection connection = new VpnConnection(bound -> RemoteState.remoteService = bound,
                    name -> disconnected.invoke(String.valueOf(name)));
            RemoteState.serviceConnection = connection;
            // A service that is both started and bound keeps running until it has been stopped and
            // every binding is gone.
            bindService(intent, connection, BIND_AUTO_CREATE);
        }

        @Override
        public void stop() {
            // Unbinds only a connection this class created, because unbinding a connection that
            // was never bound throws IllegalArgumentException.
            if (RemoteState.serviceConnection instanceof VpnConnection connection) {
                unbindService(connection);
            }
            RemoteState.remoteService = null;
            RemoteState.serviceConnection = null;
            // Stops both services, since the one start chose is not tracked; stopping a service
            // that is not running has no effect.
            stopService(new Intent(RemoteService.this, VpnService.class));
            stopService(new Intent(RemoteService.this, CommonService.class));
        }

        @Override
        public void invokeAction(String action, String payload, ItemCallback items, VoidInterfaceStub done) {
            // Passes the core's answer and the integer 1 to items, then signals done; both calls
            // are synchronous, so done follows the handling of items.
            RemoteService.transact(items, ItemCallback.DESCRIPTOR, Core.INSTANCE.invokeAction(action, payload), 1);
            RemoteService.transact(done, "com.follow.clash.service.IVoidInterface");
        }

        @Override
        public void updateNotificationParams(NotificationParams params) {
            notificationParams = params;
            NotificationManager manager = getApplication().getSystemService(NotificationManager.class);
            // Reposts only if the service notification is showing, so syncing params while stopped
            // shows nothing; the stored params are used by the next start either way.
            if (Arrays.stream(manager.getActiveNotifications()).anyMatch(shown -> shown.getId() == NOTIFICATION)) {
                manager.notify(NOTIFICATION, notification(RemoteService.this));
            }
        }

        @Override
        public long fetchValue() {
            return Core.INSTANCE.runTime();
        }

        @Override
        public void registerListener(IEventInterface eventListener) {
            // Affects the next send; a send already running keeps the old listener.
            listener = eventListener;
        }

        @Override
        public void setSuspended(boolean suspended) {
            Core.INSTANCE.suspended(suspended);
        }
    }
}
