// Stand-in for AndroidX DataStore's Data state (a value read at a version).
package k1;

public final class e_2 extends w0_2 {
    public final Object b;

    public e_2(Object value, int version) {
        super(version);
        b = value;
    }
}
