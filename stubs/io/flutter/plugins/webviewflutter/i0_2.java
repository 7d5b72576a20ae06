// Stand-in for webview_flutter's file chooser holder: a whether the chooser is shown, b the path callback.
package io.flutter.plugins.webviewflutter;

import android.webkit.ValueCallback;

public final class i0_2 {
    public final boolean a;
    public final ValueCallback b;

    public i0_2(boolean enabled, ValueCallback callback) {
        a = enabled;
        b = callback;
    }
}
