// Stand-in for a webview_flutter host API over the instance manager a (geolocation callbacks, web views).
package io.flutter.plugins.webviewflutter;

public final class b_2 {
    public final b0_2 a;

    public b_2(b0_2 manager) {
        a = manager;
    }
}
