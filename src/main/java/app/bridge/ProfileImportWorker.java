/*
 * Forwards a single action, with its payload, to a ServiceApi, together with a callback object
 * built from items and handler and a Binder stub that signals completion. f builds a copy through
 * h, which carries every field over unchanged and ignores the scope, then runs k with Unit and
 * returns Unit. k passes 1 to ItemCallback and wraps callback and state in a
 * VoidInterfaceStub. When that stub later receives its first-call transaction, it runs callback
 * and then updates state.
 */
package app.bridge;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;
import r4.ve;
import remote.ServiceApi;

public final class ProfileImportWorker extends y7.g_2 implements e8.p_2 {
    public final Object receiver;
    public final String action;
    public final String payload;
    public final ArrayList items;
    public final Function1 handler;
    public final Function0 callback;
    public final CompletableDeferred state;

    public ProfileImportWorker(Object receiver, w7.c_2 completion, String action, String payload, ArrayList items, Function1 handler, Function0 callback, CompletableDeferred state) {
        super(2, completion);
        this.receiver = receiver;
        this.action = action;
        this.payload = payload;
        this.items = items;
        this.handler = handler;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        ProfileImportWorker task = (ProfileImportWorker) h((l8.t_2) scope, (w7.c_2) completion);
        Unit unit = Unit.INSTANCE;
        task.k(unit);
        return unit;
    }

    @Override
    public final w7.c_2 h(Object scope, w7.c_2 completion) {
        return new ProfileImportWorker(
                this.receiver,
                completion,
                this.action,
                this.payload,
                this.items,
                this.handler,
                this.callback,
                this.state
        );
    }

    @Override
    public final Object k(Object result) {
        ve.b(result);

        // receiver must be a ServiceApi, or the cast fails at run time before any action is sent.
        ServiceApi api = (ServiceApi) this.receiver;
        api.invokeAction(
                this.action,
                this.payload,
                new ItemCallback(this.items, this.handler, 1),
                new VoidInterfaceStub(this.callback, this.state)
        );

        return Unit.INSTANCE;
    }
}
