/*
 * The back button hands control to the host listener's interceptBack without committing settings,
 * unlike Save.
 */
package com.midemex.chchess.fragment;

import android.view.View;

final class SettingsBackClickListener implements View.OnClickListener {
	final SettingsFragment owner;

	SettingsBackClickListener(SettingsFragment owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		this.owner.listener.interceptBack();
	}
}
