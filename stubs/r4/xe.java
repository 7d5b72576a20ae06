// Stand-in for CameraX's Logger: c logs an error.
package r4;

import android.util.Log;

public final class xe {
    public static void c(String tag, String message) {
        Log.e(tag, message);
    }
}
