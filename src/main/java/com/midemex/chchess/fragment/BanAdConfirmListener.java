/*
 * Runs when the ban-ad dialog is confirmed. It relabels the settings button to its show-ads text,
 * reports the confirmation, shows a cost tip and stores the ban flag through SettingsStore's
 * secret setter.
 */
package com.midemex.chchess.fragment;

import android.content.DialogInterface;
import android.widget.Toast;

import com.midemex.analytics.EventReporter;
import com.midemex.chchess.R;
import com.midemex.server.SettingsStore;

final class BanAdConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	final BanAdClickListener parent;

	BanAdConfirmListener(BanAdClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.parent.owner.banAdButton.setText(R.string.settings_showbanad);
		EventReporter.reportEvent(this.parent.owner.getActivity(),
				"BAN_AD_OK", "1");
		Toast.makeText(this.parent.owner.getActivity(),
				R.string.game_ban_ad_cost_ok,
				Toast.LENGTH_SHORT).show();
		SettingsStore.putSecret("ban_ad", "ban");
	}
}
