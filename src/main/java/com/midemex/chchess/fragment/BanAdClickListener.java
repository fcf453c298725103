/*
 * Handles a tap on the settings screen's ad-ban button. When ads are already banned, it re-enables
 * them through the ad manager and shows a tip. Otherwise it reports the click and opens a confirm
 * dialog: the OK button goes to BanAdConfirmListener and the cancel button does nothing.
 */
package com.midemex.chchess.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.midemex.analytics.EventReporter;
import com.midemex.chchess.R;
import com.midemex.common.ads.AdManager2;
import com.midemex.server.SettingsStore;

final class BanAdClickListener implements View.OnClickListener {
	final SettingsFragment owner;

	BanAdClickListener(SettingsFragment owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		// The ad state comes from the shared ad manager singleton, not from the button's current
		// label.
		if (AdManager2.getInstance().isAdBanned()) {
			SettingsStore.put("ban_ad", "");
			AdManager2.getInstance().enableAds(this.owner.getActivity());
			Toast.makeText(this.owner.getActivity(),
					R.string.settings_showbanad_tip, Toast.LENGTH_SHORT)
					.show();
			SettingsStore.put("ban_ad", "ban");
		} else {
			EventReporter.reportEvent(this.owner.getActivity(), "BAN_AD_CLICK",
					"1");
			FragmentActivity activity = this.owner.getActivity();
			String content = this.owner.getActivity().getString(
					R.string.game_ban_ad_cost_exd);
			String title = this.owner.getActivity().getString(
					R.string.app_tip);
			DialogInterface.OnClickListener confirmListener = new BanAdConfirmListener(
					this);
			DialogInterface.OnClickListener cancelListener = new NoOpDialogListener(
					this);
			// The dialog is built only when the activity is not finishing, so no dialog is
			// attached to an activity that is going away.
			if (!(activity instanceof Activity)
					|| !activity.isFinishing()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						activity);
				builder.setIcon(com.midemex.R.drawable.ic_dialog_alert);
				builder.setTitle(title);
				builder.setMessage(content);
				builder.setPositiveButton(com.midemex.R.string.app_ok,
						confirmListener);
				builder.setNegativeButton(com.midemex.R.string.app_cancel,
						cancelListener);
				builder.create().show();
			}
		}
	}
}
