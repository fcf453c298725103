/*
 * Labelled checkbox row inflated from switch_button; checkbox changes go to a
 * SwitchCheckedListener made with this widget. It also holds a package-private checked flag,
 * starting false, and a key.
 */
package com.midemex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midemex.R;

public class SwitchButton extends LinearLayout {

    private TextView label;
    private CheckBox checkBox;
    private View root;
    private Context context;

    boolean checked = false;
    private String key = "";

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        initViews();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();

    }

    private void initViews() {
        root = View.inflate(context, R.layout.switch_button, this);
        checkBox = (CheckBox) root.findViewById(R.id.checkbox);
        label = (TextView) root.findViewById(R.id.titile_tip);
        // Set only after both views are found, so the listener is attached to the inflated
        // checkbox.
        checkBox.setOnCheckedChangeListener(new SwitchCheckedListener(this));
    }

}
