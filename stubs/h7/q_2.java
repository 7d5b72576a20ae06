// Stand-in for PluginRegistry.RequestPermissionsResultListener.
package h7;

public interface q_2 {
    boolean a(int requestCode, String[] permissions, int[] grantResults);
}
