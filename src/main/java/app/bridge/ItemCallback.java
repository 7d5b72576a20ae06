package app.bridge;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import kotlin.jvm.functions.Function1;

/**
 * Binder endpoint with the descriptor com.follow.clash.service.IItemInterface. The service sends a
 * result as chunks (FIRST_CALL_TRANSACTION: the text, then 1 on the last chunk); the chunks are kept in
 * items, and the last hands their joined text to handler.
 */
public final class ItemCallback extends Binder {
    public static final String DESCRIPTOR = "com.follow.clash.service.IItemInterface";
    public final java.util.ArrayList items;
    public final Function1 handler;
    public final int kind;

    public ItemCallback(java.util.ArrayList items, Function1 handler, int kind) {
        this.items = items;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        items.add(data.readString());
        if (data.readInt() != 0) {
            handler.invoke(String.join("", items));
        }
        return true;
    }
}
