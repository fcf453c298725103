/*
 * Settings screen. initView binds two selection panels and two sound switches to their stored keys
 * and defaults, wires the save, back and ban-ad buttons to listeners in this package, and shows a
 * banner. Changes are committed only through loadSettings, which both Save and a back press call;
 * the Back button alone does not call it. banAdButton is package-visible because
 * BanAdConfirmListener relabels it.
 */
package com.midemex.chchess.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.midemex.base.ui.BaseFragment;
import com.midemex.base.widget.HorSelectPannel;
import com.midemex.base.widget.ONOFF;
import com.midemex.chchess.R;
import com.midemex.chchess.config.AiLevels;
import com.midemex.common.ads.AdManager2;
import com.midemex.data.Logger;

public class SettingsFragment extends BaseFragment {
	private int savedLevel = 0;
	private HorSelectPannel orderPanel;
	private HorSelectPannel levelPanel;

	private ONOFF soundSwitch;
	private ONOFF bgSoundSwitch;
	private Button saveButton;
	private Button backButton;
	Button banAdButton;

	/**
	 * Commits the current choice of each panel and switch; initView must have assigned all four
	 * views before this runs.
	 */
	final void loadSettings() {
		this.orderPanel.commitSelection();
		this.levelPanel.commitSelection();
		this.soundSwitch.commit();
		this.bgSoundSwitch.commit();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.new_settings_ui;
	}

	@Override
	public final void initView() {
		orderPanel = (HorSelectPannel) findView(R.id.order_list);
		levelPanel = (HorSelectPannel) findView(R.id.level_list);
		soundSwitch = (ONOFF) findView(R.id.sound_check);
		bgSoundSwitch = (ONOFF) findView(R.id.sound_bg_check);
		saveButton = (Button) findView(R.id.game_save);
		backButton = (Button) findView(R.id.game_back);
		banAdButton = (Button) findView(R.id.game_ban_ad);
		// When ads cannot show the button is hidden, but its label and listeners are still set
		// below.
		if (!AdManager2.getInstance().canShowAd()) {
			banAdButton.setVisibility(View.GONE);
		}
		if (AdManager2.getInstance().isAdBanned()) {
			banAdButton.setText(R.string.settings_showbanad);
		} else {
			banAdButton.setText(R.string.settings_banad);
		}

		// Engine function defaults to "0" and strength to AiLevels.easyLevel as text; sound
		// defaults to on and background sound to off.
		orderPanel.bind(R.string.settings_player, "settings_engine_function",
				"0");
		levelPanel.bind(R.string.settings_level, "settings_engine_strength", ""
				+ AiLevels.easyLevel);

		soundSwitch.bind(R.string.sound_settings, "is_sound", true);
		bgSoundSwitch.bind(R.string.sound_bg_settings, "is_bg_sound", false);

		this.saveButton.setOnClickListener(new SettingsSaveClickListener(this));
		this.saveButton
				.setOnLongClickListener(new SettingsVersionLongClickListener(
						this));

		this.backButton.setOnClickListener(new SettingsBackClickListener(this));
		this.banAdButton
				.setOnLongClickListener(new BanAdLongClickListener(this));
		this.banAdButton.setOnClickListener(new BanAdClickListener(this));

		LinearLayout adLayout = (LinearLayout) findView(R.id.adLayout);
		AdManager2.getInstance().showBanner(adLayout, getActivity());
	}

	@Override
	public final String getPageName() {
		return "In.GameSettingsFragment";
	}

	@Override
	public final boolean handleBackPressed() {
		Logger.logLifecycle();
		// Settings are committed and false is returned, so the back press still goes on to the
		// host.
		loadSettings();
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.logLifecycle();
	}

	@Override
	public void onResume() {
		super.onResume();
		AdManager2 adManager = AdManager2.getInstance();
		FragmentActivity activity = this.getActivity();
		new OwnerHolder(this);
		// Ad status is requested again each time the screen resumes.
		adManager.getAdStatus(activity);
	}
}
