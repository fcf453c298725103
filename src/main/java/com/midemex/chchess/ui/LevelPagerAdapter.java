/*
 * Supplies a ViewPager with one page per entry in the FlipView's items list. Each page is inflated
 * fresh and gets a holder tag, a numbered title and the item's board in a preview. The page is
 * kept in a map by position until destroyItem removes both the view and its map entry.
 */
package com.midemex.chchess.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.midemex.chchess.R;
import com.midemex.data.Logger;
import com.midemex.message.ItemMessage;

import java.util.HashMap;
import java.util.Map;

final class LevelPagerAdapter extends PagerAdapter
{
	final FlipView flipView;
	/**
	 * Keyed by position. destroyItem removes a page's entry along with its view.
	 */
	private Map pageViews = new HashMap();  
  LevelPagerAdapter(FlipView fV)
  {
    this.flipView = fV;
  }

  @Override
  public final void destroyItem(View container, int position, Object object)
  {
	  Logger.logLifecycle();   
	  ((ViewPager) container).removeView((View) object);
	  // The int position autoboxes to an Integer key, the same key put used.
	  this.pageViews.remove(position);
  }

  @Override
  public final int getCount()
  {
    // The count follows the shared list, so after flipView.items changes the pager needs
    // notifyDataSetChanged before it sees the change.
    return this.flipView.items.size();
  }

  @Override
  public final Object instantiateItem(View container, int position)
  {
	  Logger.logLifecycle();   

	  ItemMessage item = this.flipView.items.get(position);
	  View pageView = View.inflate(this.flipView.context, R.layout.level_item, null);
	  LevelItemHolder holder = new LevelItemHolder(this);
	  holder.title = (TextView) pageView.findViewById(R.id.title);
	  holder.contentView = (PreView) pageView.findViewById(R.id.contentiv);
	  pageView.setTag(holder);
	  // Titles are one-based: position 0 is shown as challenge number 1.
	  holder.title.setText(this.flipView.context.getString(R.string.challenge_title, Integer.valueOf(position + 1)));
	  holder.contentView.setBoard(item.getBoard());
	  holder.contentView.setHighlight(position);
	  pageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
	  this.pageViews.put(position, pageView);
	  // The page is inserted at child index 0, and the view itself is returned as the page key.
	  try {
			((ViewPager) container).addView((View) this.pageViews.get(position), 0);
		} catch (Exception e) {
			// Nothing
		}
		return this.pageViews.get(position);

  }

  @Override
  public final boolean isViewFromObject(View view, Object object)
  {
    // A plain identity check is enough because instantiateItem returns the page view itself as the
    // key object.
    return view == object;
  }
}
