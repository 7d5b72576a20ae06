// Stand-in for CameraX Preview.SurfaceProvider.
package u;

public interface e1_2 {
    void a(o1_2 request);
}
