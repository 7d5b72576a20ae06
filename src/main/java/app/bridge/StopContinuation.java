package app.bridge;

import t7.d_2;
import x7.a_2;
import y7.c_2;

/** Continuation for {@link VpnBridge#stopVpn}. */
public final class StopContinuation extends c_2 {
    public Object result;
    public int label;
    public final VpnBridge owner;

    public StopContinuation(VpnBridge owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object k(Object outcome) {
        this.result = outcome;
        // Only the top bit is set, so label's lower bits survive the re-entry into stopVpn.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.stopVpn(null, this);
        if (r == a_2.COROUTINE_SUSPENDED) {
            return r;
        }
        // Any result except the suspend marker is wrapped in a new d_2.
        return new d_2(r);
    }
}
