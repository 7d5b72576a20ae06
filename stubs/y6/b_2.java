// Stand-in for the Flutter engine's DartExecutor (the BinaryMessenger). Dart's side is the host's: it
// sends a message to the handler set for a channel, and dart receives what native code sends to Dart.
package y6;

import java.util.HashMap;
import java.util.function.BiConsumer;

public final class b_2 {
    public final HashMap<String, Object> handlers = new HashMap<>();
    public BiConsumer<String, Object> dart = (channel, message) -> { };

    /** Delivers a message from Dart: a method call (a0.z2) to a method handler, anything else to a message handler. */
    public void send(String channel, Object message, Object reply) {
        Object handler = handlers.get(channel);
        if (handler instanceof h7.m_2 methodHandler) {
            methodHandler.q((a0.z2) message, (g7.p_2) reply);
        } else if (handler instanceof h7.c_2 messageHandler) {
            messageHandler.r(message, (a0.z2) reply);
        } else if (reply instanceof g7.p_2 result) {
            result.l();
        }
    }
}
