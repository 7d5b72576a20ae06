// Stand-in for PluginRegistry.ActivityResultListener.
package h7;

import android.content.Intent;

public interface p_2 {
    boolean b(int requestCode, int resultCode, Intent data);
}
