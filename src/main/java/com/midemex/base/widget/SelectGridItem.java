/*
 * Single labelled cell inflated from select_grid_item; callers set its text and swap its label's
 * background to mark selection.
 */
package com.midemex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midemex.R;

public class SelectGridItem extends LinearLayout {

    private TextView label;
    private View root;
    private Context context;

    public SelectGridItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SelectGridItem(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SelectGridItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Inflates into this view and keeps the label, which setItemBackground and setLabel both work
     * on.
     */
    private void init() {
        root = View.inflate(context, R.layout.select_grid_item, this);
        label = (TextView) root.findViewById(R.id.grid_item);
    }

    public final void setItemBackground(int res) {
        // -1 is a sentinel for no background; any other value is used as a drawable resource id,
        // as HorSelectPannel does with select_grid.
        if (res == -1) {
            label.setBackgroundDrawable(null);
        } else {

            label.setBackgroundResource(res);
        }
    }

    public final void setLabel(String label) {

        this.label.setText(label + "");

    }
}
