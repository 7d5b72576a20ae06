// Stand-in for CameraX AsyncFunction.
package d0;

public interface a_2 {
    f5.a_2 apply(Object value);
}
