/*
 * Coroutine continuation for VpnBridge.connect: on resume it stores the result, sets the top bit
 * of state to mark the call as resumed, and re-enters connect with itself.
 */
package app.bridge;

public final class StateMachineContinuation extends y7.c_2 {
    public Object result;
    public int state;
    public final VpnBridge bridge;

    public StateMachineContinuation(VpnBridge vpnBridge, y7.c_2 completion) {
        super(completion);
        this.bridge = vpnBridge;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.bridge.connect(this);
    }
}
