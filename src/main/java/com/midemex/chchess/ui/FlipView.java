/*
 * Pages through the items of one stage's list with a ViewPager and remembers the selected page for
 * each stage. setStage loads the list from ListCache, installs a LevelPagerAdapter and a
 * page-change listener (both given this view), and then restores the saved position. Those helpers
 * reach items, selectedPos and listener through package-private fields. saveSelection writes
 * selectedPos back under the same per-stage key.
 */
package com.midemex.chchess.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.midemex.chchess.R;
import com.midemex.chchess.ai.ListCache;
import com.midemex.chchess.model.StageItem;
import com.midemex.data.Logger;
import com.midemex.message.ItemMessage;
import com.midemex.server.SettingsStore;

import java.util.ArrayList;
import java.util.List;

public class FlipView extends LinearLayout {
	Context context;
	private ViewPager pager;
	private LevelPagerAdapter adapter;
	private View rootView;
	List<ItemMessage> items = new ArrayList<ItemMessage>();
	int selectedPos = 0;
	/**
	 * This default key is used until a stage is set, so calling saveSelection before setStage
	 * writes under select_key.
	 */
	private String prefKey = "select_key";
	private StageItem selectedItem;
	PageSelectListener listener;
	
	public FlipView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	public FlipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	private void initViews() {
		rootView = View.inflate(context, R.layout.flip_view, this);
		pager = (ViewPager) rootView.findViewById(R.id.gallery);
	}

	public final void restoreSelection() {
		// selectedItem must already be set by setStage, because the key is built from its list
		// key.
		prefKey = "challengeui_select" + selectedItem.listKey;
		selectedPos = SettingsStore.getInt(prefKey, 0);
		
		Logger.logLifecycle();
		
		// Example: a saved position of 7 with 5 items falls back to 0, and an empty list also
		// gives 0.
		if (items.size() == 0 || selectedPos < 0 || selectedPos >= items.size()) {
			selectedPos = 0;
			Logger.logLifecycle();
		}
		pager.setCurrentItem(selectedPos);
		
		if (listener != null) {
			listener.onPageChanged(selectedPos, getSelectedItem());
		}
	}

	public final void setStage(StageItem stageItem) {
		this.selectedItem = stageItem;
		items = ListCache.getInstance().getItems(context, stageItem.listKey);
		adapter = new LevelPagerAdapter(this);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new FlipPageChangeListener(this));
		restoreSelection();
	}

	public final void setListener(PageSelectListener listener) {
		this.listener = listener;
	}

	public final void notifySelected() {
		if (listener != null) {
			listener.onPageChanged(selectedPos, getSelectedItem());
		}
	}

	public final void previousPage() {
		int last = pager.getCurrentItem();
		// At page 0 this requests page -1, which ViewPager clamps to 0.
		if (last >= 0) {
			pager.setCurrentItem(last - 1, true);
		}
	}

	public final void nextPage() {
		int last = pager.getCurrentItem();
		if (last < adapter.getCount() - 1) {
			pager.setCurrentItem(last + 1, true);
		}
	}
	
	public final int getSelectedIndex() {
		return selectedPos;
	}

	public final ItemMessage getSelectedItem() {
		// Returns null instead of throwing when the list is empty or the position is out of range.
		if (items.size() == 0 || selectedPos < 0 || selectedPos >= items.size()) {
			return null;
		}
		return items.get(selectedPos);
	}

	public final void saveSelection() {
		SettingsStore.put(prefKey, selectedPos);
	}
}
