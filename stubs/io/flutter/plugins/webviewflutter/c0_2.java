// Stand-in for webview_flutter's JavaScriptChannel: registrar a, channel name b, handler c.
package io.flutter.plugins.webviewflutter;

import android.os.Handler;

public final class c0_2 {
    public final e_2 a;
    public final String b;
    public final Handler c;

    public c0_2(e_2 registrar, String channelName, Handler handler) {
        a = registrar;
        b = channelName;
        c = handler;
    }
}
