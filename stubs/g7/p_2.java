// Stand-in for io.flutter.plugin.common.MethodChannel.Result: k is success, l is notImplemented.
package g7;

public interface p_2 {
    void k(Object result);

    void l();
}
