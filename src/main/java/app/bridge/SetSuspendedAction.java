/*
 * Coroutine body that passes a fixed suspended flag to a service controller. h builds a copy bound
 * to the new completion with the same controller and flag. k casts the stored service to
 * ServiceController and calls setSuspended.
 */
package app.bridge;

import com.follow.clash.service.ServiceController;

import e8.p_2;
import kotlin.Unit;
import l8.t_2;
import r4.ve;
import w7.c_2;
import y7.g_2;

public final class SetSuspendedAction extends g_2 implements p_2 {
    public final Object service;
    public final boolean suspended;

    /**
     * The service is held as Object and cast only when k runs, so a wrong type fails then, not
     * here.
     */
    public SetSuspendedAction(final Object service, final c_2 continuation, final boolean suspended) {
        super(2, continuation);
        this.service = service;
        this.suspended = suspended;
    }

    /**
     * Runs a copy from h, discards what k returns and always yields Unit.
     */
    @Override
    public final Object f(final Object scope, final Object completion) {
        ((SetSuspendedAction) h((t_2) scope, (c_2) completion)).k(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final c_2 h(final Object scope, final c_2 completion) {
        return new SetSuspendedAction(service, completion, suspended);
    }

    @Override
    public final Object k(final Object result) {
        ve.b(result);
        ((ServiceController) service).setSuspended(suspended);
        return Unit.INSTANCE;
    }
}
