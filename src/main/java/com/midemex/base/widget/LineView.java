/*
 * Two-text row, title and content, whose texts come from the LineView styleable attributes and
 * fill an inflated line_layout.
 */
package com.midemex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midemex.R;
import com.midemex.data.StringUtils;

public class LineView extends LinearLayout {

    private String title;
    private CharSequence content;
    private Context context;
    private TextView titleView;
    private TextView contentView;

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read into fields and the array is recycled before inflation.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineView);

        title = ta.getString(R.styleable.LineView_title);
        content = ta.getString(R.styleable.LineView_content);
        ta.recycle();
        this.context = context;

        View parentView = inflate(context, R.layout.line_layout, this);
        titleView = (TextView) parentView.findViewById(R.id.line_title);
        contentView = (TextView) parentView.findViewById(R.id.line_content);

        // An empty or absent title leaves whatever text the layout defines.
        if (!(StringUtils.isEmpty(title))) {
            titleView.setText(title);
        }
        // An empty content string still replaces the layout's text; only a missing one leaves it.
        if (content != null) {
            contentView.setText(content);
        }

    }

}
