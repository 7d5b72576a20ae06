// Stand-in for the engine's channels as this package names them: a MethodChannel (t sets the call
// handler) and a BasicMessageChannel (r sends a message to Dart).
package app.lifecycle;

public final class u_2 extends g7.u_2 {
    public u_2(y6.b_2 messenger, String name) {
        super(messenger, name, null, null);
    }

    public u_2(y6.b_2 messenger, String name, h7.u_2 codec, Object taskQueue) {
        super(messenger, name, codec, taskQueue);
    }

    public void t(h7.m_2 handler) {
        if (handler == null) {
            ((y6.b_2) T).handlers.remove((String) U);
        } else {
            ((y6.b_2) T).handlers.put((String) U, handler);
        }
    }

    public void r(Object message, h7.b_2 reply) {
        ((y6.b_2) T).dart.accept((String) U, message);
    }
}
