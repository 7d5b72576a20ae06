/*
 * Turns the notification's stop action into a stop of the VPN. register subscribes this receiver,
 * not exported, to the package-scoped stop action. Each broadcast passes l8.w_2.l the app-wide
 * scope and a lambda that invokes VpnStateController's handleStop.
 */
package components;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.bridge.FunctionAdapter;
import app.bridge.VpnStateController;

import common.AppGlobals;

/** Listens for the stop action (<package>.action.STOP, as the notification sends it) and stops the VPN as the tile does. */
public final class ServiceListener extends BroadcastReceiver {
    public final Service service;

    public ServiceListener(Service service) {
        this.service = service;
    }

    public void register() {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, such as the
        // notification's package-restricted intent.
        service.registerReceiver(this, new IntentFilter(service.getPackageName() + ".action.STOP"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FunctionAdapter stop = new FunctionAdapter(1, VpnStateController.INSTANCE, VpnStateController.class, "handleStop",
                "(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 2);
        l8.w_2.l(AppGlobals.INSTANCE, null, null, (scope, completion) -> stop.invoke(completion), 3);
    }
}
