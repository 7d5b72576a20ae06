// Stand-in for kotlin.jvm.functions.Function2 as a suspend body's invoke(scope, continuation).
package e8;

public interface p_2 {
    Object f(Object scope, Object completion);
}
