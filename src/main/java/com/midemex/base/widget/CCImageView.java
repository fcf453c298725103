/*
 * ImageView that passes its inflation constructor straight to the superclass and adds only a
 * private flag and an empty int array.
 */
package com.midemex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CCImageView extends ImageView {

    private boolean selected = false;
    private int[] values = {};

    public CCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
