/*
 * Titled list widget that inflates a layout holding a ListView and a title. A SingleChoiceAdapter
 * built on this widget backs the list, and item clicks go to an ItemClickListener that is also
 * given this widget. Package-private fields hold the item group, the selected index, an optional
 * selection listener, a click count, a picked index and a clipboard manager.
 */
package com.midemex.base.widget;

import android.content.Context;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midemex.R;
import com.midemex.data.ItemGroup;

public class SingleChoiceList extends LinearLayout {

    ItemGroup data = new ItemGroup();
    int selectedIndex = 0;
    SelectionListener selectionListener = null;

    private String key = "";

    Context context;
    private View root;
    private ListView listView;
    private TextView titleView;
    private SingleChoiceAdapter adapter;
    int clickCount = 0;
    /**
     * -1 means no item has been picked yet.
     */
    int pickedIndex = -1;

    ClipboardManager clipboard;

    public SingleChoiceList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        initViews();
    }

    public SingleChoiceList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();

    }

    private void initViews() {

        root = View.inflate(context, R.layout.single_choice_list, this);
        listView = (ListView) root.findViewById(R.id.listview);
        titleView = (TextView) root.findViewById(R.id.titile_tip);

        adapter = new SingleChoiceAdapter(this, context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));

    }

    /** Restarts the count of clicks on one item that unlocks the build details. */
    void clearTestState() {
        clickCount = 0;
    }

}
