/*
 * Continuation for VpnBridge.request: on resume it stores the result, sets the top bit of state
 * and calls request again with a null first argument. The suspension marker is passed back
 * unchanged, and any other value is wrapped in a t7.d_2.
 */
package app.bridge;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class WrappedResultContinuation extends y7.c_2 {
    public Object result;
    public int state;
    public final VpnBridge bridge;

    public WrappedResultContinuation(VpnBridge vpnBridge, y7.c_2 completion) {
        super(completion);
        this.bridge = vpnBridge;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object value = this.bridge.request(null, this);
        if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return value;
        }
        return new t7.d_2(value);
    }
}
