// Stand-in for com.google.android.gms.common.internal.GmsLogger: c logs an error under the tag a, prefixed by b.
package d6;

import android.util.Log;

public final class g_2 {
    final String a;
    final String b;

    public g_2(String tag, String prefix) {
        a = tag;
        b = prefix;
    }

    public void c(String message, Throwable error) {
        Log.e(a, b + message, error);
    }
}
