/*
 * Continuation for VpnBridge.invokeForResult. On resume it stores the value, flags label and
 * re-enters with null for both ordinary arguments. A COROUTINE_SUSPENDED return passes up
 * unchanged; any other value is wrapped in a t7.d_2.
 */
package app.bridge;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ResultWrapContinuation extends y7.c_2 {
    public Object result;
    public int label;
    public final VpnBridge owner;

    public ResultWrapContinuation(VpnBridge owner, y7.c_2 completion) {
        super (completion);
        this.owner = owner;
    }

    @Override
    public final Object
    k(Object result) {
        this.result = result;
        // marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        Object suspendResult = this.owner.invokeForResult(null, null, this);
        if (suspendResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return suspendResult;
        }
        return new t7.d_2(suspendResult);
    }
}
