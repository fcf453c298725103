/*
 * Horizontal row of star images; the count comes from the StarList count attribute.
 */
package com.midemex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.midemex.R;

import java.util.ArrayList;
import java.util.List;

public class StarList extends LinearLayout {

    private int count = 0;
    private List stars = new ArrayList();
    private Context context;

    public StarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StarList);
        // A missing attribute gives 0, so no stars are built.
        count = array.getInt(R.styleable.StarList_count, 0);
        array.recycle();

        buildStars();
    }

    /**
     * This constructor builds nothing, so the row stays empty.
     */
    public StarList(Context context) {
        super(context);
        this.context = context;
    }

    private void buildStars() {

        // Clearing both the children and the list keeps them in step when stars are rebuilt.
        removeAllViews();
        stars.clear();

        setOrientation(LinearLayout.HORIZONTAL);

        for (int i = 0; i < count; i++) {
            ImageView star = new ImageView(context);
            // Every star starts with the empty-star background.
            star.setBackgroundResource(R.drawable.empty_start);
            addView(star);
            stars.add(star);
        }

    }

}
