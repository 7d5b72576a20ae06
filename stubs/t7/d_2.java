// Stand-in for a boxed kotlin.Result: T holds the value that a resumed continuation passes on.
package t7;

public final class d_2 {
    public final Object T;

    public d_2(Object value) {
        this.T = value;
    }
}
