/*
 * Save commits all settings through loadSettings first, then asks the host listener to leave the
 * screen.
 */
package com.midemex.chchess.fragment;

import android.view.View;

final class SettingsSaveClickListener implements View.OnClickListener {
	final SettingsFragment owner;

	SettingsSaveClickListener(SettingsFragment owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		this.owner.loadSettings();
		this.owner.listener.interceptBack();
	}
}
