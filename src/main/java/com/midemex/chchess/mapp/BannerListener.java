/*
 * Receives lifecycle callbacks for banners created by AdController.showBanner and logs each one;
 * it keeps a reference to the controller that created it.
 */
package com.midemex.chchess.mapp;

import com.midemex.data.Logger;

import net.youmi.android.banner.AdView;
import net.youmi.android.banner.AdViewListener;

final class BannerListener implements AdViewListener {
	final AdController owner;
	BannerListener(AdController owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onReceivedAd(AdView view) {
		Logger.logLifecycle();
	}
	
	@Override
	public final void onSwitchedAd(AdView view) {
		Logger.logLifecycle();
	}
	
	@Override
	public final void onFailedToReceivedAd(AdView view) {
		Logger.logLifecycle();
	}
}
