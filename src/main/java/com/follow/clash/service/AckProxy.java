/*
 * Sends a one-way acknowledgement over binder: onAck writes the IAckInterface token and makes the
 * first call transaction with FLAG_ONEWAY and no reply parcel, so the caller returns without
 * waiting for the remote side.
 */
package com.follow.clash.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a remote IAckInterface: onAck is transaction 1 on binder. */
public final class AckProxy implements IAckInterface {
    public IBinder binder;

    @Override
    public void onAck() throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.follow.clash.service.IAckInterface");
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally so the parcel goes back to the pool even when transact throws.
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
