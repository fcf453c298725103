/*
 * Strip of three buttons inflated from switch_list_layout. Each button gets its own click listener
 * class, built around this widget. The widget also holds an item group, a selected index starting
 * at 0, a package-private callback and a key.
 */
package com.midemex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.midemex.R;
import com.midemex.data.ItemGroup;

import java.util.ArrayList;

public class SwitchListWidget extends LinearLayout {

    private int selected = 0;

    private ItemGroup data = new ItemGroup();
    SwitchListCallback listener;
    private Context context;
    String key = "";

    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;

    private ArrayList buttons = new ArrayList();

    public SwitchListWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View root = View.inflate(context, R.layout.switch_list_layout, this);

        firstButton = (Button) root.findViewById(R.id.button1);
        secondButton = (Button) root.findViewById(R.id.button2);
        thirdButton = (Button) root.findViewById(R.id.button3);
        // Cleared first, so the list holds exactly these three buttons: index 0 is button1, 1 is
        // button2 and 2 is button3.
        buttons.clear();
        buttons.add(firstButton);
        buttons.add(secondButton);
        buttons.add(thirdButton);

        firstButton.setOnClickListener(new SwitchListFirstClickListener(this));
        secondButton.setOnClickListener(new SwitchListSecondClickListener(this));
        thirdButton.setOnClickListener(new SwitchListThirdClickListener(this));
    }

}
