/*
 * Binder endpoint with the descriptor com.follow.clash.service.IVoidInterface. Its one call,
 * FIRST_CALL_TRANSACTION, reaches onComplete, which runs the optional callback and then passes
 * Unit to state.M, so state is updated even when there is no callback.
 */
package app.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableDeferred;
import remote.VoidCallbackInterface;

public final class VoidInterfaceStub extends Binder implements VoidCallbackInterface {
    public final Function0 callback;
    public final CompletableDeferred state;

    public VoidInterfaceStub(Function0 callback, CompletableDeferred state) {
        this.callback = callback;
        this.state = state;
        this.attachInterface(this, "com.follow.clash.service.IVoidInterface");
    }

    @Override
    public void onComplete() {
        Function0 cb = this.callback;
        if (cb != null) {
            cb.invoke();
        }
        this.state.complete(Unit.INSTANCE);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only codes in the call range are checked against the descriptor, so
        // INTERFACE_TRANSACTION, which lies outside that range, is answered without the check.
        if (code >= Binder.FIRST_CALL_TRANSACTION && code <= Binder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.follow.clash.service.IVoidInterface");
        }
        if (code == Binder.INTERFACE_TRANSACTION) {
            reply.writeString("com.follow.clash.service.IVoidInterface");
            return true;
        }
        // Codes other than the first call go to Binder's default handling, and the first call
        // writes nothing to reply.
        if (code != Binder.FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        this.onComplete();
        return true;
    }
}
