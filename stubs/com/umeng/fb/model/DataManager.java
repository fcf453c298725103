package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the feedback SDK's device store (outside code that can't be had), written from its
 * callers here. Everything lives in one SharedPreferences file, so any instance sees the same
 * data: the user id, the default conversation id, the user info and each conversation's replies.
 */
public class DataManager {
    private final SharedPreferences prefs;

    private DataManager(Context context) {
        prefs = context.getSharedPreferences("feedback", Context.MODE_PRIVATE);
    }

    public static DataManager getInstance(Context context) {
        return new DataManager(context);
    }

    public synchronized String getUserId() {
        return getOrCreate("user_id", "U");
    }

    public synchronized String getDefaultConversationId() {
        return getOrCreate("default_conversation", "C");
    }

    public ConversationExtra getUserInfo() {
        try {
            return ConversationExtra.fromJson(new JSONObject(prefs.getString("user_info", "{}")));
        } catch (JSONException e) {
            return new ConversationExtra();
        }
    }

    public void setUserInfo(ConversationExtra info) {
        prefs.edit().putString("user_info", info.toJson().toString()).commit();
    }

    JSONArray loadReplies(String conversationId) {
        try {
            return new JSONArray(prefs.getString("conversation_" + conversationId, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    void saveReplies(String conversationId, JSONArray replies) {
        prefs.edit().putString("conversation_" + conversationId, replies.toString()).commit();
    }

    private String getOrCreate(String key, String prefix) {
        String value = prefs.getString(key, null);
        if (value == null) {
            value = prefix + UUID.randomUUID().toString();
            prefs.edit().putString(key, value).commit();
        }
        return value;
    }
}
