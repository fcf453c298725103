/*
 * Hides the main screen's ad view whenever the recommend control reports that it has become
 * visible; a report of not visible changes nothing.
 */
package com.midemex.chchess.fragment;

import android.view.View;

import com.midemex.chchess.R;
import com.midemex.chchess.ui.RecommendVisibilityListener;

final class AdHideCallback implements RecommendVisibilityListener {
	final MainFragment owner;

	AdHideCallback(MainFragment owner) {
		this.owner = owner;
	}

	public final void onVisibilityChanged(boolean isVisible) {
		if (isVisible) {
			this.owner.findView(R.id.main_ad).setVisibility(View.GONE);
		}
	}

}
