/*
 * Holds one of three small coroutine bodies, chosen by kind: registering an event listener on a
 * service controller, binding a VPN service connection, or writing a string preference. f gets a
 * fresh copy through h with the new completion and runs that copy's k body at once. h copies the
 * captured fields. For kind 2, h also stores the scope as the preferences object that k then
 * writes to.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import com.follow.clash.service.IEventInterface;
import com.follow.clash.service.ServiceController;

import e8.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import l8.t_2;
import n1.b_2;
import n1.d_2;
import r4.ve;
import vpn.VpnConnection;
import w7.c_2;
import y7.g_2;

public final class ServiceTask extends g_2 implements p_2 {
    /** 0: register event listener, 1: bind VPN service, 2: set preference value */
    public final int kind;
    /**
     * Holds the controller, the context or the preferences object, depending on kind.
     */
    public Object receiver;
    /**
     * Holds the listener, the intent or the preference key.
     */
    public final Object payload;
    /**
     * Holds the event map, the VPN connection or the preference value.
     */
    public final Object connection;

    /**
     * For kind 0, the captured map of pending event chunks is handed on to each EventBinder that k
     * creates.
     */
    public ServiceTask(final Object serviceController, final c_2 continuation, final Function1 function1, final HashMap hashMap) {
        super(2, continuation);
        this.kind = 0;
        this.receiver = serviceController;
        this.payload = function1;
        this.connection = hashMap;
    }

    public ServiceTask(final Context context, final Intent intent, final VpnConnection vpnConnection, final c_2 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.receiver = context;
        this.payload = intent;
        this.connection = vpnConnection;
    }

    /**
     * Kind 2 leaves receiver unset, and h fills it with the scope before k runs, so k must run on
     * a copy made by h.
     */
    public ServiceTask(final d_2 key, final String value, final c_2 continuation) {
        super(2, continuation);
        this.kind = 2;
        this.payload = key;
        this.connection = value;
    }

    @Override
    public final Object f(final Object scope, final Object completion) {
        // Only kind 1 returns k's result, the boolean from bindService. Kinds 0 and 2 always yield
        // Unit.
        switch (this.kind) {
            case 0: {
                ((ServiceTask) this.h((t_2) scope, (c_2) completion)).k(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                return ((ServiceTask) this.h((t_2) scope, (c_2) completion)).k(Unit.INSTANCE);
            }
            default: {
                ((ServiceTask) this.h((b_2) scope, (c_2) completion)).k(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final c_2 h(final Object scope, final c_2 completion) {
        switch (this.kind) {
            case 0: {
                return new ServiceTask(this.receiver, completion, (Function1) this.payload, (HashMap) this.connection);
            }
            case 1: {
                return new ServiceTask((Context) this.receiver, (Intent) this.payload, (VpnConnection) this.connection, completion);
            }
            default: {
                final ServiceTask serviceTask = new ServiceTask((d_2) this.payload, (String) this.connection, completion);
                serviceTask.receiver = scope;
                return serviceTask;
            }
        }
    }

    @Override
    public final Object k(final Object result) {
        switch (this.kind) {
            case 0: {
                ve.b(result);
                final ServiceController app = (ServiceController) this.receiver;
                final Function1 listener = (Function1) this.payload;
                // With a null listener, null is registered with the controller instead of an
                // EventBinder.
                final boolean b = listener != null;
                EventBinder binder;
                if (b == true) {
                    binder = new EventBinder((HashMap) this.connection, listener);
                }
                else if (b == false) {
                    binder = null;
                }
                else {
                    androidx.lifecycle.a_2.c();
                    return null;
                }
                app.registerListener((IEventInterface) binder);
                return Unit.INSTANCE;
            }
            case 1: {
                ve.b(result);
                // Flag 1 is Context.BIND_AUTO_CREATE, and the boxed boolean from bindService
                // becomes the coroutine's result.
                return ((Context) this.receiver).bindService((Intent) this.payload, (VpnConnection) this.connection, 1);
            }
            default: {
                final b_2 preferences = (b_2) this.receiver;
                ve.b(result);
                final d_2 key = (d_2) this.payload;
                final String s = (String) this.connection;
                preferences.d((d_2) key, (String) s);
                return Unit.INSTANCE;
            }
        }
    }
}
