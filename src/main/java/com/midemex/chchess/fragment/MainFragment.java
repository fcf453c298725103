/*
 * Sets up the main menu screen, where all buttons share one MainClickListener and a few are
 * hidden. The ad button is hidden when ads cannot show, or when the recommend button reports
 * itself visible. onResume refreshes the feedback and recommend buttons, and back presses use a
 * two-press exit.
 */
package com.midemex.chchess.fragment;

import android.view.View;
import android.widget.Toast;

import com.midemex.base.ui.BaseFragment;
import com.midemex.chchess.R;
import com.midemex.chchess.ui.FeedNewButton;
import com.midemex.chchess.ui.RecommendNewButton;
import com.midemex.common.ads.AdManager2;
import com.midemex.data.Logger;

public final class MainFragment extends BaseFragment {
	private View.OnClickListener clickListener = new MainClickListener(this);
	private long lastBackTime = 0;
	private RecommendNewButton recommendButton;
	private FeedNewButton feedButton;

	@Override
	public final int getLayoutId() {
		return R.layout.mainui2;
	}

	@Override
	public final String getPageName() {
		return "In.MainFragment";
	}

	@Override
	public final void initView() {
		findView(R.id.main_ai).setOnClickListener(clickListener);
		findView(R.id.main_help).setOnClickListener(clickListener);
		// Help, refresh and settings_btn are wired to the listener but hidden, so their clicks
		// fire only if they are made visible.
		findView(R.id.main_help).setVisibility(View.GONE);
		findView(R.id.main_settings).setOnClickListener(clickListener);

		findView(R.id.main_ad).setOnClickListener(clickListener);

		findView(R.id.refresh_btn).setOnClickListener(clickListener);
		findView(R.id.refresh_btn).setVisibility(View.GONE);
		findView(R.id.settings_btn).setOnClickListener(clickListener);
		findView(R.id.settings_btn).setVisibility(View.GONE);
		findView(R.id.main_vs).setOnClickListener(clickListener);

		feedButton = (FeedNewButton) findView(R.id.main_feed);
		feedButton.setOnClickListener(clickListener);

		recommendButton = (RecommendNewButton) findView(R.id.main_recommend);
		recommendButton.setOnClickListener(clickListener);
		recommendButton
				.setListener(new AdHideCallback(this));

		findView(R.id.main_challenge).setOnClickListener(clickListener);

		if (!AdManager2.getInstance().canShowAd()) {
			findView(R.id.main_ad).setVisibility(View.GONE);
		}
	}

	@Override
	public final boolean handleBackPressed() {
		boolean intercept = false;
		Logger.logLifecycle();
		// A second back press within 2000 ms returns false, so the host handles it. Otherwise the
		// time is recorded, a tip is shown and the press is intercepted. Example: with presses at
		// 0 and 1500 ms, the first is intercepted and the second is passed on. Since lastBackTime
		// starts at 0, the very first press is always intercepted.
		if (System.currentTimeMillis() - lastBackTime < 2000) {
		} else {
			lastBackTime = System.currentTimeMillis();
			Toast.makeText(this.getActivity(), R.string.main_back,
					Toast.LENGTH_SHORT).show();
			intercept = true;
		}

		return intercept;
	}

	@Override
	public final void onResume() {
		super.onResume();

		this.feedButton.initViews();
		this.recommendButton.initViews();
	}
}
