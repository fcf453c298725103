package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.ConversationExtra;
import com.umeng.fb.model.DataManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the feedback SDK's conversation store (outside code that can't be had), written
 * from its callers here. Conversations are kept on the device through DataManager; one object per
 * id is shared, so the screen and background syncs see the same replies.
 */
public class ConversationManager {
    private static final Map<String, Conversation> conversations = new HashMap<String, Conversation>();
    private final Context context;

    public ConversationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public Conversation getConversation(String id) {
        synchronized (conversations) {
            Conversation conversation = conversations.get(id);
            if (conversation == null) {
                conversation = new Conversation(context, id);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    public Conversation getDefaultConversation() {
        return getConversation(DataManager.getInstance(context).getDefaultConversationId());
    }

    public ConversationExtra getExtra() {
        return DataManager.getInstance(context).getUserInfo();
    }

    public void setExtra(ConversationExtra extra) {
        DataManager.getInstance(context).setUserInfo(extra);
    }
}
