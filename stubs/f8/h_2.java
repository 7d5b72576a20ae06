// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl: U is the bound receiver.
package f8;

public abstract class h_2 {
    public final Object U;

    public h_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        this.U = receiver;
    }
}
