package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

import com.umeng.fb.a.ReplyAdapter;
import com.umeng.fb.e.ReplyItem;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DataManager;
import com.umeng.fb.net.ReplyUploader;

/**
 * Stand-in for the feedback SDK's agent (outside code that can't be had), written from its
 * callers here: a() is the default conversation, c() opens it in ConversationActivity.
 */
public class a_2 {
    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    public Conversation a() {
        return new ConversationManager(context).getDefaultConversation();
    }

    public void c() {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra("conversation_id", a().getId());
        context.startActivity(intent);
    }

    public String getUserId() {
        return DataManager.getInstance(context).getUserId();
    }

    /**
     * Sends one reply of the default conversation again, off the UI thread, and refreshes the
     * list once it is on the server.
     */
    public void sendMessage(final String userId, final ReplyItem item) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Conversation conversation = a();
                if (new ReplyUploader(context).sendReply(userId, conversation.getId(), item)) {
                    item.sent = true;
                    conversation.save();
                    ReplyAdapter.getHandler().sendEmptyMessage(0);
                }
            }
        }).start();
    }
}
