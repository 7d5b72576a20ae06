// Stand-in for kotlin.jvm.functions.Function0: a() is invoke.
package e8;

public interface a_2 {
    Object a();
}
