package com.umeng.fb.sync;

import android.content.Context;

import com.umeng.fb.ConversationManager;
import com.umeng.fb.c_2;

import java.util.List;

/**
 * Stand-in for the feedback SDK's background syncer (outside code that can't be had), written
 * from its callers here. startSync syncs the chosen conversation; its listener hears of the result
 * only while the screen is in the foreground.
 */
public class ConversationSyncer {
    private static ConversationSyncer instance;
    private final Context context;
    private c_2 listener;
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

    public void setListener(c_2 listener) {
        this.listener = listener;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public void startSync() {
        final c_2 target = listener;
        new ConversationManager(context).getConversation(conversationId).sync(new c_2() {
            @Override
            public void a(List sentReplies) {
                if (foreground && target != null) {
                    target.a(sentReplies);
                }
            }

            @Override
            public void b(List devReplies) {
                if (foreground && target != null) {
                    target.b(devReplies);
                }
            }
        });
    }
}
