// Stand-in for ML Kit's preload failure listener: logs the error.
package app.vision;

public final class e_2 implements w4.c_2 {
    public static final e_2 T = new e_2();

    @Override
    public void h(Exception exc) {
        VisionDetectorBase.LOGGER.c("Error preloading model resource", exc);
    }
}
