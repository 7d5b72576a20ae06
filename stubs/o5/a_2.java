// Stand-in for Gson's constructor failure: k throws the message with its cause.
package o5;

public final class a_2 {
    public static void k(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
