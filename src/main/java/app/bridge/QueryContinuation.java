/*
 * Continuation for VpnStateController.query. On resume it stores the value, flags label and
 * re-enters query with itself, returning query's result unchanged to the caller.
 */
package app.bridge;

public final class QueryContinuation extends y7.c_2 {
    public Object result;
    public int label;
    public final VpnStateController owner;

    public QueryContinuation(VpnStateController owner, y7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object
    k(Object result) {
        this.result = result;
        // marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.query(this);
    }
}
