package app.bridge;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.sync.Mutex;
import t7.d_2;
import y7.c_2;

/** Continuation for {@link VpnBridge#startVpn}, or for VpnStateController.start. */
public final class StartContinuation extends c_2 {
    public Mutex job;
    public Object result;
    public int label;
    public final VpnBridge owner;
    public final VpnStateController controller;

    public StartContinuation(VpnBridge owner, c_2 completion) {
        super(completion);
        this.owner = owner;
        this.controller = null;
    }

    /** Continuation for VpnStateController.start; the job field is not touched in this class. */
    public StartContinuation(VpnStateController owner, w7.c_2 completion) {
        super(completion);
        this.owner = null;
        this.controller = owner;
    }

    @Override
    public final Object k(Object outcome) {
        this.result = outcome;
        // Only the top bit is set, so label's lower bits survive the re-entry into startVpn.
        this.label |= Integer.MIN_VALUE;
        if (controller != null) {
            // re-enters start with itself, returning start's result unwrapped
            return this.controller.start(this);
        }
        Object r = owner.startVpn(false, this);
        if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return r;
        }
        // Any result except the suspend marker is wrapped in a new d_2.
        return new d_2(r);
    }
}
