/*
 * FrameLayout that, on its first layout pass, gives top-left gravity to any child without one,
 * then lays out as usual.
 */
package com.midemex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class WFrameLayout extends FrameLayout {

    /**
     * Set after the first pass so the gravity change runs once; children added later keep
     * unspecified gravity.
     */
    private boolean laidOut = false;

    public WFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int count = getChildCount();

        // on the first layout, children without gravity get top-left gravity
        for (int i = 0; !laidOut && i < count; i++) {
            final View child = getChildAt(i);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();

            // UNSPECIFIED_GRAVITY (-1) is the value FrameLayout params hold when no gravity was set.
            if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                // Reassigning the params makes the child pick up the changed gravity.
                child.setLayoutParams(lp);
            }
        }

        laidOut = true;

        // Runs after the gravity change, so this pass already places children with it.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only delegates, so measuring is unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
