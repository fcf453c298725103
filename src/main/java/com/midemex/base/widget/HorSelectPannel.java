/*
 * Horizontal row of coloured option cells bound to one settings key. bind fills the row from the
 * option group registered for the key and highlights the cell whose value matches the stored
 * setting. PanelClickListener is shared by all cells and moves selectedIndex and the highlight on
 * each click. commitSelection writes the selected option's value back under the same key.
 */
package com.midemex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midemex.R;
import com.midemex.data.Item;
import com.midemex.data.ItemGroup;
import com.midemex.data.Logger;
import com.midemex.manager.ConstRegistry;
import com.midemex.server.SettingsStore;

import java.util.ArrayList;
import java.util.List;

public class HorSelectPannel extends LinearLayout {

    /**
     * Cell colours, cycled by option index.
     */
    public static int[] colors = { 0xffcccc66, 0xff339966, 0xff996600, 0xff669999 };

    private LinearLayout contentLayout;
    private TextView titleView;
    private Context context;

    public OnClickListener itemClickListener = new PanelClickListener(this);

    private int lastIndex = 0;
    private String currentKey = "";
    /**
     * PanelClickListener writes this on a click; it indexes both items and data.items.
     */
    int selectedIndex = 0;

    private ItemGroup data = new ItemGroup();
    /**
     * Cells in option order, so a cell's tag equals its position here.
     */
    List items = new ArrayList();

    public HorSelectPannel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        initViews();
    }

    public HorSelectPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    public HorSelectPannel(Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    private void initViews() {
        View parent = View.inflate(context, R.layout.select_panel, this);
        contentLayout = (LinearLayout) parent.findViewById(R.id.content_ll);
        titleView = (TextView) parent.findViewById(R.id.title_tv);
    }

    public final void commitSelection() {
        // The range check skips the write when the group is empty.
        if (selectedIndex >= 0 && selectedIndex < data.items.size()) {
            String value = ((Item) data.items.get(selectedIndex)).value;
            Logger.logDebug();
            SettingsStore.put(currentKey, value);
        }
    }

    public final void bind(int titleId, String key, String value) {
        items.clear();
        contentLayout.removeAllViews();
        // Reset so that an unmatched stored value leaves the first option selected.
        selectedIndex = 0;
        currentKey = key;
        ConstRegistry constRegistry = ConstRegistry.getInstance();

        // The stored value, or the given default when nothing is stored.
        String curValue = SettingsStore.getString(key, value);
        titleView.setText(titleId);

        ItemGroup options = constRegistry.getConst(key);

        for (int i = 0; i < options.items.size(); i++) {
            Item item = (Item) options.items.get(i);
            Logger.logDebug();
            SelectGridItem view = new SelectGridItem(context);
            // The sixth option (i = 5) gets colors[1], since 5 % 4 = 1.
            view.setBackgroundColor(colors[i % colors.length]);

            // PanelClickListener reads this index back from the tag.
            view.setTag(i);
            view.setOnClickListener(itemClickListener);
            items.add(view);

            view.setLabel(item.display);

            // Zero width with weight 1 gives every cell an equal share of the row.
            contentLayout.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

            // If several options match, the last one becomes selectedIndex, while every match
            // keeps the highlight.
            if (item.value != null && item.value.equals(curValue)) {
                selectedIndex = i;

                view.setItemBackground(R.drawable.select_grid);
            }
        }

        // Stored only after the loop, so commitSelection indexes the same group the cells were
        // built from.
        data = options;
    }

}
