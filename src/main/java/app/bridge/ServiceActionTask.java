/*
 * Runs one of six small suspendable bodies, chosen by label, each doing a single service-side
 * action: pushing notification parameters, attaching three components to a CommonService or
 * VpnService, comparing two k1.w0_2 states, writing a byte payload to a content Uri, or removing
 * entries from a store. f builds a fresh instance through h with the given scope and then runs k
 * on it with Unit as the input. h copies label and params into that instance. For labels 1, 2,
 * 3 and 5 the new scope becomes receiver, while labels 0 and 4 keep the receiver set at
 * construction. k switches on label and returns Unit, except label 3, which returns a boolean.
 */
package app.bridge;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.follow.clash.service.CommonService;
import com.follow.clash.service.VpnService;
import com.follow.clash.service.models.NotificationParams;

import components.ServiceComponents;
import components.ServiceListener;
import components.ServiceMonitor;
import components.ServiceWatcher;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.io.CloseableKt;

import r4.ve;
import remote.ServiceApi;

public final class ServiceActionTask extends y7.g_2 implements e8.p_2 {
    // selects which of the merged coroutine bodies this instance runs
    public final int label;
    /**
     * The per-body argument: NotificationParams for label 0, a service for 1 and 2, a k1.w0_2 for
     * 3, a Uri for 4, and a List of key names for 5.
     */
    public final Object params;
    /**
     * Set by the constructor for labels 0 and 4, otherwise set to the scope in h; k casts it
     * according to label, so an object of the wrong type fails with ClassCastException.
     */
    public Object receiver;

    /**
     * Builds the label 0 body; receiver must be a ServiceApi by the time k runs.
     */
    public ServiceActionTask(Object receiver, w7.c_2 completion, NotificationParams params) {
        super(2, completion);
        this.label = 0;
        this.receiver = receiver;
        this.params = params;
    }

    /**
     * Used by h for labels 1, 2, 3 and 5; receiver stays null until h assigns the scope.
     */
    public ServiceActionTask(Object params, w7.c_2 completion, int label) {
        super(2, completion);
        this.label = label;
        this.params = params;
    }

    /**
     * Label 4 body: the delegate supplies the Context, the bytes and the two values later passed
     * to k6.g_2.g, and the Uri is the write target.
     */
    public ServiceActionTask(k6.c_2 delegate, Uri uri, w7.c_2 completion) {
        super(2, completion);
        this.label = 4;
        this.receiver = delegate;
        this.params = uri;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        // Every branch does the same two steps; only label 3 hands back k's value, and the others
        // discard it and return Unit. Any label outside 0 to 4 is treated as the list-removal
        // body.
        switch (label) {
            default:
                ServiceActionTask task5 = (ServiceActionTask) h((n1.b_2) scope, (w7.c_2) completion);
                Unit unit5 = Unit.INSTANCE;
                task5.k(unit5);
                return unit5;
            case 3:
                return ((ServiceActionTask) h((k1.w0_2) scope, (w7.c_2) completion)).k(Unit.INSTANCE);
            case 2:
                ServiceActionTask task2 = (ServiceActionTask) h((ServiceComponents) scope, (w7.c_2) completion);
                Unit unit2 = Unit.INSTANCE;
                task2.k(unit2);
                return unit2;
            case 1:
                ServiceActionTask task1 = (ServiceActionTask) h((ServiceComponents) scope, (w7.c_2) completion);
                Unit unit1 = Unit.INSTANCE;
                task1.k(unit1);
                return unit1;
            case 4:
                ServiceActionTask task4 = (ServiceActionTask) h((l8.t_2) scope, (w7.c_2) completion);
                Unit unit4 = Unit.INSTANCE;
                task4.k(unit4);
                return unit4;
            case 0:
                ServiceActionTask task0 = (ServiceActionTask) h((l8.t_2) scope, (w7.c_2) completion);
                Unit unit0 = Unit.INSTANCE;
                task0.k(unit0);
                return unit0;
        }
    }

    @Override
    public final w7.c_2 h(Object scope, w7.c_2 completion) {
        ServiceActionTask task;
        switch (label) {
            default:
                // Label 5 is only produced here, and reaching default with any other unknown label
                // also yields a label 5 task.
                task = new ServiceActionTask((List) params, completion, 5);
                task.receiver = scope;
                return task;
            case 4:
                return new ServiceActionTask((k6.c_2) receiver, (Uri) params, completion);
            case 3:
                task = new ServiceActionTask((k1.w0_2) params, completion, 3);
                task.receiver = scope;
                return task;
            case 2:
                task = new ServiceActionTask((VpnService) params, completion, 2);
                task.receiver = scope;
                return task;
            case 1:
                task = new ServiceActionTask((CommonService) params, completion, 1);
                task.receiver = scope;
                return task;
            case 0:
                return new ServiceActionTask(receiver, completion, (NotificationParams) params);
        }
    }

    @Override
    public final Object k(Object result) {
        int type = label;
        Unit unit = Unit.INSTANCE;

        switch (type) {
            case 0:
                // ve.b is applied to the incoming result before the body does anything, in this
                // and every other branch.
                ve.b(result);
                ((ServiceApi) receiver).updateNotificationParams((NotificationParams) params);
                return unit;

            case 1:
                ServiceComponents oneSet = (ServiceComponents) receiver;
                ve.b(result);
                CommonService commonSvc = (CommonService) params;
                // Each component is added to the components list before its install or register
                // call. If one of those calls throws, the failing component stays listed and the
                // later ones are neither created nor added.
                ServiceWatcher comp1 = new ServiceWatcher(commonSvc);
                oneSet.components.add(comp1);
                comp1.install();

                ServiceMonitor comp2 = new ServiceMonitor(commonSvc);
                oneSet.components.add(comp2);
                comp2.install();

                ServiceListener comp3 = new ServiceListener(commonSvc);
                oneSet.components.add(comp3);
                comp3.register();
                return unit;

            case 2:
                ServiceComponents twoSet = (ServiceComponents) receiver;
                ve.b(result);
                VpnService vpnSvc = (VpnService) params;
                // Same three components in the same order as label 1, built on the VpnService
                // instead.
                ServiceWatcher comp4 = new ServiceWatcher(vpnSvc);
                twoSet.components.add(comp4);
                comp4.install();

                ServiceMonitor comp5 = new ServiceMonitor(vpnSvc);
                twoSet.components.add(comp5);
                comp5.install();

                ServiceListener comp6 = new ServiceListener(vpnSvc);
                twoSet.components.add(comp6);
                comp6.register();
                return unit;

            case 3:
                ve.b(result);
                k1.w0_2 state = (k1.w0_2) receiver;
                // True only when the scope state is a k1.e_2 and its a is at most the a of params.
                // For example, 2 against 3 gives true and 4 against 3 gives false; any other state
                // type gives false whatever its a.
                return state instanceof k1.e_2 && state.a <= ((k1.w0_2) params).a;

            case 4:
                k6.c_2 fps = (k6.c_2) receiver;
                Context ctx = fps.T;
                ve.b(result);

                try {
                    Uri targetUri = (Uri) params;
                    byte[] payload = fps.b0;
                    // A null stream from the resolver skips both writing and closing, but the code
                    // still goes on to k6.g_2.g and the success post.
                    OutputStream fos = ctx.getContentResolver().openOutputStream(targetUri);
                    if (fos != null) {
                        // With a null payload the stream is opened and closed with nothing
                        // written.
                        if (payload != null) {
                            try {
                                fos.write(payload);
                            } catch (Throwable writeError) {
                                // close the stream while keeping the write failure as the thrown error
                                CloseableKt.closeFinally(fos, writeError);
                                throw writeError;
                            }
                        }
                        fos.close();
                    }
                    Uri fileUri = k6.g_2.g(ctx, targetUri, fps.c0, fps.d0);
                    // Delivery is posted to the main looper, so it runs after k has returned; code
                    // 14 carries the file Uri and code 15 carries the exception.
                    new Handler(Looper.getMainLooper()).post(new a0.g0_2(fps, fileUri, 14));
                } catch (IOException ioEx) {
                    Log.e("FilePickerDelegate", "Error while saving file", ioEx);
                    new Handler(Looper.getMainLooper()).post(new a0.g0_2(fps, ioEx, 15));
                }
                return unit;

            default:
                n1.b_2 storeRef = (n1.b_2) receiver;
                ve.b(result);
                List<String> clearKeys = (List<String>) params;
                // A null list clears everything, while an empty list removes nothing and never
                // calls b.
                if (clearKeys != null) {
                    for (String keyName : clearKeys) {
                        // Each name is wrapped in an n1.d_2, and storeRef.b() runs before every
                        // single removal, not once per batch.
                        n1.d_2 prefKey = new n1.d_2(keyName);
                        storeRef.b();
                        storeRef.a.remove(prefKey);
                    }
                } else {
                    storeRef.b();
                    storeRef.a.clear();
                }
                return unit;
        }
    }
}
