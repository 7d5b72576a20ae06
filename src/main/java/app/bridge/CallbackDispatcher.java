/*
 * Implements many single-method callback interfaces in one class, so one object can be handed to
 * camera, Flutter channel, WebView, reflection and task APIs. Each instance holds a target and an
 * int kind, and the methods that switch on kind cast target to the type that body expects before
 * acting on it. The bodies cover key-event replies, file-chooser and JavaScript-prompt results,
 * geolocation and custom-view callbacks, camera surfaces and images, no-argument object creation,
 * and a channel call that opens a customer-service screen. A wrong target type for a kind is only
 * caught as a ClassCastException when that method runs.
 */
package app.bridge;

import a0.m1_2;
import a0.n1_2;
import a0.z2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.follow.clash.CustomerServiceActivity;
import com.follow.clash.MainActivity;

import io.flutter.view.TextureRegistry$SurfaceProducer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import kotlin.jvm.functions.Function1;
import n.y1_2;

import org.json.JSONException;
import org.json.JSONObject;

import r4.ac;
import r4.le;
import r4.xe;

import u.o1_2;

/** Shared callback implementation; {@link #kind} selects which callback body runs. */
public final class CallbackDispatcher implements h7.m_2, h7.c_2, h7.b_2, r0.j_2, m1_2, d0.a_2, o5.q_2, u.e1_2,
        w4.d_2, w4.c_2, w4.b_2 {

    /**
     * Selects the body in b, e, f, g and r; methods a, apply, c, d, h and q ignore it and always
     * cast target to one fixed type.
     */
    public final int kind;
    /**
     * The object each body works on; its required type depends on both kind and the interface
     * method that is called.
     */
    public final Object target;

    /**
     * Callers must pair kind with a target of the type that kind's body casts to, e.g. kind 22
     * needs a Constructor and kind 17 needs an n.n_2.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind is fixed at 25 and only the producer becomes the target; the registry argument is not
     * stored.
     */
    public CallbackDispatcher(q6.m_2 registry, TextureRegistry$SurfaceProducer producer) {
        this.kind = 25;
        this.target = producer;
    }

    /**
     * Serves a surface request from the Flutter texture producer: it registers a callback built
     * from the request, sizes the producer, then hands the producer's surface to the request along
     * with a completion listener.
     */
    @Override
    public void a(o1_2 request) {
        TextureRegistry$SurfaceProducer producer = (TextureRegistry$SurfaceProducer) this.target;
        // A null request throws here, before any producer state is changed.
        request.getClass();
        producer.setCallback(new k1.b_2(request, 18));
        // Width and height come from the request's size, e.g. a 1280x720 request sizes the
        // producer to 1280 by 720 before its surface is fetched.
        Size size = request.b;
        producer.setSize(size.getWidth(), size.getHeight());
        Surface surface = producer.getSurface();
        surface.getClass();
        // Each surface gets its own single-thread executor, shut down once the surface is released.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        i0.o_2 release = new i0.o_2(surface, 2);
        // The completion listener passes the result to the release handler first and only then
        // shuts the executor down; shutdown lets a task already queued finish but accepts no new
        // ones.
        request.a(surface, executor, result -> {
            release.accept(result);
            executor.shutdown();
        });
    }

    /**
     * Delegates to the target's g and casts the result; kind plays no part.
     */
    @Override
    public f5.a_2 apply(Object value) {
        return (f5.a_2) ((b0.e_2) this.target).g(value);
    }

    /**
     * Handles one delivered value: kinds 1 and 9 to 13 have their own bodies, and every other kind
     * treats target as a JsPromptResult.
     */
    @Override
    public void b(Object value) {
        switch (this.kind) {
            case 1: {
                q6.q_2 channel = (q6.q_2) this.target;
                boolean handled = false;
                // A null reply or a JSON error leaves handled false, so d is still called, with
                // false.
                if (value != null) {
                    try {
                        handled = ((JSONObject) value).getBoolean("handled");
                    } catch (JSONException e) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                    }
                }
                ((e4.c0_2) channel.T).d(handled);
                return;
            }
            case 9: {
                io.flutter.plugins.webviewflutter.i0_2 chooser = (io.flutter.plugins.webviewflutter.i0_2) this.target;
                List paths = (List) value;
                boolean enabled = chooser.a;
                ValueCallback callback = chooser.b;
                // When the chooser's flag is off, the file callback is never invoked.
                if (enabled) {
                    // Each path string becomes one Uri in the same order, e.g. two paths give a
                    // two-element array.
                    Uri[] uris = new Uri[paths.size()];
                    for (int i = 0; i < paths.size(); i++) {
                        uris[i] = Uri.parse((String) paths.get(i));
                    }
                    callback.onReceiveValue(uris);
                }
                return;
            }
            // The delivered value is ignored and null is passed on.
            case 10:
                ((io.flutter.plugins.webviewflutter.h0_2) this.target).a(null);
                return;
            case 11:
                ((CallbackDispatcher) this.target).b((String) value);
                return;
            case 12:
                ((io.flutter.plugins.webviewflutter.h0_2) this.target).a((Boolean) value);
                return;
            case 13:
                switch (((io.flutter.plugins.webviewflutter.x_2) this.target).T) {
                    case 12:
                        break;
                    default: {
                        int webViewFlag = io.flutter.plugins.webviewflutter.n0_2.a0;
                        break;
                    }
                }
                return;
            // A null text cancels the prompt; any non-null string, including an empty one,
            // confirms it with that text.
            default: {
                JsPromptResult result = (JsPromptResult) this.target;
                String text = (String) value;
                if (text != null) {
                    result.confirm(text);
                } else {
                    result.cancel();
                }
                return;
            }
        }
    }

    /**
     * Takes only the newest image from the reader and passes it on; when no image is available
     * (null), nothing is forwarded.
     */
    @Override
    public void c(n1_2 reader) {
        y1_2 control = (y1_2) this.target;
        control.getClass();
        try {
            u.y0_2 image = reader.acquireLatestImage();
            if (image != null) {
                control.c.G(image);
            }
        } catch (IllegalStateException e) {
            xe.c("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    /**
     * Closes the target resource when called; the task argument is only null-checked.
     */
    @Override
    public void d(w4.j_2 task) {
        f6.d_2 resource = (f6.d_2) this.target;
        task.getClass();
        resource.close();
    }

    /**
     * Creates an object: kind 22 calls a stored no-argument Constructor, and every other kind
     * builds an instance of a stored Class through o5.y_2.a.
     */
    @Override
    public Object e() {
        switch (this.kind) {
            case 22: {
                Constructor constructor = (Constructor) this.target;
                Object instance = null;
                try {
                    // A null argument array calls the constructor with no arguments.
                    instance = constructor.newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + r5.c_2.b(constructor)
                            + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // When the constructor itself throws, the underlying cause, not the reflection
                    // wrapper, is passed to o5.a_2.k; if that call returns, instance stays null
                    // and null is returned.
                    o5.a_2.k("Failed to invoke constructor '" + r5.c_2.b(constructor) + "' with no args",
                            e.getCause());
                } catch (IllegalAccessException e) {
                    le accessor = r5.c_2.a;
                    o5.a_2.k("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
                return instance;
            }
            default: {
                Class type = (Class) this.target;
                try {
                    return o5.y_2.a.a(type);
                } catch (Exception e) {
                    // Any failure is rethrown as a RuntimeException that names the type and keeps
                    // the original exception as its cause.
                    throw new RuntimeException("Unable to create instance of " + type
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e);
                }
            }
        }
    }

    /**
     * Kind 26 forwards the value to a q6.g_2 target, and every other kind to a q6.h_2 target.
     */
    @Override
    public void f(Object value) {
        switch (this.kind) {
            case 26:
                ((q6.g_2) this.target).g(value);
                return;
            default:
                ((q6.h_2) this.target).g(value);
                return;
        }
    }

    /**
     * Schedules work that later completes the given completer, and returns a label describing the
     * pending operation.
     */
    @Override
    public Object g(r0.i_2 completer) {
        switch (this.kind) {
            case 17: {
                n.n_2 camera = (n.n_2) this.target;
                try {
                    // Kind 17 runs the check on the camera's executor; if that executor rejects
                    // the task, the completer fails at once so nothing waits forever.
                    camera.c.execute(new n.g_2(camera, completer, 0));
                } catch (RejectedExecutionException e) {
                    completer.b(new RuntimeException("Unable to check if repeating request is available. Camera executor shut down."));
                }
                // The label is returned even when scheduling failed.
                return "isRepeatingRequestAvailable";
            }
            default: {
                n.j0_2 source = (n.j0_2) this.target;
                ((Executor) source.g).execute(new a0.g0_2(source, completer, 24));
                return "FetchData for CameraAvailability";
            }
        }
    }

    /**
     * Reports an exception as text: its localized message, or toString() when that is null, which
     * for an exception without a message is just its class name.
     */
    @Override
    public void h(Exception exc) {
        Function1 callback = (Function1) this.target;
        String localizedMessage = exc.getLocalizedMessage();
        callback.invoke(localizedMessage == null ? exc.toString() : localizedMessage);
    }

    /**
     * Handles a method-channel call for the activity; only the method name open is served.
     */
    @Override
    public void q(z2 call, g7.p_2 result) {
        Context context = (MainActivity) this.target;
        int activityFlags = MainActivity.classFlags;
        call.getClass();
        // The method name is read from call.U: open starts the customer-service activity and
        // answers k(null), and any other name is answered with result.l().
        if (((String) call.U).equals("open")) {
            context.getClass();
            context.startActivity(new Intent(context, CustomerServiceActivity.class));
            result.k(null);
            return;
        }
        result.l();
    }

    /**
     * Handles a message-channel message whose payload is an ArrayList of arguments; every body
     * replies with a list that holds a single null on success, or the result of ac.a(e) if
     * anything throws.
     */
    @Override
    public void r(Object message, z2 reply) {
        switch (this.kind) {
            case 3: {
                io.flutter.plugins.webviewflutter.c_2 api = (io.flutter.plugins.webviewflutter.c_2) this.target;
                ArrayList list = new ArrayList<>();
                // Argument 0 is the instance id; it is read outside the try, so a malformed
                // message throws to the caller instead of becoming an error reply.
                Number number = (Number) ((ArrayList) message).get(0);
                try {
                    // Any Number is widened to Long, e.g. Integer 7 becomes 7L, and a null id
                    // stays null.
                    Long id = number == null ? null : Long.valueOf(number.longValue());
                    WebChromeClient.CustomViewCallback callback = (WebChromeClient.CustomViewCallback) api.a.f(id);
                    // A null lookup result throws here and becomes an error reply.
                    Objects.requireNonNull(callback);
                    callback.onCustomViewHidden();
                    list.add(0, null);
                } catch (Throwable e) {
                    list = ac.a(e);
                }
                reply.b(list);
                return;
            }
            case 4: {
                io.flutter.plugin.platform.t_2 api = (io.flutter.plugin.platform.t_2) this.target;
                ArrayList list = new ArrayList<>();
                Number number = (Number) ((ArrayList) message).get(0);
                try {
                    Long id = number == null ? null : Long.valueOf(number.longValue());
                    io.flutter.plugins.webviewflutter.e_2 registrar = (io.flutter.plugins.webviewflutter.e_2) api.V;
                    // Builds a new instance from the registrar and registers it in the manager
                    // under the given id.
                    io.flutter.plugins.webviewflutter.f instance = new io.flutter.plugins.webviewflutter.f(registrar);
                    ((io.flutter.plugins.webviewflutter.b0_2) api.U).a(id, instance);
                    list.add(0, null);
                } catch (Throwable e) {
                    list = ac.a(e);
                }
                reply.b(list);
                return;
            }
            case 5: {
                io.flutter.plugins.webviewflutter.b_2 api = (io.flutter.plugins.webviewflutter.b_2) this.target;
                ArrayList list = new ArrayList<>();
                ArrayList args = (ArrayList) message;
                Number number = (Number) args.get(0);
                // Positions 1 to 3 hold the origin, allow and retain values, which are passed
                // unchanged to the geolocation callback.
                String origin = (String) args.get(1);
                Boolean allow = (Boolean) args.get(2);
                Boolean retain = (Boolean) args.get(3);
                try {
                    Long id = number == null ? null : Long.valueOf(number.longValue());
                    GeolocationPermissions.Callback callback = (GeolocationPermissions.Callback) api.a.f(id);
                    Objects.requireNonNull(callback);
                    callback.invoke(origin, allow, retain);
                    list.add(0, null);
                } catch (Throwable e) {
                    list = ac.a(e);
                }
                reply.b(list);
                return;
            }
            case 6: {
                CallbackDispatcher dispatcher = (CallbackDispatcher) this.target;
                ArrayList list = new ArrayList<>();
                try {
                    // Reaches the instance manager through the nested dispatcher's target and
                    // clears four of its collections.
                    io.flutter.plugins.webviewflutter.b0_2 manager = ((io.flutter.plugins.webviewflutter.m0_2) dispatcher.target).T;
                    manager.a.clear();
                    manager.b.clear();
                    manager.c.clear();
                    manager.e.clear();
                    list.add(0, null);
                } catch (Throwable e) {
                    list = ac.a(e);
                }
                reply.b(list);
                return;
            }
            case 7: {
                io.flutter.plugins.webviewflutter.b_2 api = (io.flutter.plugins.webviewflutter.b_2) this.target;
                ArrayList list = new ArrayList<>();
                Number number = (Number) ((ArrayList) message).get(0);
                try {
                    Long id = number == null ? null : Long.valueOf(number.longValue());
                    io.flutter.plugins.webviewflutter.b0_2 manager = api.a;
                    Object instance = manager.f(id);
                    // Only n0_2 instances get destroy(); after that the manager's g runs and the
                    // id is removed from its c collection.
                    if (instance instanceof io.flutter.plugins.webviewflutter.n0_2) {
                        ((io.flutter.plugins.webviewflutter.n0_2) instance).destroy();
                    }
                    manager.g();
                    manager.c.remove(id);
                    list.add(0, null);
                } catch (Throwable e) {
                    list = ac.a(e);
                }
                reply.b(list);
                return;
            }
            default: {
                g7.u_2 api = (g7.u_2) this.target;
                ArrayList list = new ArrayList<>();
                ArrayList args = (ArrayList) message;
                Number number = (Number) args.get(0);
                // Argument 1 is the channel name that the new instance gets, along with the
                // registrar and the handler taken from api.W.
                String channelName = (String) args.get(1);
                try {
                    Long id = number == null ? null : Long.valueOf(number.longValue());
                    Object apiTarget = api.U;
                    io.flutter.plugins.webviewflutter.e_2 registrar = (io.flutter.plugins.webviewflutter.e_2) api.V;
                    Handler handler = (Handler) api.W;
                    io.flutter.plugins.webviewflutter.c0_2 instance = new io.flutter.plugins.webviewflutter.c0_2(registrar,
                            channelName, handler);
                    ((io.flutter.plugins.webviewflutter.b0_2) api.T).a(id, instance);
                    list.add(0, null);
                } catch (Throwable e) {
                    list = ac.a(e);
                }
                reply.b(list);
                return;
            }
        }
    }
}
