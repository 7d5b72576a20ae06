// Stand-in for CallbackToFutureAdapter.Completer over the real future T: a sets the value, b the exception.
package r0;

import java.util.concurrent.CompletableFuture;

public final class i_2 {
    public final CompletableFuture<Object> T = new CompletableFuture<>();

    public boolean a(Object value) {
        return T.complete(value);
    }

    public boolean b(Throwable error) {
        return T.completeExceptionally(error);
    }
}
