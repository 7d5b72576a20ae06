// Stand-in for io.flutter.embedding.engine.FlutterEngine: its Dart executor b and its plugin registry d,
// whose map c is keyed by plugin class.
package x6;

import java.util.HashMap;

public final class c_2 {
    public final y6.b_2 b = new y6.b_2();
    public final Plugins d = new Plugins();

    public static final class Plugins {
        public final HashMap<Class, d7.b_2> c = new HashMap<>();
    }

    public void add(d7.b_2 plugin) {
        d.c.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(new d7.a_2(b));
    }

    public void destroy() {
        for (d7.b_2 plugin : d.c.values()) {
            plugin.onDetachedFromEngine(new d7.a_2(b));
        }
        d.c.clear();
    }
}
