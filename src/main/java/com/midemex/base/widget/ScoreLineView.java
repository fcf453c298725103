/*
 * Row that shows a title and a two-part score, left and right, from an inflated score_line_layout.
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

public class ScoreLineView extends LinearLayout {

    private String title;
    private Context context;
    private TextView titleView;
    private TextView leftScoreView;
    private TextView rightScoreView;

    public ScoreLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reuses the LineView attribute set, so the title comes from the same title attribute.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineView);

        title = ta.getString(R.styleable.LineView_title);
        ta.recycle();

        this.context = context;

        View parentView = inflate(context, R.layout.score_line_layout, this);
        titleView = (TextView) parentView.findViewById(R.id.line_title);
        leftScoreView = (TextView) parentView.findViewById(R.id.line_content_one);
        rightScoreView = (TextView) parentView.findViewById(R.id.line_content_two);

        // An empty or absent title leaves the layout's text.
        if (!(StringUtils.isEmpty(title))) {
            titleView.setText(title);
        }

        // Starts at 0:0, with the left part and its colon in red and the right part in black.
        leftScoreView.setText("0:");
        leftScoreView.setTextColor(context.getResources().getColor(R.color.red));
        rightScoreView.setText("0");
        rightScoreView.setTextColor(context.getResources().getColor(R.color.black));

    }

}
