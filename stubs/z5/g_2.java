// Stand-in for ML Kit's MlKitContext: c() is the instance; a(type) gives its component of that type, made once.
package z5;

import java.util.HashMap;

public final class g_2 {
    private static final g_2 T = new g_2();
    private final HashMap<Class<?>, Object> m = new HashMap<>();

    public static g_2 c() {
        return T;
    }

    public synchronized Object a(Class<?> type) {
        return m.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
