package app.remote;

import com.follow.clash.service.ServiceController;
import com.follow.clash.service.models.VpnOptions;

import remote.ServiceApi;
import remote.ServiceRunner;

/** The bound service's binder: the tunnel, and the views the app uses of it. */
public interface ServiceInterface extends ServiceApi, ServiceRunner, ServiceController {
    /** Opens the tunnel (or keeps the one with this id) and gives its id. */
    long startVpn(VpnOptions options, long tunnelId);

    /** Closes the tunnel; the id it gives is 0. */
    long stopVpn();
}
