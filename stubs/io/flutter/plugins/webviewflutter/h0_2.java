// Stand-in for webview_flutter's JS dialog reply: a confirms the dialog b unless Dart answers false.
package io.flutter.plugins.webviewflutter;

import android.webkit.JsResult;

public final class h0_2 {
    public final JsResult b;

    public h0_2(JsResult result) {
        b = result;
    }

    public void a(Boolean confirmed) {
        if (Boolean.FALSE.equals(confirmed)) {
            b.cancel();
        } else {
            b.confirm();
        }
    }
}
