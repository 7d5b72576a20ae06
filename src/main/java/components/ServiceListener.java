package components;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Listens for the stop action (<package>.action.STOP, as the notification sends it) and stops the service. */
public final class ServiceListener extends BroadcastReceiver {
    public final Service service;

    public ServiceListener(Service service) {
        this.service = service;
    }

    public void register() {
        service.registerReceiver(this, new IntentFilter(service.getPackageName() + ".action.STOP"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.stopSelf();
    }
}
