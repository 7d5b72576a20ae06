// Stand-in for CameraX ImageReaderProxy: the newest image, or null when none is ready.
package a0;

public interface n1_2 {
    u.y0_2 acquireLatestImage();
}
