/*
 * Holds the receivers and network callbacks a service registered, so that detach can undo each
 * registration in order when the service ends and leave the list empty.
 */
package components;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/** The components a service has attached, in order. */
public final class ServiceComponents {
    public final List<Object> components = new ArrayList<>();

    /** Detaches the components when their service ends. */
    public void detach(Service service) {
        for (Object component : components) {
            if (component instanceof BroadcastReceiver receiver) {
                service.unregisterReceiver(receiver);
            } else {
                // Every entry that is not a receiver is cast to a network callback; an entry of
                // any other type fails the cast.
                service.getSystemService(ConnectivityManager.class).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) component);
            }
        }
        components.clear();
    }
}
