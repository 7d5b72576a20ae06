// Stand-in for kotlin.jvm.functions.Function1: g is invoke.
package e8;

public interface l_2 {
    Object g(Object value);
}
