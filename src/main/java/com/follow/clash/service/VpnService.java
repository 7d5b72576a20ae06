package com.follow.clash.service;

import app.bridge.FunctionAdapter;
import app.bridge.ServiceActionTask;

import com.follow.clash.core.Core;

import components.ServiceComponents;

/** Runs the tunnel in the foreground: attaches its components and protects the core's sockets while it runs. */
public class VpnService extends android.net.VpnService {
    public final ServiceComponents components = new ServiceComponents();

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(RemoteService.NOTIFICATION, RemoteService.notification(this));
        new ServiceActionTask(this, null, 2).f(components, null);
        Core.INSTANCE.protector = new FunctionAdapter(1, this, VpnService.class, "protect", "protect(I)Z", 0, 0, 5);
    }

    @Override
    public void onDestroy() {
        Core.INSTANCE.protector = null;
        components.detach(this);
        super.onDestroy();
    }
}
