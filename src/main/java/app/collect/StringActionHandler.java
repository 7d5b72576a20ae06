package app.collect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import l8.w_2;

import q8.o_2;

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
		// Both variants launch a ServiceMessageJob with the string in the plugin's scope on o_2.a
		// and return the unit value at once.
		switch (variant) {
			case 0:
				w_2.l(plugin, o_2.a, null, new ServiceMessageJob(plugin, str, null), 2);
				return unit;
			default:
				w_2.l(plugin, o_2.a, null, new ServiceMessageJob(plugin, str, null), 2);
				return unit;
		}
	}
}
