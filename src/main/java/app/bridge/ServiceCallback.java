package app.bridge;

/** Kind 0: views the binder the service hands out as its interface. */
public final class ServiceCallback implements e8.l_2 {
    public final int kind;

    public ServiceCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object g(Object binder) {
        return (app.remote.ServiceInterface) binder;
    }
}
