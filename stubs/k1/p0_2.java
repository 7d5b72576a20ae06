// Stand-in for AndroidX DataStore's ReadException state (a failed read, with its version).
package k1;

public final class p0_2 extends w0_2 {
    public final Throwable b;

    public p0_2(Throwable readException, int version) {
        super(version);
        b = readException;
    }
}
