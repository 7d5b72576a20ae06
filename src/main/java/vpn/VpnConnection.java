package vpn;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import kotlin.jvm.functions.Function1;

/** Hands the bound binder to connected, and the service name to disconnected when it goes away. */
public final class VpnConnection implements ServiceConnection {
    public final Function1 connected;
    public final Function1 disconnected;

    public VpnConnection(Function1 connected, Function1 disconnected) {
        this.connected = connected;
        this.disconnected = disconnected;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        connected.invoke(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        disconnected.invoke(name);
    }
}
