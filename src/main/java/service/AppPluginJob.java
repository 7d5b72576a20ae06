/*
 * Suspend body that calls AppPlugin.serviceStart once. f builds a fresh copy through h and runs k
 * with Unit. k moves label from 0 to 1 before the call, so a resumption after suspending skips the
 * call and returns Unit instead of starting again.
 */
package service;

import app.collect.AppPlugin;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kind 3, the only one: starts the service through AppPlugin.serviceStart; the plugin may be null. */
public final class AppPluginJob extends y7.g_2 implements e8.p_2 {
    public final AppPlugin plugin;
    public final int kind;
    public int label;

    public AppPluginJob(AppPlugin plugin, w7.c_2 completion, int kind) {
        super(2, completion);
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public Object f(Object scope, Object completion) {
        return ((AppPluginJob) h(scope, (w7.c_2) completion)).k(Unit.INSTANCE);
    }

    @Override
    public w7.c_2 h(Object value, w7.c_2 completion) {
        // Copies plugin and kind into a new instance for the given completion, so each f call has
        // its own label.
        return new AppPluginJob(plugin, completion, kind);
    }

    @Override
    public Object k(Object result) {
        r4.ve.b(result);
        if (label == 0) {
            label = 1;
            // COROUTINE_SUSPENDED is passed up unchanged, with label already 1.
            if (AppPlugin.serviceStart(plugin, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
