// Stand-in for kotlin.io.CloseableKt.closeFinally: closes, keeping the first error as the thrown one.
package r4;

import java.io.Closeable;

public final class m2_2 {
    public static void a(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
