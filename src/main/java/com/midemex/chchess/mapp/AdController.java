/*
 * Implements the AdProvider hooks on top of the ad SDK's banner, interstitial (spot), offers-wall
 * and points managers, and registers itself with the AdManager2 singleton when constructed.
 * isLoaded initializes the SDK and has to run before the other hooks use it. showBanner either
 * adds a banner or collapses the container into a thin transparent strip. closeAd uses a persisted
 * sequence position and a persisted last-shown time to decide whether to ask AdManager2 to show an
 * interstitial. VIP users get no banner, no spot preloading and no sequence handling.
 */
package com.midemex.chchess.mapp;

import android.content.Context;
import android.widget.LinearLayout;

import com.midemex.analytics.EventReporter;
import com.midemex.chchess.R;
import com.midemex.common.ads.AdConfig;
import com.midemex.common.ads.AdManager2;
import com.midemex.common.ads.AdProvider;
import com.midemex.app.AppManager;
import com.midemex.data.Logger;
import com.midemex.data.StringUtils;
import com.midemex.server.SettingsStore;
import com.midemex.server.VipChecker;

import java.util.List;
import java.util.Random;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsManager;
import net.youmi.android.spot.SpotManager;

public final class AdController implements AdProvider {
	/**
     * 广告条的高度
     */
	public static int bannerHeight = 0;
	private Random random = new Random();

	public AdController() {
		random = new Random(System.currentTimeMillis());
		// Registration happens in the constructor, so creating an instance, as the application
		// does at startup, makes it the active provider.
		AdManager2.getInstance().setProvider(this);
	}

	@Override
	public final boolean isAvailable(Context ctx) {
		// Opens the offers wall as a side effect and always reports true.
		OffersManager.getInstance(ctx).showOffersWall();
		return true;
	}

	@Override
	public final boolean showBanner(LinearLayout adContainer, Context ctx) {
		// A 320x50 banner is added only when banners are enabled and the user is not VIP, and the
		// method then returns false; in every other case the container is collapsed and true is
		// returned.
		if (AdConfig.isBannerShown() && !VipChecker.isVip(ctx)) {
			AdView ad = new AdView(ctx, AdSize.SIZE_320x50);
			adContainer.addView(ad);
			ad.setAdListener(new BannerListener(this));
		} else {
			// The strip height is computed once, as 20dp converted to pixels, and reused by every
			// later collapse.
			if (bannerHeight <= 0) {
				bannerHeight = StringUtils.dpToPx(AppManager
						.getApplication(), 20.0F);
			}

			adContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight));
			adContainer.setBackgroundResource(R.drawable.mm_trans);
			return true;
		}
		return false;
	}

	@Override
	public final boolean isLoaded(Context ctx) {
		// SDK initialization with the app credentials; the offers, spot and points calls below
		// depend on it having run.
		AdManager.getInstance(ctx).init("YOUR_APP_ID",
				"YOUR_APP_SECRET", false);

		String channel = "um channle " + AppManager.getServer().getChannel();
		Logger.logLifecycle();
		
		// Debug logging is switched off for every distribution channel except "youmi".
		if (!"youmi".equals(AppManager.getServer().getChannel())) {
			Logger.logLifecycle();
			AdManager.getInstance(ctx).setEnableDebugLog(false);
		}
		
		OffersManager.getInstance(ctx).onAppLaunch();
		// Interstitials are preloaded only for non-VIP users.
		if (!VipChecker.isVip(ctx)) {
			Logger.logLifecycle();
			SpotManager.getInstance(ctx).loadSpotAds();
		} else {
			Logger.logLifecycle();
		}

		// Obtains the points manager for this context before its static notification setting is
		// changed.
		PointsManager.getInstance(ctx);
		PointsManager.setEnableEarnPointsNotification(false);
		
		SpotManager.checkSpotAdConfig(ctx);
		Logger.logLifecycle();

		return true;
	}

	@Override
	public final int getAdStatus(Context ctx) {
		PointsManager pointsManager = PointsManager.getInstance(ctx);
		// The status returned is the user's current points balance.
		int queryPoint = pointsManager.queryPoints();
		Logger.logLifecycle();
		return queryPoint;
	}

	@Override
	public final boolean showAd(Context ctx){
		Logger.logLifecycle();
		// The dialog outcome goes to SpotListener; the method returns false whether or not the ad
		// shows.
		SpotManager.getInstance(ctx).showSpotAds(ctx, new SpotListener(this));
	
		return false;
	}

	@Override
	public final void closeAd(Context ctx) {
		// When interstitial spots are disabled, nothing is shown and the sequence position is not
		// advanced.
		if (!AdConfig.isAdSpotShown()) {
			Logger.logLifecycle();
			return;
		}

		if (!VipChecker.isVip(ctx)) {
			// adSpos is the persisted sequence position and defaults to 1.
			int adPosIndex = SettingsStore.getInt("adSpos", 1);
			Logger.logLifecycle();
			List<Integer> mSeq = AdConfig.getSpotSeq();
			for (int seqItem : mSeq) {
				// Only positions listed in the spot sequence can trigger an ad.
				if (seqItem == adPosIndex) {
					/*
					 * 查找上次广告展示时间
					 * */
					long lastAdtime = (Long)SettingsStore.getInstance().getValue("adspot_time", 1L, 0L);
					// lastAdtime holds the millis of the last shown interstitial, or 0 if none has
					// been shown.
					long nowTime = System.currentTimeMillis();
					Logger.logLifecycle();
					// Example: with a time spot of 60 and a last show 45s ago, 45 < 60, so the
					// event is reported and the method returns before the position advances, and
					// the same position is tried on the next call.
					if (((nowTime - lastAdtime)/1000) < AdConfig.getTimeSpot()) {
						// 距上次广告展示时间过短，不计数
						EventReporter.reportEvent(ctx, "AD_SPOS", "as_spos_show_kiss_seq_time");
						return;
					}
					EventReporter.reportEvent(ctx, "AD_SPOS", "as_spos_show");
					
					AdManager2 manager = AdManager2.getInstance();
					new OwnerRef(this);
					manager.showAd(ctx);
					Logger.logLifecycle();
					
					// The time is recorded only after a show, so the minimum interval counts from
					// the latest displayed ad.
					SettingsStore.put("adspot_time", System.currentTimeMillis());
					EventReporter.reportEvent(ctx, "AD_SPOS", "as_spos_ret");
				}
			}
			// advance to the next position in the sequence, wrapping after the last one
			adPosIndex++;
			// Example: with sequence [1,3,5] and position 5, the next value 6 exceeds the last
			// entry and becomes 0. With an empty sequence the position never wraps.
			if (mSeq.size() > 0
					&& adPosIndex > mSeq.get(mSeq.size() - 1)) {
				adPosIndex = 0;
			}
			SettingsStore.put("adSpos", adPosIndex);
		} else {
			Logger.logLifecycle();
		}
		return;
	}
}
