/*
 * Forwards page selection from a ViewPager to a FlipView. It stores the new position in
 * selectedPos and then, if a page listener is set, reports the selected index and item to it.
 */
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
  public final void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public final void onPageSelected(int position)
  {
		Logger.logLifecycle();
		// This is set before the callback runs, so anything the callback reads from flipView
		// already holds the new position.
		this.flipView.selectedPos = position;
      
		if (this.flipView.listener != null)
		this.flipView.listener.onPageChanged(this.flipView.getSelectedIndex(), this.flipView.getSelectedItem());
  }
}
