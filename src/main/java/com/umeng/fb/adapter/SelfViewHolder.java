/*
 * Row holder adding a bubble, a duration label and a second avatar view whose background
 * PlayClickListener casts to an AnimationDrawable and animates.
 */
package com.umeng.fb.adapter;

import android.view.View;
import android.widget.TextView;

final class SelfViewHolder extends BaseViewHolder
{

    private SelfViewHolder(ReplyAdapter adapter)
    {
        super(adapter, (byte)0);
        owner2 = adapter;
    }

    SelfViewHolder(ReplyAdapter adapter, byte byte0)
    {
        this(adapter);
    }

    View bubbleView;
    View avatarView2;
    TextView durationView;
    final ReplyAdapter owner2;
}
