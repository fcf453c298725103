/*
 * Keeps one level page's title view and board preview; LevelPagerAdapter sets it as the page
 * view's tag.
 */
package com.midemex.chchess.ui;

import android.widget.TextView;

final class LevelItemHolder {
	
	 final LevelPagerAdapter adapter;
	 
	 LevelItemHolder(LevelPagerAdapter levelPagerAdapter) {
		    this.adapter = levelPagerAdapter;
	  }
	 TextView title;
	 PreView contentView;
}
