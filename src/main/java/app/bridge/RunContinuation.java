/*
 * Continuation for VpnBridge.run. On resume, k stores the value in result, sets the sign bit of
 * label while keeping its low bits (1 becomes 0x80000001), and returns whatever run returns when
 * called again with this object.
 */
package app.bridge;

public final class RunContinuation extends y7.c_2 {
    public Object result;
    public int label;
    public final VpnBridge owner;

    public RunContinuation(VpnBridge owner, y7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
