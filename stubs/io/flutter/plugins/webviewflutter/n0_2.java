// Stand-in for webview_flutter's platform WebView; a0 is a flag the plugin reads.
package io.flutter.plugins.webviewflutter;

import android.content.Context;
import android.webkit.WebView;

public final class n0_2 extends WebView {
    public static int a0;

    public n0_2(Context context) {
        super(context);
    }
}
