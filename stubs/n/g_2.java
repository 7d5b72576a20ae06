// Stand-in for CameraX's repeating-request check: completes b with whether camera a has one.
package n;

public final class g_2 implements Runnable {
    final n_2 a;
    final r0.i_2 b;

    public g_2(n_2 camera, r0.i_2 completer, int kind) {
        a = camera;
        b = completer;
    }

    @Override
    public void run() {
        b.a(a.d);
    }
}
