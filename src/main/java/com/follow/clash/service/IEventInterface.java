/*
 * Receives one chunk of a named event, a last-chunk flag and the ack to answer.
 */
package com.follow.clash.service;

import android.os.RemoteException;

public interface IEventInterface extends android.os.IInterface {
    void onEvent(String event, byte[] data, boolean isClosed, IAckInterface ack) throws RemoteException;
}
