/*
 * Row holder adding a duration label to the base views; the adapter is stored both as owner and
 * owner3.
 */
package com.umeng.fb.adapter;

import android.widget.TextView;

final class OtherViewHolder extends BaseViewHolder
{

    private OtherViewHolder(ReplyAdapter adapter)
    {
        super(adapter, (byte)0);
        owner3 = adapter;
    }

    OtherViewHolder(ReplyAdapter adapter, byte byte0)
    {
        this(adapter);
    }

    TextView durationView;
    final ReplyAdapter owner3;
}
