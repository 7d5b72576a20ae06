// Stand-in for io.flutter.plugin.common.MethodCall (U method, V arguments), merged with a message
// reply: b records the reply sent back to Dart in T.
package a0;

public final class z2 {
    public final Object U;
    public final Object V;
    public Object T;

    public z2(Object method, Object arguments) {
        this.U = method;
        this.V = arguments;
    }

    public void b(Object reply) {
        this.T = reply;
    }
}
