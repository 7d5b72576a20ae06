/*
 * Binder interface with one call, onAck; RemoteService.send waits on it between event chunks.
 */
package com.follow.clash.service;

import android.os.RemoteException;

public interface IAckInterface extends android.os.IInterface {
    void onAck() throws RemoteException;
}
