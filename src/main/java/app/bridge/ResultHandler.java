/*
 * Single-argument callback: kind 0 stops the service client through the binder it receives, and
 * any other kind resumes the waiting coroutine with Unit whatever throwable arrives.
 */
package app.bridge;

import app.remote.ServiceClient;
import app.remote.ServiceInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ServiceInterface binder = (ServiceInterface) obj;
                // A null binder throws here, so stop is never reached.
                binder.getClass();
                ((ServiceClient) this.target).stop(binder);
                return Unit.INSTANCE;
            }
            default: {
                Throwable th = (Throwable) obj;
                CancellableContinuation continuation = (CancellableContinuation) this.target;
                Unit unit = Unit.INSTANCE;
                continuation.resumeWith(unit);
                return unit;
            }
        }
    }
}
