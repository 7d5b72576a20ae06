package service;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;

import app.collect.AppPlugin;

import common.AppGlobals;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 2, the only one: the deferred start. Asks for the VPN permission (request 1001) if needed, else starts. */
public final class DeferredAction implements Function0 {
    public final int kind;

    public DeferredAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        x6.c_2 engine = ServiceState.engine;
        AppPlugin plugin = engine == null ? null : (AppPlugin) engine.d.c.get(AppPlugin.class);
        Activity activity = plugin == null || plugin.activityRef == null ? null : (Activity) plugin.activityRef.get();
        Intent intent = VpnService.prepare(activity != null ? activity : AppGlobals.application);
        if (intent == null) {
            l8.w_2.l(AppGlobals.INSTANCE, null, null, new AppPluginJob(plugin, null, 3), 3);
        } else if (activity != null) {
            // ActivityResultListener starts the service once the user allows it.
            activity.startActivityForResult(intent, 1001);
        }
        return Unit.INSTANCE;
    }
}
