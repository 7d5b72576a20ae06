// Stand-in for a shrunk library class of unknown role, built with a kind.
package n7;

public final class x_2 {
    public final int a;

    public x_2(int kind) {
        this.a = kind;
    }
}
