// Stand-in for io.flutter.plugin.common.MethodChannel (T messenger, U name), merged with a holder of
// four values T to W as the shrunk engine has it.
package g7;

public class u_2 {
    public final Object T;
    public final Object U;
    public final Object V;
    public final Object W;

    public u_2(Object t, Object u, Object v, Object w) {
        this.T = t;
        this.U = u;
        this.V = v;
        this.W = w;
    }
}
