// Stand-in for io.flutter.plugin.common.BasicMessageChannel.Reply.
package h7;

public interface b_2 {
    void b(Object reply);
}
