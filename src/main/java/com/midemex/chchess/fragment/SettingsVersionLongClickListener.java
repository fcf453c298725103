package com.midemex.chchess.fragment;

import android.view.View;

import com.midemex.base.widget.AlertDialogs;
import com.midemex.app.AppManager;

final class SettingsVersionLongClickListener implements View.OnLongClickListener {
	final SettingsFragment owner;

	SettingsVersionLongClickListener(SettingsFragment owner) {
		this.owner = owner;
	}

	/**
	 * A long press on Save shows channel, version, build and device details in a dialog. It
	 * returns true, so the long press is consumed and the release does not also click Save.
	 */
	public final boolean onLongClick(View v) {
		StringBuffer content = new StringBuffer();
		content.append("channel " + AppManager.getChannel() + "\n");
		content.append("displayversion: " + AppManager.getVersion() + "\n");
		content.append("myversion: " + AppManager.getBuildDate() + "\n");
		content.append("umchannle: " + " "
				+ AppManager.getServer().getUmengChannel() + "\n");
		content.append("model: " + " "
				+ AppManager.getServer().getModel() + "\n");
		content.append("device: "
				+ AppManager.getServer().getDevice() + "\n");
		AlertDialogs.showAlertDialog(this.owner.getActivity(),
				content.toString(), "");
		return true;
	}
}
