// Stand-in for AndroidX DataStore's State (the store's current state, with its version).
package k1;

public abstract class w0_2 {
    public final int a;

    w0_2(int version) {
        a = version;
    }
}
