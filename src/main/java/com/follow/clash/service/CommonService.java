/*
 * Keeps the proxy running as a foreground service without the VPN. On create it posts the shared
 * service notification and hands its component list to a kind 1 ServiceActionTask. On destroy it
 * detaches those components before the base teardown.
 */
package com.follow.clash.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.bridge.ServiceActionTask;

import components.ServiceComponents;

/** Runs the proxy without the VPN in the foreground, with the same components. */
public class CommonService extends Service {
    public final ServiceComponents components = new ServiceComponents();

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(RemoteService.NOTIFICATION, RemoteService.notification(this));
        new ServiceActionTask(this, null, 1).f(components, null);
    }

    @Override
    public void onDestroy() {
        components.detach(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no interface.
        return null;
    }
}
