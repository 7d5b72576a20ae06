// Stand-in for the engine's KeyEventChannel.EventResponseHandler: d is onFrameworkResponse.
package e4;

public interface c0_2 {
    void d(boolean handled);
}
