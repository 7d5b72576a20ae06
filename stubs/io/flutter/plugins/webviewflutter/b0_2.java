// Stand-in for webview_flutter's InstanceManager: a ids by instance, b weak and c strong instances by id, e ids by weak reference.
package io.flutter.plugins.webviewflutter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.WeakHashMap;

public final class b0_2 {
    public final WeakHashMap<Object, Long> a = new WeakHashMap<>();
    public final HashMap<Long, WeakReference<Object>> b = new HashMap<>();
    public final HashMap<Long, Object> c = new HashMap<>();
    public final HashMap<WeakReference<Object>, Long> e = new HashMap<>();

    public Object f(Long id) {
        WeakReference<Object> ref = b.get(id);
        return ref == null ? null : ref.get();
    }

    // Drops the entries of instances already collected.
    public void g() {
        b.values().removeIf(ref -> ref.get() == null);
        e.keySet().removeIf(ref -> ref.get() == null);
    }

    public void a(Long id, Object instance) {
        WeakReference<Object> ref = new WeakReference<>(instance);
        a.put(instance, id);
        b.put(id, ref);
        c.put(id, instance);
        e.put(ref, id);
    }
}
