package com.umeng.fb.sync;

import android.content.Context;

import com.umeng.fb.ConversationManager;
import com.umeng.fb.ReplySyncListener;

import java.util.List;

/**
 * Stand-in for the feedback SDK's background syncer (outside code that can't be had), written
 * from its callers here. startSync syncs the chosen conversation; its listener hears of the result
 * only while the screen is in the foreground.
 */
public class ConversationSyncer {
    private static ConversationSyncer instance;
    private final Context context;
    private ReplySyncListener listener;
    private String conversationId;
    private volatile boolean foreground;

    private ConversationSyncer(Context context) {
        this.context = context;
    }

    public static synchronized ConversationSyncer getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ConversationSyncer(app);
        }
        return instance;
    }

    public void setListener(ReplySyncListener listener) {
        this.listener = listener;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public void startSync() {
        final ReplySyncListener target = listener;
        new ConversationManager(context).getConversation(conversationId).sync(new ReplySyncListener() {
            @Override
            public void onRepliesSent(List sentReplies) {
                if (foreground && target != null) {
                    target.onRepliesSent(sentReplies);
                }
            }

            @Override
            public void onRepliesReceived(List devReplies) {
                if (foreground && target != null) {
                    target.onRepliesReceived(devReplies);
                }
            }
        });
    }
}
