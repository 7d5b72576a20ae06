// Stand-in for AndroidX DataStore's MutablePreferences (a map of keys to values, refusing changes when frozen).
package n1;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public final Map<d_2, Object> a = new HashMap<>();
    private final boolean frozen;

    public b_2(boolean frozen) {
        this.frozen = frozen;
    }

    /** checkNotFrozen */
    public void b() {
        if (frozen) {
            throw new IllegalStateException("Preferences are frozen once returned to DataStore.");
        }
    }

    public void d(d_2 key, String value) {
        b();
        a.put(key, value);
    }
}
