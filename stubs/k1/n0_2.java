// Stand-in for AndroidX DataStore's Final state (the store is closed; no more reads).
package k1;

public final class n0_2 extends w0_2 {
    public final Throwable b;

    public n0_2(Throwable finalException) {
        super(Integer.MAX_VALUE);
        b = finalException;
    }
}
