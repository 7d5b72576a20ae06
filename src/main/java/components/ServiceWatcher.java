/*
 * Stops its service when the device shuts down. install registers this receiver for
 * ACTION_SHUTDOWN, and onReceive calls stopSelf on the service it was built with.
 */
package components;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Watches for the device shutting down, and stops the service then. */
public final class ServiceWatcher extends BroadcastReceiver {
    public final Service service;

    public ServiceWatcher(Service service) {
        this.service = service;
    }

    public void install() {
        service.registerReceiver(this, new IntentFilter(Intent.ACTION_SHUTDOWN), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.stopSelf();
    }
}
