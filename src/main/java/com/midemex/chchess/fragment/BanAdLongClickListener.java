/*
 * A long press clears the stored ban_ad value and returns false, so Android still delivers the
 * ordinary click afterwards.
 */
package com.midemex.chchess.fragment;

import android.view.View;

import com.midemex.server.SettingsStore;

final class BanAdLongClickListener implements View.OnLongClickListener {
	final SettingsFragment owner;

	BanAdLongClickListener(SettingsFragment owner) {
		this.owner = owner;
	}

	public final boolean onLongClick(View v) {
		SettingsStore.put("ban_ad", "");
		return false;
	}
}
