/*
 * Button-like layout with a centred caption and a "new" tag view that callers show or hide. The
 * caption comes from android:text in XML, or later from a string resource through setText.
 */
package com.midemex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midemex.R;
import com.midemex.data.StringUtils;

public class NewButton extends RelativeLayout {

    private String text;

    private View root;
    private TextView contentView;
    private TextView newTagView;

    protected Context context;

    public NewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NewButton);
        // Read before initViews, which applies it.
        text = array.getString(R.styleable.NewButton_android_text);

        array.recycle();

        initViews();

    }

    /**
     * An instance built in code has no text, so the layout's own caption stays until setText.
     */
    public NewButton(Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    private void initViews() {
        root = View.inflate(context, R.layout.new_button, this);
        contentView = (TextView) root.findViewById(R.id.new_btn_content_tv);
        contentView.setGravity(Gravity.CENTER);
        newTagView = (TextView) root.findViewById(R.id.new_btn_new_tv);
        newTagView.setGravity(Gravity.CENTER_VERTICAL);

        // A null or empty text leaves the layout's caption.
        if (!StringUtils.isEmpty(text)) {
            contentView.setText(text);
        }
    }

    public final void showNewTag() {
        newTagView.setVisibility(View.VISIBLE);
    }

    /**
     * GONE, unlike INVISIBLE, also frees the tag's space in the layout.
     */
    public final void hideNewTag() {
        newTagView.setVisibility(View.GONE);
    }

    /**
     * Takes a string resource id; the resolved string is stored so the field matches the shown
     * caption.
     */
    public final void setText(int text) {
        this.text = context.getString(text);

        if (contentView != null) {
            contentView.setText(this.text);
        }
    }

}
