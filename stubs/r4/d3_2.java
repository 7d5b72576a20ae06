// Stand-in for MethodChannel.invokeMethod as the app calls it: sends a method call to Dart.
package r4;

public final class d3_2 {
    public static void c(g7.u_2 channel, String method, Object arguments) {
        ((y6.b_2) channel.T).dart.accept((String) channel.U, new a0.z2(method, arguments));
    }
}
