// Stand-in for a webview_flutter proxy object that Dart creates, kept with its registrar a.
package io.flutter.plugins.webviewflutter;

public final class f {
    public final e_2 a;

    public f(e_2 registrar) {
        a = registrar;
    }
}
