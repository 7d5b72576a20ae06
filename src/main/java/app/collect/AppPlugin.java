/*
 * Answers the app channel's method calls and starts the service once the permission answers are
 * in. Each call picks an AppInfoLoader kind and hands it to load, which runs it on the default
 * dispatcher and posts the answer back to the main thread. Before its loader runs, matchPackages
 * stores the regex and skip list in fields of the plugin, which is handed to the loader.
 * serviceStart and serviceState are hand-written suspend state machines. ServiceState.requested is
 * the flag through which starts or stops asked for in the meantime are picked up.
 */
package app.collect;

import a0.z2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.bridge.FunctionAdapter;
import app.bridge.VpnActionTask;
import app.lifecycle.u_2;

import com.follow.clash.models.Package;

import common.AppGlobals;

import java.io.ByteArrayOutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.Regex;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import service.DeferredAction;
import service.ServiceState;

/**
 * Channel "com.follow.clash/app": getPackages (all apps as JSON), matchPackages ({"regex", "skipPrefixes"}: the
 * matching package names as JSON) and getPackageIcon (a package name: PNG bytes). Also asks for the notification and
 * VPN permissions and starts the service once they are answered.
 */
public final class AppPlugin implements d7.b_2, h7.m_2 {
    /**
     * Replaced on each matchPackages call; the pattern is compiled only on first access.
     */
    public Lazy lazyRegex;
    /**
     * An absent skipPrefixes resets this to an empty list instead of keeping the previous one.
     */
    public List skipPrefixes = new ArrayList<>();
    public boolean notificationRequested;
    public DeferredAction pendingAction;
    /**
     * A weak reference, so the plugin does not keep the activity alive; it may be cleared when a
     * result arrives.
     */
    public Reference activityRef;
    private u_2 channel;

    @Override
    public void onAttachedToEngine(d7.a_2 binding) {
        channel = new u_2(binding.c, "com.follow.clash/app");
        // Registering this plugin routes every call on the channel to q; onDetachedFromEngine
        // clears it with null.
        channel.t(this);
    }

    @Override
    public void onDetachedFromEngine(d7.a_2 binding) {
        channel.t(null);
    }

    public void onAttachedToActivity(x6.d_2 binding) {
        activityRef = new WeakReference<>(binding.a);
        new FunctionAdapter(1, binding, e7.b_2.class, "addRequestPermissionsResultListener",
                "addRequestPermissionsResultListener(Lio/flutter/plugin/common/PluginRegistry$RequestPermissionsResultListener;)V",
                0, 0, 8).invoke(new PermissionResultListener(this));
        binding.b.add(new ActivityResultListener(this));
    }

    @Override
    public void q(z2 call, g7.p_2 result) {
        switch ((String) call.U) {
            case "getPackages":
                load(new AppInfoLoader(this, null, 1), result);
                return;
            case "matchPackages": {
                Map args = (Map) call.V;
                String regex = (String) args.get("regex");
                lazyRegex = kotlin.LazyKt.lazy(() -> new Regex(regex));
                List prefixes = (List) args.get("skipPrefixes");
                skipPrefixes = prefixes == null ? new ArrayList<>() : prefixes;
                load(new AppInfoLoader(this, null, 0), result);
                return;
            }
            case "getPackageIcon":
                try {
                    // The icon is looked up on the calling thread. An unknown package name answers
                    // success with null rather than an error.
                    load(new AppInfoLoader(AppGlobals.application.getPackageManager().getApplicationIcon((String) call.V),
                            null, 2), result);
                } catch (PackageManager.NameNotFoundException e) {
                    result.k(null);
                }
                return;
            default:
                result.l();
        }
    }

    /** Runs the loader on Dispatchers.Default and replies on the main thread; a bitmap is sent as PNG bytes. */
    private static void load(AppInfoLoader loader, g7.p_2 result) {
        // Created up front so that the reply always goes back through the main looper, whichever
        // thread resumes the continuation.
        Handler main = new Handler(Looper.getMainLooper());
        w7.c_2 reply = new w7.c_2() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object outcome) {
                Object value = outcome;
                // A Bitmap is encoded as lossless PNG before it is sent; any other result, such as
                // the package list, passes unchanged.
                if (outcome instanceof Bitmap bitmap) {
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                    value = png.toByteArray();
                }
                Object answer = value;
                main.post(() -> {
                    r4.ve.b(answer);
                    result.k(answer);
                });
            }
        };
        // withContext either finishes at once and returns the value, or returns
        // COROUTINE_SUSPENDED and later resumes reply itself. This check makes reply run exactly
        // once in both cases.
        Object value = BuildersKt.withContext(Dispatchers.getDefault(), loader, reply);
        if (value != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            reply.resumeWith(value);
        }
    }

    public static ArrayList getPackages(AppPlugin plugin) {
        PackageManager packageManager = AppGlobals.application.getPackageManager();
        ArrayList packages = new ArrayList<>();
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            // A package without ApplicationInfo uses its package name as the label and counts as
            // non-system.
            packages.add(new Package(info.packageName, app == null ? info.packageName : app.loadLabel(packageManager).toString(),
                    app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0));
        }
        return packages;
    }

    /** Starts the VPN, then applies what Dart asked while it started; the plugin may be null. */
    public static Object serviceStart(AppPlugin plugin, w7.c_2 completion) {
        ServiceStartContinuation c;
        // The top bit of label marks a resumed continuation; clearing it, e.g. 0x80000001 to 1,
        // restores the step to continue from.
        if (completion instanceof ServiceStartContinuation resumed && (resumed.label & Integer.MIN_VALUE) != 0) {
            c = resumed;
            c.label &= Integer.MAX_VALUE;
        } else {
            c = new ServiceStartContinuation(plugin, y7.c_2.of(completion));
        }
        Object result = c.result;
        // The cases fall through, so each step that finishes without suspending runs straight into
        // the next.
        switch (c.label) {
            case 0:
                r4.ve.b(result);
                // This start serves the request; any later one is left for serviceState.
                ServiceState.requested = false;
                c.label = 1;
                // Kind 0 is the one serviceState picks when the tunnel is wanted.
                result = new VpnActionTask(0).invoke(AppGlobals.INSTANCE, c);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            case 1:
                r4.ve.b(result);
                c.label = 2;
                result = serviceState(plugin, c);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            default:
                r4.ve.b(result);
                return Unit.INSTANCE;
        }
    }

    /**
     * Applies a start or stop that Dart asked for while the service was busy (ServicePlugin then only records it
     * in ServiceState), until none is left.
     */
    public static Object serviceState(AppPlugin plugin, w7.c_2 completion) {
        ServiceStateContinuation c;
        if (completion instanceof ServiceStateContinuation resumed && (resumed.label & Integer.MIN_VALUE) != 0) {
            c = resumed;
            c.label &= Integer.MAX_VALUE;
        } else {
            c = new ServiceStateContinuation(plugin, y7.c_2.of(completion));
        }
        r4.ve.b(c.result);
        // The flag is cleared before acting, so a request that arrives during the action sets it
        // again and is handled by the next turn of the loop. After a suspension the method is
        // re-entered and re-checks the flag, so it needs no step index.
        while (ServiceState.requested) {
            ServiceState.requested = false;
            c.label = 1;
            if (new VpnActionTask(ServiceState.shouldStart ? 0 : 1).invoke(AppGlobals.INSTANCE, c) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
