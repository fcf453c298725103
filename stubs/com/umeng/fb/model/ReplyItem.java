package com.umeng.fb.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the feedback SDK's reply (outside code that can't be had), written from its
 * callers here. A voice reply's id names its audio, so voicePath holds the id for it and is null
 * for text.
 */
public class ReplyItem {
    public final String id;
    public final String content;
    public final String contentType;
    public final String replyType;
    public final float audioDuration;
    public final String voicePath;
    /** True once the server has the reply; developer replies come from it. */
    public volatile boolean sent;

    public ReplyItem(String content, String id, String contentType, String replyType, float audioDuration) {
        this.content = content;
        this.id = id;
        this.contentType = contentType;
        this.replyType = replyType;
        this.audioDuration = audioDuration;
        this.voicePath = "audio_reply".equals(contentType) ? id : null;
        this.sent = "dev_reply".equals(replyType);
    }

    public boolean isDevReply() {
        return "dev_reply".equals(replyType);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("content", content);
        json.put("content_type", contentType);
        json.put("reply_type", replyType);
        json.put("audio_duration", (double) audioDuration);
        json.put("sent", sent);
        return json;
    }

    public static ReplyItem fromJson(JSONObject json) {
        ReplyItem item = new ReplyItem(json.optString("content"), json.optString("id"),
                json.optString("content_type", "text_reply"), json.optString("reply_type", "dev_reply"),
                (float) json.optDouble("audio_duration", 0));
        item.sent = json.optBoolean("sent", true);
        return item;
    }
}
