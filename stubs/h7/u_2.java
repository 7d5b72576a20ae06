// Stand-in for io.flutter.plugin.common.StringCodec: b is the instance; messages pass as strings.
package h7;

public final class u_2 {
    public static final u_2 b = new u_2();
}
