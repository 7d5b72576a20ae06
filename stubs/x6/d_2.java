// Stand-in for FlutterEngineActivityPluginBinding: the activity, its permission-result listeners c and
// activity-result listeners b, to which the activity hands its results.
package x6;

import android.app.Activity;
import android.content.Intent;
import java.util.ArrayList;

public final class d_2 implements e7.b_2 {
    public final Activity a;
    public final ArrayList<h7.p_2> b = new ArrayList<>();
    public final ArrayList<h7.q_2> c = new ArrayList<>();

    public d_2(Activity activity) {
        this.a = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (h7.p_2 listener : new ArrayList<>(b)) {
            listener.b(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (h7.q_2 listener : new ArrayList<>(c)) {
            listener.a(requestCode, permissions, grantResults);
        }
    }
}
