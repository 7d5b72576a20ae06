/*
 * Continuation for VpnStateController.unbind. On resume it stores the value, flags label and
 * re-enters unbind with itself, returning unbind's result. The job field is not touched in this
 * class.
 */
package app.bridge;

import kotlinx.coroutines.sync.Mutex;

public final class UnbindContinuation extends y7.c_2 {
    public Mutex job;
    public Object result;
    public int label;
    public final VpnStateController owner;

    public UnbindContinuation(VpnStateController controller, y7.c_2 completion) {
        super(completion);
        this.owner = controller;
    }

    @Override
    public final Object
    k(Object result) {
        this.result = result;
        // marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.unbind(this);
    }
}
