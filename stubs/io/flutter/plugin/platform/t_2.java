// Stand-in for a capture holder of the plugin: U the instance manager, V the registrar.
package io.flutter.plugin.platform;

public final class t_2 {
    public final Object U;
    public final Object V;

    public t_2(Object u, Object v) {
        U = u;
        V = v;
    }
}
