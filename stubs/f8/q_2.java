// Stand-in for kotlin.jvm.internal.Reflection; hands on to the real one.
package f8;

import kotlin.jvm.internal.Reflection;

public final class q_2 {
    public static Object a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
