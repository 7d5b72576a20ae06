// Stand-in for kotlin.Pair: T is first, U is second.
package t7;

public final class b_2 {
    public final Object T;
    public final Object U;

    public b_2(Object first, Object second) {
        this.T = first;
        this.U = second;
    }
}
