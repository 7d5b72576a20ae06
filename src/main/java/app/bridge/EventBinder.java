/*
 * Receives events over Binder and buffers each event's byte chunks by event name in a map shared
 * with its creator. onTransact unpacks incoming call code 1 into onEvent. onEvent appends the
 * chunk and acknowledges it. When the chunk is marked closed, it passes the encoded chunk list to
 * the callback and drops that name's entry. Chunks for one name build up across calls until a
 * closed one arrives.
 */
package app.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.follow.clash.service.AckProxy;
import com.follow.clash.service.IAckInterface;
import com.follow.clash.service.IEventInterface;

import kotlin.jvm.functions.Function1;
import r4.i3_2;

/**
 * AIDL event callback: collects the chunks of each event and hands them to the callback once the event is closed.
 */
public final class EventBinder extends Binder implements IEventInterface {
    public final Function1 callback;
    /**
     * The map is held by reference, so the creator's map is the one that is filled and cleared
     * here.
     */
    public final HashMap listeners;

    public EventBinder(final HashMap listeners, final Function1 callback) {
        super();
        this.listeners = listeners;
        this.callback = callback;
        // Registers this object under the descriptor, so queryLocalInterface on it returns this
        // object to in-process callers.
        this.attachInterface((IInterface)this, "com.follow.clash.service.IEventInterface");
    }

    @Override
    public final IBinder asBinder() {
        return (IBinder)this;
    }

    @Override
    public final void onEvent(final String event, final byte[] data, final boolean isClosed, final IAckInterface ack) throws RemoteException {
        if (event != null) {
            if (listeners.get(event) == null) {
                listeners.put(event, new ArrayList());
            }
            final List list = (List)listeners.get(event);
            if (list != null) {
                byte[] payload;
                // A null chunk is stored as an empty array, so the list never holds null.
                if (data == null) {
                    payload = new byte[0];
                }
                else {
                    payload = data;
                }
                list.add(payload);
            }
            // The sender is acknowledged for every chunk, before any close handling.
            if (ack != null) {
                ack.onAck();
            }
            if (isClosed) {
                final List list1 = (List)listeners.get(event);
                String encoded;
                if (list1 != null) {
                    encoded = i3_2.b(list1);
                }
                else {
                    encoded = null;
                }
                callback.invoke(encoded);
                // Removing the entry means a later chunk with the same name starts a fresh list.
                listeners.remove(event);
            }
            return;
        }
        // A null event name is rejected with a NullPointerException before anything is stored or
        // acknowledged.
        throw new NullPointerException();
    }

    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        // Codes 1 through 0x00FFFFFF are the user call range, and such calls must carry this
        // interface's descriptor.
        if (1 <= n && n < 16777216) {
            parcel.enforceInterface("com.follow.clash.service.IEventInterface");
        }
        // This is the Binder interface-descriptor query, answered with the descriptor string.
        if (n == 1598968902) {
            parcel2.writeString("com.follow.clash.service.IEventInterface");
            return true;
        }
        if (n == 1) {
            // Fields are read in the order the caller writes them: name, chunk, closed flag as an
            // int, then the ack binder.
            final String string = parcel.readString();
            final byte[] byteArray = parcel.createByteArray();
            final boolean b = parcel.readInt() != 0;
            final IBinder strongBinder = parcel.readStrongBinder();
            IAckInterface ack2;
            if (strongBinder == null) {
                ack2 = null;
            }
            else {
                final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.follow.clash.service.IAckInterface");
                // A local ack object is used directly, and a remote one is wrapped in AckProxy.
                if (queryLocalInterface != null && queryLocalInterface instanceof IAckInterface) {
                    ack2 = (IAckInterface)queryLocalInterface;
                }
                else {
                    final AckProxy ack = new AckProxy();
                    ack.binder = strongBinder;
                    ack2 = (IAckInterface)ack;
                }
            }
            this.onEvent(string, byteArray, b, ack2);
            return true;
        }
        return super.onTransact(n, parcel, parcel2, n2);
    }
}
