/*
 * Derives VIP status from the ad ban flag held by AdManager2, read on every call.
 */
package com.midemex.server;

import android.content.Context;

import com.midemex.common.ads.AdManager2;

/**
 * A VIP user is one who banned ads.
 */
public final class VipChecker {
	public static boolean isVip(Context context) {
		return AdManager2.isAdBanned();
	}
}
