package com.midemex.chchess.ui;

import android.support.v4.view.ViewPager;

import com.midemex.data.Logger;

final class FlipPageChangeListener implements ViewPager.OnPageChangeListener
{
  final FlipView flipView;

  FlipPageChangeListener(FlipView fV)
  {
    this.flipView = fV;
  }

  @Override
  public final void onPageScrollStateChanged(int paramInt)
  {
  }

  @Override
  public final void onPageScrolled(int poistion, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public final void onPageSelected(int paramInt)
  {
	  	String str =  "onPageSelected " + paramInt;
		Logger.logLifecycle();
		// selectedPos is set before the listener is notified. Having no listener is allowed.
		this.flipView.selectedPos = paramInt;
      
		if (this.flipView.listener != null)
		this.flipView.listener.onPageChanged(this.flipView.getSelectedIndex(), this.flipView.getSelectedItem());
  }
}
