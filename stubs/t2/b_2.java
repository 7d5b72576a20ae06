// Stand-in for the dex reader's ClassDef: b() is its type descriptor, such as "Lcom/x/Outer$Inner;".
package t2;

public final class b_2 {
    private final String descriptor;

    public b_2(String descriptor) {
        this.descriptor = descriptor;
    }

    public String b() {
        return descriptor;
    }
}
