package net.youmi.android.offers;

import android.content.Context;

import net.youmi.android.AdManager;

/**
 * Stand-in for the outside ad SDK: the offers wall. There are no offers here, so the wall stays
 * empty.
 */
public final class OffersManager {
	private static OffersManager instance;
	private int launches = 0;

	public static OffersManager getInstance(Context context) {
		if (instance == null)
			instance = new OffersManager();
		return instance;
	}

	public final void onAppLaunch() {
		launches++;
	}

	public final void showOffersWall() {
		// This stub only logs, unlike the real SDK, which opens the offers wall.
		AdManager.log("offers wall: no offers");
	}
}
