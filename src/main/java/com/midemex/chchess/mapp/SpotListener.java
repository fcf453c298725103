/*
 * Receives the outcome of an interstitial shown by AdController.showAd. Success and failure are
 * logged at debug level; closing the ad is logged at error level.
 */
package com.midemex.chchess.mapp;

import com.midemex.data.Logger;

import net.youmi.android.spot.SpotDialogListener;

final class SpotListener implements SpotDialogListener {
	final AdController owner;
	SpotListener(AdController owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onShowSuccess() {
		Logger.logDebug();
	}

	@Override
	public final void onShowFailed() {
		Logger.logDebug();
	}

	@Override
	public final void onSpotClosed() {
		Logger.logError();
	}
}
