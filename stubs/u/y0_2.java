// Stand-in for CameraX ImageProxy.
package u;

public interface y0_2 extends AutoCloseable {
    @Override
    void close();
}
