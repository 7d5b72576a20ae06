// Stand-in for FlutterPlugin.FlutterPluginBinding: c is the binary messenger.
package d7;

public final class a_2 {
    public final y6.b_2 c;

    public a_2(y6.b_2 messenger) {
        this.c = messenger;
    }
}
