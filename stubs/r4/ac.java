// Stand-in for pigeon's wrapError: the error's class name, text and cause with stack trace.
package r4;

import android.util.Log;
import java.util.ArrayList;
import java.util.Arrays;

public final class ac {
    public static ArrayList a(Throwable error) {
        return new ArrayList<>(Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)));
    }
}
