/*
 * Answers calls on the "com.follow.clash/service" method channel and drives the VPN service
 * through VpnBridge and the shared ServiceState. Each call is matched by its method name. Start,
 * stop and shutdown change flags and cancel the current job. Other calls launch coroutine jobs in
 * the plugin's own scope, and those jobs reply through the result later. Attaching registers this
 * object as the channel handler, and detaching marks it shut down and removes the handler.
 * Starting may first wait for the notification permission through the AppPlugin's pending action,
 * which PermissionResultListener runs.
 */
package app.collect;

import a0.z2;

import android.app.Activity;
import android.os.Build;

import com.follow.clash.Application;
import com.follow.clash.models.SharedState;

import com.google.gson.Gson;

import common.AppGlobals;

import g7.p_2;
import app.lifecycle.u_2;

import h7.m_2;

import java.lang.ref.Reference;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;
import l8.t_2;
import l8.w_2;

import r4.hf;
import r4.ye;

import app.bridge.FunctionAdapter;
import app.bridge.VpnBridge;

import service.DeferredAction;
import service.MethodCallJob;
import service.ServiceJob;
import service.ServiceState;

public final class ServicePlugin implements d7.b_2, m_2, t_2 {
    /**
     * Both flags are volatile because the coroutine jobs launched here read and change them off
     * the calling thread.
     */
    public volatile boolean isInitialized;
    public volatile boolean isShutdown;
    public final q8.d_2 scope;
    /**
     * Holds the current background job. Init, start, stop, shutdown and detach each cancel it
     * first.
     */
    public volatile Job job;
    public u_2 methodChannel;
    public final Semaphore limiter;

    public ServicePlugin() {
        // Uses a supervisor job on the default dispatcher, so one failing child does not cancel
        // the other launched jobs.
        this.scope = w_2.b(hf.c(SupervisorKt.SupervisorJob(null), Dispatchers.getDefault()));
        this.limiter = SemaphoreKt.Semaphore(10, 0);
    }

    @Override
    public w7.g_2 i() {
        // Gives the scope's context, so launches that use this plugin as the scope run in it.
        return this.scope.T;
    }

    @Override
    public void onAttachedToEngine(d7.a_2 flutterPluginBinding) {
        flutterPluginBinding.getClass();
        this.methodChannel = new u_2(flutterPluginBinding.c, "com.follow.clash/service");
        this.methodChannel.t(this);
    }

    @Override
    public void onDetachedFromEngine(d7.a_2 flutterPluginBinding) {
        flutterPluginBinding.getClass();
        // The shutdown flag and the cleared disconnect handler come before the job is cancelled
        // and the channel is unhooked.
        this.isShutdown = true;
        VpnBridge.disconnectHandler = null;
        Job job2 = this.job;
        if (job2 != null) {
            job2.cancel(null);
        }
        u_2 flutterMethodChannel = this.methodChannel;
        if (flutterMethodChannel == null) {
            // Throws if the plugin was detached without ever being attached.
            Intrinsics.throwUninitializedPropertyAccessException("flutterMethodChannel");
            throw null;
        }
        flutterMethodChannel.t(null);
    }

    @Override
    public void q(z2 call, p_2 result) {
        call.getClass();
        String str = (String) call.U;
        switch (str) {
            case "init":
                Job job2 = this.job;
                if (job2 != null) {
                    job2.cancel(null);
                }
                this.isInitialized = false;
                this.isShutdown = false;
                // Points the bridge's disconnect callback at onServiceDisconnected before
                // connecting, so a drop during init is reported.
                VpnBridge.disconnectHandler = new FunctionAdapter(1, this, ServicePlugin.class, "onServiceDisconnected",
                        "onServiceDisconnected(Ljava/lang/String;)V", 0, 0, 3);
                VpnBridge.connection().connect();
                // The reply comes from the ServiceJob, not from this method.
                w_2.l(this, null, null, new ServiceJob(this, result, null, 3), 3);
                return;
            case "start":
                Job job3 = this.job;
                if (job3 != null) {
                    job3.cancel(null);
                }
                this.isInitialized = false;
                this.isShutdown = false;
                ServiceState.shouldStart = true;
                ServiceState.requested = true;

                AppPlugin appPlugin;
                x6.c_2 engine = ServiceState.engine;
                if (engine != null) {
                    // Looks up the AppPlugin registered with the running engine, if there is one.
                    appPlugin = (AppPlugin) ((HashMap) engine.d.c).get(AppPlugin.class);
                } else {
                    appPlugin = null;
                }

                if (appPlugin != null) {
                    // The action is stored on the plugin before the permission check, so the
                    // permission callback can find and run it.
                    DeferredAction action = appPlugin.pendingAction = new DeferredAction(2);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Application application = AppGlobals.application;
                        // The permission is requested only when it is not granted and has not been
                        // asked for before. Otherwise the stored action runs now. If no activity
                        // is held, the action stays pending.
                        if (ye.a(application, "android.permission.POST_NOTIFICATIONS") != 0 && !appPlugin.notificationRequested) {
                            // the action runs once the permission result arrives
                            Reference reference = appPlugin.activityRef;
                            if (reference != null) {
                                Activity activity = (Activity) reference.get();
                                if (activity != null) {
                                    ye.b(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1002);
                                }
                            }
                        }
                        else {
                            DeferredAction pending = appPlugin.pendingAction;
                            if (pending != null) {
                                pending.invoke();
                            }
                            appPlugin.pendingAction = null;
                        }
                    }
                    else {
                        // Below API 33 no runtime notification permission is checked, so the
                        // action runs at once.
                        action.invoke();
                        appPlugin.pendingAction = null;
                    }
                } else {
                    // With no AppPlugin in the engine, the service is started directly.
                    ServiceState.start();
                }

                // Replies true right away, before the service has actually started.
                result.k(true);
                return;
            case "stop":
                Job job4 = this.job;
                if (job4 != null) {
                    job4.cancel(null);
                }
                this.isInitialized = false;
                ServiceState.shouldStart = false;
                ServiceState.requested = true;
                // A stop job is launched only when no start or stop is already running.
                if (!ServiceState.inProgress) {
                    w_2.l(AppGlobals.INSTANCE, null, null, new ServiceJob(2, null), 3);
                }
                result.k(true);
                return;
            case "getRunTime":
                w_2.l(this, null, null, new ResultReplyJob(result, null, 0), 3);
                return;
            case "syncState":
                Object fromJson = new Gson().fromJson((String) call.V, SharedState.class);
                // getClass makes a null parse result fail with a NullPointerException before the
                // shared state is replaced.
                fromJson.getClass();
                ServiceState.sharedState = (SharedState) fromJson;
                w_2.l(this, null, null, new ResultReplyJob(result, null, 1), 3);
                return;
            case "shutdown":
                this.isShutdown = true;
                Job job5 = this.job;
                if (job5 != null) {
                    job5.cancel(null);
                }
                VpnBridge.connection().disconnect();
                result.k(true);
                return;
            case "invokeAction":
                w_2.l(this, null, null, new MethodCallJob(call, result, null, 3), 3);
                return;
            default:
                // Any other method name gets result.l() instead of a value.
                result.l();
                return;
        }
    }
}
