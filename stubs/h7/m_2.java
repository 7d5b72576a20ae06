// Stand-in for io.flutter.plugin.common.MethodChannel.MethodCallHandler.
package h7;

public interface m_2 {
    void q(a0.z2 call, g7.p_2 result);
}
