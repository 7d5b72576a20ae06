/*
 * Passes activity results to the plugin. When request code 1001 returns RESULT_OK (-1), it
 * launches an AppPluginJob for the plugin in the app-wide scope.
 */
package app.collect;

import android.content.Intent;

import common.AppGlobals;

import h7.p_2;

import l8.w_2;

import service.AppPluginJob;

public final class ActivityResultListener implements p_2 {

	public final AppPlugin plugin;

	public ActivityResultListener(AppPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public final boolean b(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1001 && resultCode == -1) {
			w_2.l(AppGlobals.INSTANCE, null, null, new AppPluginJob(plugin, null, 3), 3);
		}
		// Returns true for every result, including other request codes.
		return true;
	}
}
