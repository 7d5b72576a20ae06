package service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import app.bridge.TileStateTask;

/** The service's context; it suspends the core while the device dozes and resumes it when the screen comes on. */
public final class ServiceContext extends BroadcastReceiver {
    public final Context context;

    public ServiceContext(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new TileStateTask(this, 4).emit(Intent.ACTION_SCREEN_ON.equals(intent.getAction()), null);
    }
}
