// Stand-in for a Gson throw helper: k throws a RuntimeException with the message and its cause.
package o5;

public final class a_2 {
    public static void k(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
