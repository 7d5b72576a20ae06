// Stand-in for webview_flutter's custom view callback host API over the instance manager a.
package io.flutter.plugins.webviewflutter;

public final class c_2 {
    public final b0_2 a;

    public c_2(b0_2 manager) {
        a = manager;
    }
}
