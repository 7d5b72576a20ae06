// Stand-in for a shrunk class of runnables that share this name, chosen by kind.
package a0;

public final class g0_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public g0_2(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.c = kind;
    }

    @Override
    public void run() {
        switch (c) {
            case 14:
                // file_picker: a saved file's path goes to Dart
                ((k6.c_2) a).a(((android.net.Uri) b).getPath());
                break;
            case 15:
                // file_picker: a failed save; g7.p_2 has no error member, so Dart gets no path
                ((k6.c_2) a).a(null);
                break;
            case 24:
                // CameraX: the camera availability now known completes the fetch
                ((r0.i_2) b).a(((n.j0_2) a).h);
                break;
            default:
                throw new UnsupportedOperationException("kind " + c);
        }
    }
}
