/*
 * Click handler bound to one reply item: each click asks the adapter's feedback agent to send that
 * item under the user id the agent reports.
 */
package com.umeng.fb.adapter;

import android.view.View;

import com.umeng.fb.model.ReplyItem;

final class MessageClickListener implements View.OnClickListener
{

    MessageClickListener(ReplyAdapter adapter, ReplyItem item)
    {
        owner = adapter;
        message = item;
    }

    @Override
    public final void onClick(View view)
    {
        owner.feedbackAgent.sendMessage(owner.feedbackAgent.getUserId(), message);
    }

    final ReplyAdapter owner;
    final ReplyItem message;
}
