package com.umeng.fb.model;

import android.content.Context;

import com.umeng.fb.ReplySyncListener;
import com.umeng.fb.net.ReplyUploader;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the feedback SDK's conversation (outside code that can't be had), written from its
 * callers here: the replies of one conversation, kept on the device. sync sends the replies the
 * server lacks and adds the developer replies it holds, on a background thread.
 */
public class Conversation {
    private final Context context;
    private final String id;
    private final List<ReplyItem> replies = new ArrayList<ReplyItem>();
    private final Object syncLock = new Object();

    public Conversation(Context context, String id) {
        this.context = context;
        this.id = id;
        JSONArray stored = DataManager.getInstance(context).loadReplies(id);
        for (int i = 0; i < stored.length(); i++) {
            replies.add(ReplyItem.fromJson(stored.optJSONObject(i)));
        }
    }

    public String getId() {
        return id;
    }

    public synchronized List<ReplyItem> getReplyList() {
        return new ArrayList<ReplyItem>(replies);
    }

    /**
     * Adds a reply of the user; for contentType "audio_reply" replyId also names the audio.
     */
    public void addReply(String content, String replyId, String contentType, float audioDuration) {
        synchronized (this) {
            replies.add(new ReplyItem(content, replyId, contentType, "user_reply", audioDuration));
        }
        save();
    }

    public void sync(final ReplySyncListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ReplyItem> sent = new ArrayList<ReplyItem>();
                List<ReplyItem> received = new ArrayList<ReplyItem>();
                ReplyUploader uploader = new ReplyUploader(context);
                String userId = DataManager.getInstance(context).getUserId();
                // One sync at a time, so no reply is sent or added twice.
                synchronized (syncLock) {
                    for (ReplyItem reply : getReplyList()) {
                        if (!reply.sent && uploader.sendReply(userId, id, reply)) {
                            reply.sent = true;
                            sent.add(reply);
                        }
                    }
                    for (ReplyItem reply : uploader.fetchDevReplies(userId, id)) {
                        if (find(reply.id) == null) {
                            synchronized (Conversation.this) {
                                replies.add(reply);
                            }
                            received.add(reply);
                        }
                    }
                    save();
                }
                if (listener != null) {
                    listener.onRepliesSent(sent);
                    listener.onRepliesReceived(received);
                }
            }
        }).start();
    }

    public synchronized void save() {
        JSONArray array = new JSONArray();
        try {
            for (ReplyItem reply : replies) {
                array.put(reply.toJson());
            }
        } catch (JSONException e) {
            return;
        }
        DataManager.getInstance(context).saveReplies(id, array);
    }

    private synchronized ReplyItem find(String replyId) {
        for (ReplyItem reply : replies) {
            if (reply.id.equals(replyId)) {
                return reply;
            }
        }
        return null;
    }
}
