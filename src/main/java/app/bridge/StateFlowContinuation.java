/*
 * Continuation for VpnBridge.awaitState. On resume it stores the value, flags label and re-enters
 * with null for all four ordinary arguments. A COROUTINE_SUSPENDED return passes up unchanged;
 * anything else is wrapped in a t7.d_2.
 */
package app.bridge;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CompletableDeferred;

public final class StateFlowContinuation extends y7.c_2 {
    public CompletableDeferred flow;
    public Object result;
    public int label;
    public final VpnBridge owner;

    public StateFlowContinuation(VpnBridge owner, y7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object
    k(Object result) {
        this.result = result;
        // marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        Object stateResult = this.owner.awaitState(null, null, null, null, this);
        if (stateResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return stateResult;
        }
        return new t7.d_2(stateResult);
    }
}
