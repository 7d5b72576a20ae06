// Stand-in for io.flutter.embedding.engine.plugins.FlutterPlugin.
package d7;

public interface b_2 {
    void onAttachedToEngine(a_2 binding);

    void onDetachedFromEngine(a_2 binding);
}
