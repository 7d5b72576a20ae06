/*
 * Handles permission results for the plugin. Request code 1002 marks the notification request as
 * done. For any code, the plugin's pending action runs once and is then cleared.
 */
package app.collect;

import h7.q_2;

import service.DeferredAction;

public final class PermissionResultListener implements q_2 {

	public final AppPlugin plugin;

	public PermissionResultListener(AppPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public final boolean a(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 1002) {
			AppPlugin plugin = this.plugin;
			plugin.notificationRequested = true;
		}
		AppPlugin plugin2 = this.plugin;
		DeferredAction listener = plugin2.pendingAction;
		if (listener != null) {
			listener.invoke();
		}
		plugin2.pendingAction = null;
		return true;
	}
}
