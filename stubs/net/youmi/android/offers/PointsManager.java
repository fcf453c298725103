package net.youmi.android.offers;

import android.content.Context;

import net.youmi.android.AdManager;

/**
 * Stand-in for the outside ad SDK: the user's points. Nothing is earned here, so they stay 0
 * unless a test awards some.
 */
public final class PointsManager {
	private static PointsManager instance;
	private static boolean notify = true;
	private int points = 0;

	public static PointsManager getInstance(Context context) {
		if (instance == null)
			instance = new PointsManager();
		return instance;
	}

	public static void setEnableEarnPointsNotification(boolean enable) {
		notify = enable;
	}

	public final int queryPoints() {
		return points;
	}

	/** For tests only: adds earned points. */
	public final void awardPoints(int amount) {
		points += amount;
		if (notify)
			AdManager.log("earned " + amount + " points");
	}
}
