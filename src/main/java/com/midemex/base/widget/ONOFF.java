/*
 * Settings row that shows a title and an on/off text for one boolean setting. bind loads the value
 * stored under a key and shows the matching text. A click on the text goes to a
 * SwitchToggleListener made with this row. commit writes the on flag back under the same key.
 */
package com.midemex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midemex.R;
import com.midemex.data.Logger;
import com.midemex.server.SettingsStore;

import java.util.Random;

public class ONOFF extends LinearLayout {

    /**
     * Background colours; each instance picks one at random.
     */
    public static int[] colors = { 0xffcccc66, 0xff339966, 0xff996600, 0xff669999 };

    private TextView titleView;
    private Context context;
    TextView contentView;

    boolean on = false;
    private String key = "";

    /**
     * Seeded with the current time when the instance is created.
     */
    private Random random = new Random(System.currentTimeMillis());

    public ONOFF(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        initViews();
    }

    public ONOFF(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    public ONOFF(Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    private void initViews() {
        View parent = View.inflate(context, R.layout.on_off_layout, this);
        titleView = (TextView) parent.findViewById(R.id.title_tv);
        contentView = (TextView) parent.findViewById(R.id.content_ll);
        int rand = random.nextInt();
        // A negative draw is negated before the remainder: -7 becomes 7, and 7 % 4 = 3 picks the
        // fourth colour.
        if (rand < 0) {
            rand = -rand;
        }
        int color = colors[rand % colors.length];
        contentView.setBackgroundColor(color);
        contentView.setOnClickListener(new SwitchToggleListener(this));
    }

    public final void commit() {
        Logger.logDebug();
        // Writes under whatever key the last bind set, so bind must come first.
        SettingsStore.put(key, on);
    }

    public final void bind(int titleId, String key, boolean defaultValue) {
        this.key = key;

        // bind only reads; nothing is saved until commit.
        on = SettingsStore.getBoolean(key, defaultValue);
        Logger.logDebug();

        titleView.setText(titleId);
        if (on) {
            contentView.setText(R.string.switch_on);
        } else {
            contentView.setText(R.string.switch_off);
        }
    }

}
