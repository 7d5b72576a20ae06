/*
 * Tracks the default network once install registers this callback. Each time a default network
 * becomes available and the owning service is a VpnService, that network becomes the tunnel's only
 * underlying network. Under any other service the callback fires but does nothing.
 */
package components;

import android.app.Service;
import android.net.ConnectivityManager;
import android.net.Network;

/** Monitors the default network; a VPN service routes over it. */
public final class ServiceMonitor extends ConnectivityManager.NetworkCallback {
    public final Service service;

    public ServiceMonitor(Service service) {
        this.service = service;
    }

    public void install() {
        service.getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(this);
    }

    @Override
    public void onAvailable(Network network) {
        if (service instanceof android.net.VpnService vpn) {
            vpn.setUnderlyingNetworks(new Network[]{network});
        }
    }
}
