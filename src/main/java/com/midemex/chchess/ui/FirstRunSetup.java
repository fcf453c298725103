/*
 * Builds a launcher intent for the calling activity's own class and broadcasts the legacy
 * install-shortcut action with it, the app name and the icon.
 */
package com.midemex.chchess.ui;

import android.app.Activity;
import android.content.Intent;

import com.midemex.chchess.R;

/**
 * One-time setup on the first start ("short_config"): asks the launcher for a shortcut that
 * starts this activity.
 */
final class FirstRunSetup {
	static void apply(Activity activity) {
		Intent launch = new Intent(activity, activity.getClass());
		launch.setAction(Intent.ACTION_MAIN);
		launch.addCategory(Intent.CATEGORY_LAUNCHER);
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		// Asks the launcher not to add a second shortcut with the same name.
		shortcut.putExtra("duplicate", false);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(R.string.app_name));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(activity, R.drawable.app_icon));
		activity.sendBroadcast(shortcut);
	}
}
