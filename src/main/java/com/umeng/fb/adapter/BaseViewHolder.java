/*
 * Holds the views of one reply row and its owning ReplyAdapter; the byte-taking constructor just
 * forwards to the private one.
 */
package com.umeng.fb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class BaseViewHolder
{

    private BaseViewHolder(ReplyAdapter adapter)
    {
        owner = adapter;
    }

    BaseViewHolder(ReplyAdapter adapter, byte byte0)
    {
        this(adapter);
    }

    ImageView avatarView;
    TextView textView;
    View progressView;
    View animView;
    final ReplyAdapter owner;
}
