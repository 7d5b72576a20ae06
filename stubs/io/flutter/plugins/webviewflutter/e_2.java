// Stand-in for webview_flutter's ProxyApiRegistrar.
package io.flutter.plugins.webviewflutter;

public final class e_2 {
}
