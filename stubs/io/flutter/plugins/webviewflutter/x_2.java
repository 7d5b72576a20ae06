// Stand-in for a webview_flutter reply holder of kind T.
package io.flutter.plugins.webviewflutter;

public final class x_2 {
    public final int T;

    public x_2(int kind) {
        T = kind;
    }
}
