// Stand-in for CameraX ImageReaderProxy.OnImageAvailableListener.
package a0;

public interface m1_2 {
    void c(n1_2 reader);
}
