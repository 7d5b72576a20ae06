/*
 * Resumes a suspended VpnBridge.delay call by feeding the outcome back into it.
 */
package app.bridge;

import y7.c_2;

/** Continuation for {@link VpnBridge#delay}. */
public final class DelayContinuation extends c_2 {
    public Object result;
    public int label;
    public final VpnBridge owner;

    public DelayContinuation(VpnBridge owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object k(Object outcome) {
        this.result = outcome;
        // Sets the sign bit of label before delay is re-entered with this same object.
        this.label |= Integer.MIN_VALUE;
        return owner.delay(null, 0L, this);
    }
}
