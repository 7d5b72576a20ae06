// Stand-in for kotlinx.coroutines.internal.ContextScope: a scope over the context T.
package q8;

public final class d_2 implements l8.t_2 {
    public final w7.g_2 T;

    public d_2(w7.g_2 context) {
        this.T = context;
    }

    @Override
    public w7.g_2 i() {
        return T;
    }
}
