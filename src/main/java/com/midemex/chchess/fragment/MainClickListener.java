/*
 * Dispatches every click on the main menu by view id. The AI button starts a GameFragment with the
 * single-AI stage, and the settings buttons switch to SettingsFragment. Help opens a bundled page
 * in WebViewUI, and the ad button shows an offer. Feedback opens a conversation and clears the
 * unread flag, and challenge opens the stage dialog.
 */
package com.midemex.chchess.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.fb.FeedbackAgent;
import com.midemex.analytics.EventReporter;
import com.midemex.chchess.R;
import com.midemex.chchess.model.StageData;
import com.midemex.chchess.ui.StageDialogFactory;
import com.midemex.chchess.ui.WebViewUI;
import com.midemex.common.ads.AdManager2;
import com.midemex.server.SettingsStore;

final class MainClickListener implements View.OnClickListener {
	final MainFragment owner;

	MainClickListener(final MainFragment owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.main_ai) {
			EventReporter.reportEvent(owner.getActivity(), "SINGLE_PLAY",
					"1");
			Bundle bundle = new Bundle();
			// The stage is passed under intent_stage, the same key that NextStageClickListener
			// uses for the next challenge.
			bundle.putParcelable("intent_stage", StageData.singleAiStage);
			owner.switchTo(GameFragment.class, bundle);
		} else if (id == R.id.settings_btn) {
			this.owner.switchTo(SettingsFragment.class, new Bundle());
		} else if (id == R.id.refresh_btn) {

		} else if (id == R.id.main_help) {
			Intent intent = new Intent(owner.getActivity(), WebViewUI.class);
			intent.putExtra("intent_url", "file:///android_asset/reverse.htm");

			owner.startActivity(intent);
		} else if (id == R.id.main_settings) {
			this.owner.switchTo(SettingsFragment.class, new Bundle());
		} else if (id == R.id.main_ad) {
			EventReporter.reportEvent(this.owner.getHostActivity(),
					"OFFER_START", "OFFER_START");
			AdManager2.getInstance().showAd(this.owner.getHostActivity());
		} else if (id == R.id.main_feed) {
			FeedbackAgent feedbackAgent = new FeedbackAgent(
					this.owner.getHostActivity());
			feedbackAgent.openConversation();
			// Marks feedback messages as read once the conversation has been opened.
			SettingsStore.put("unreadmsg", Boolean.valueOf(false));
		}
		// This is a separate if rather than part of the else-if chain; the chain above matches no
		// main_challenge id, so only this branch runs for it.
		if (id == R.id.main_challenge) {
			StageDialogFactory.createStageDialog(this.owner.getHostActivity(),
					this.owner);
		}
		if (id == R.id.main_recommend) {

		}

	}
}
