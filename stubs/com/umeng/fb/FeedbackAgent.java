package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

import com.umeng.fb.adapter.ReplyAdapter;
import com.umeng.fb.model.ReplyItem;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DataManager;
import com.umeng.fb.net.ReplyUploader;

/**
 * Stand-in for the feedback SDK's agent (outside code that can't be had), written from its
 * callers here: getDefaultConversation() is the default conversation, openConversation() opens
 * it in ConversationActivity.
 */
public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public Conversation getDefaultConversation() {
        return new ConversationManager(context).getDefaultConversation();
    }

    public void openConversation() {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra("conversation_id", getDefaultConversation().getId());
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
                Conversation conversation = getDefaultConversation();
                if (new ReplyUploader(context).sendReply(userId, conversation.getId(), item)) {
                    item.sent = true;
                    conversation.save();
                    ReplyAdapter.getHandler().sendEmptyMessage(0);
                }
            }
        }).start();
    }
}
