// Stand-in for androidx.core's ContextCompat.checkSelfPermission (a) and ActivityCompat.requestPermissions (b).
package r4;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public final class ye {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void b(Activity activity, String[] permissions, int requestCode) {
        // Unlike ActivityCompat, skips its fallback below API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
