package app.remote;

import app.bridge.ServiceControlTask;
import com.follow.clash.service.models.VpnOptions;
import common.AppGlobals;

/** Starts and stops the tunnel on a bound service, keeping the tunnel id it answers. */
public final class ServiceClient {
    public long tunnelId;

    public void start(VpnOptions options, long tunnelId, ServiceInterface binder) {
        this.tunnelId = binder.startVpn(options, tunnelId);
        new ServiceControlTask(binder, null, 1).f(AppGlobals.INSTANCE, null);
    }

    public void stop(ServiceInterface binder) {
        new ServiceControlTask(binder, null, 2).f(AppGlobals.INSTANCE, null);
        this.tunnelId = binder.stopVpn();
    }
}
