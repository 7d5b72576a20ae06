/*
 * Holds the VPN options and start time captured when a start is requested; once a binder is
 * supplied, it calls ServiceClient.start with those values and that binder.
 */
package app.bridge;

import app.remote.ServiceClient;
import app.remote.ServiceInterface;

import com.follow.clash.service.models.VpnOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VpnStartHandler implements Function1 {
    public final ServiceClient service;
    public final VpnOptions options;
    public final long startTime;

    public VpnStartHandler(ServiceClient service, VpnOptions vpnOptions, long j) {
        this.service = service;
        this.options = vpnOptions;
        this.startTime = j;
    }

    @Override
    public final Object invoke(Object obj) {
        ServiceInterface binder = (ServiceInterface) obj;
        // A null binder fails at this check, so start is never called with it.
        binder.getClass();
        VpnOptions vpnOptions = this.options;
        long j = this.startTime;
        this.service.start(vpnOptions, j, binder);
        return Unit.INSTANCE;
    }
}
