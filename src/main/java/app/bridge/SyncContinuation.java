/*
 * Continuation for VpnStateController.sync. On resume it stores the value, flags label and
 * re-enters sync with itself, returning sync's result. The flow and job fields are not touched
 * here.
 */
package app.bridge;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.sync.Mutex;

public final class SyncContinuation extends y7.c_2 {
    public Ref.ObjectRef flow;
    public Mutex job;
    public Object result;
    public int label;
    public final VpnStateController owner;

    public SyncContinuation(VpnStateController owner, y7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object
    k(Object result) {
        this.result = result;
        // marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(this);
    }
}
