/*
 * Continuation for AppPlugin.serviceState. On resume it stores the result, sets the sign bit of
 * label, and calls serviceState again with itself so the suspended call can carry on.
 */
package app.collect;

public final class ServiceStateContinuation extends y7.c_2 {
	public Object result;
	public int label;
	public final AppPlugin plugin;

	public ServiceStateContinuation(AppPlugin plugin, y7.c_2 completion) {
		this.plugin = plugin;
		super(completion);
	}

	@Override
	public final Object k(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return AppPlugin.serviceState(this.plugin, this);
	}
}
