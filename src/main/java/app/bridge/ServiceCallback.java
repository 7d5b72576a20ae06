package app.bridge;

import kotlin.jvm.functions.Function1;

/** Kind 0: views the binder the service hands out as its interface. */
public final class ServiceCallback implements Function1 {
    public final int kind;

    public ServiceCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object binder) {
        return (app.remote.ServiceInterface) binder;
    }
}
