// Stand-in for io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding.
package e7;

public interface b_2 {
}
