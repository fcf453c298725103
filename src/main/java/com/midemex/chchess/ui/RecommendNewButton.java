/*
 * Shows the recommend button only when AdRecommend reports it open and at least one listed package
 * is not installed. A new tag is added when the recommendation has also changed. initViews parses
 * the online config into AdRecommend and posts a refresh to the main handler. Every click listener
 * set on the button is wrapped in RecommendClickListener, and a set RecommendVisibilityListener
 * hears the final visibility after each refresh.
 */
package com.midemex.chchess.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;

import com.umeng.analytics.AnalyticsAgent;
import com.midemex.base.widget.NewButton;
import com.midemex.chchess.R;
import com.midemex.common.ads.AdRecommend;
import com.midemex.server.ThreadHandlers;

import java.util.HashSet;
import java.util.Iterator;

public class RecommendNewButton extends NewButton {

	private Context context;
	private RecommendVisibilityListener listener;

	public RecommendNewButton(Context context) {
		super(context);
		this.context = context;
		initialize();
	}
	public RecommendNewButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initialize();
	}

	// Returns true as soon as a listed package is not installed;
	// false on an empty entry or when every listed package is installed.
	private static boolean isAnyRecommendAppMissing(Context context) {
		boolean missing;
		// The cast requires getPackages to return a HashSet; an empty set falls through to false.
		HashSet packages = (HashSet) AdRecommend.getPackages();
		Iterator iterator = packages.iterator();

		while (iterator.hasNext()) {
			String packageName = (String) iterator.next();
			// A null or empty entry ends the check at once, even if a later entry names a missing
			// package.
			if ((packageName == null) || ("".equals(packageName))) {
				missing = false;
				return missing;
			}
			missing = true;
			try {
				// This throws for an absent package, which leads to the return of true below; a
				// found package moves on to the next entry.
				context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
				continue;
			} catch (Exception e) {
			}
			return missing;
		}
		missing = false;
		return missing;
	}


	private void initialize() {
		setText(R.string.main_recommend);
		// This runs from the constructor before setListener can be called, so the first refresh
		// notifies no one.
		refreshVisibility();
	}

	/**
	 * The check below runs after the open/closed branch and
	 * can hide the button that branch just showed.
	 */
	final void refreshVisibility()
	{
		boolean visible = false;
		if (AdRecommend.isOpen()) {
			setVisibility(View.VISIBLE);
			if ((AdRecommend.hasChanged()) && (isAnyRecommendAppMissing(context)))
				showNewTag();
			else
				hideNewTag();

		} else {
			setVisibility(View.GONE);
		}

		if (!isAnyRecommendAppMissing(context)){
			setVisibility(View.GONE);
		}

		// The listener gets false for both GONE and INVISIBLE.
		if (listener != null){
			if (getVisibility() == View.VISIBLE)
				visible = true;
			listener.onVisibilityChanged(visible);
		}

	}

	public final void setListener(RecommendVisibilityListener listener)
	{
		this.listener = listener;
	}

	public final void initViews()
	{
		AdRecommend.parse(AnalyticsAgent.getOnlineConfig(context, "recommend_one"));
		// The refresh is posted rather than called, so it runs after the parse, from the main
		// thread's queue.
		ThreadHandlers.getMainHandler().post(new RecommendRefreshTask(this));
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener)
	{
		// Each listener passed in is wrapped, so the recommendation check runs before it.
		super.setOnClickListener(new RecommendClickListener(this, listener));
	}
}
