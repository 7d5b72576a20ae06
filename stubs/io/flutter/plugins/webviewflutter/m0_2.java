// Stand-in for webview_flutter's instance manager host API over the instance manager T.
package io.flutter.plugins.webviewflutter;

public final class m0_2 {
    public final b0_2 T;

    public m0_2(b0_2 manager) {
        T = manager;
    }
}
