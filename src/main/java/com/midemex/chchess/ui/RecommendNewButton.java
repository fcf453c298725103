package com.midemex.chchess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.umeng.analytics.AnalyticsAgent;
import com.midemex.base.widget.NewButton;
import com.midemex.chchess.R;
import com.midemex.common.ads.AdRecommend;
import com.midemex.server.ThreadHandlers;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Visible only while AdRecommend is open and at least one listed package is not installed.
 */
public class RecommendNewButton extends NewButton {

	private Context context3;
	private RecommendVisibilityListener listener;

	public RecommendNewButton(Context context) {
		super(context);
		context3 = context;
		initialize();
	}
	public RecommendNewButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		context3 = context;
		initialize();
	}

	// Returns true as soon as a listed package is not installed;
	// false on an empty entry or when every listed package is installed.
	private static boolean isAnyRecommendAppInstalled(Context paramContext) {
		boolean installed3;
		// The cast requires getPackages to return a HashSet. Iteration order is unspecified, so an
		// empty entry reached first returns false even when other packages are missing.
		HashSet localHashSet = (HashSet) AdRecommend.getPackages();
		Iterator localIterator = localHashSet.iterator();

		while (localIterator.hasNext()) {
			String str = (String) localIterator.next();
			if ((str == null) || ("".equals(str))) {
				installed3 = false;
				return installed3;
			}
			installed3 = true;
			try {
				paramContext.getPackageManager().getApplicationInfo(str, 8192);
				continue;
			} catch (Exception localException) {
			}
			return installed3;
		}
		installed3 = false;
		return installed3;
	}


	private void initialize() {
		setText(R.string.main_recommend);
		refreshVisibility();
	}

	/**
	 * Visibility 0 is VISIBLE and 8 is GONE. The check below runs after the open/closed branch and
	 * can hide the button that branch just showed.
	 */
	final void refreshVisibility()
	{
		boolean bool = false;
		if (AdRecommend.isOpen()) {
			setVisibility(0);
			// The new tag needs both a changed list and a missing package.
			if ((AdRecommend.hasChanged()) && (isAnyRecommendAppInstalled(context3)))
				showNewTag();
			else
				hideNewTag();

		} else {
			setVisibility(8);
		}

		if (!isAnyRecommendAppInstalled(context3)){
			setVisibility(8);
		}

		// The listener gets the final visibility on every refresh, even when it did not change.
		if (listener != null){
			RecommendVisibilityListener localRecommendVisibilityListener = listener;
			if (getVisibility() == 0)
				bool = true;
			localRecommendVisibilityListener.onVisibilityChanged(bool);
		}

	}

	public final void setListener(RecommendVisibilityListener paramRecommendVisibilityListener)
	{
		listener = paramRecommendVisibilityListener;
	}

	public final void initViews()
	{
		// Parsing runs on the calling thread, and the refresh is posted so the view changes happen
		// on the main thread.
		AdRecommend.parse(AnalyticsAgent.getOnlineConfig(context3, "recommend_one"));
		ThreadHandlers.getMainHandler().post(new RecommendRefreshTask(this));
	}

	@Override
	public void setOnClickListener(View.OnClickListener paramOnClickListener)
	{
		// Every click listener is wrapped so AdRecommend.isMd5Changed runs first. A null listener
		// fails at click time.
		super.setOnClickListener(new RecommendClickListener(this, paramOnClickListener));
	}
}
