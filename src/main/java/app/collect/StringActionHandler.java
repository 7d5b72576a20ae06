package app.collect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import l8.w_2;

import service.ServiceMessageJob;

public final class StringActionHandler implements Function1 {
	public final int variant;
	public final ServicePlugin plugin;

	public StringActionHandler(ServicePlugin plugin, int variant) {
		this.variant = variant;
		this.plugin = plugin;
	}

	@Override
	public final Object invoke(Object value) {
		Unit unit = Unit.INSTANCE;
		ServicePlugin plugin = this.plugin;
		String str = (String) value;
		// Both variants launch a ServiceMessageJob with the string in the plugin's scope on the main
		// dispatcher and return the unit value at once.
		switch (variant) {
			case 0:
				w_2.l(plugin, Dispatchers.getMain(), null, new ServiceMessageJob(plugin, str, null), 2);
				return unit;
			default:
				w_2.l(plugin, Dispatchers.getMain(), null, new ServiceMessageJob(plugin, str, null), 2);
				return unit;
		}
	}
}
