package vpn;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Hands the bound binder to connected, and the service name to disconnected when it goes away. */
public final class VpnConnection implements ServiceConnection {
    public final e8.l_2 connected;
    public final e8.l_2 disconnected;

    public VpnConnection(e8.l_2 connected, e8.l_2 disconnected) {
        this.connected = connected;
        this.disconnected = disconnected;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        connected.g(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        disconnected.g(name);
    }
}
