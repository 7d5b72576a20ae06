// Stand-in for io.flutter.plugin.common.BasicMessageChannel.MessageHandler.
package h7;

public interface c_2 {
    void r(Object message, a0.z2 reply);
}
