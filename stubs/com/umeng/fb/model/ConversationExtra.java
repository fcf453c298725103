package com.umeng.fb.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the feedback SDK's user info (outside code that can't be had), written from its
 * callers here: the contact entries, contact type key to value.
 */
public class ConversationExtra {
    private Map<String, String> contact;

    public Map<String, String> getContact() {
        return contact;
    }

    public void setContact(Map<String, String> contact) {
        this.contact = contact;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (contact != null) {
                json.put("contact", new JSONObject(contact));
            }
        } catch (JSONException e) {
            // a map of strings always converts
        }
        return json;
    }

    static ConversationExtra fromJson(JSONObject json) {
        ConversationExtra extra = new ConversationExtra();
        JSONObject contactJson = json.optJSONObject("contact");
        if (contactJson != null) {
            Map<String, String> map = new HashMap<String, String>();
            for (Iterator<String> keys = contactJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, contactJson.optString(key));
            }
            extra.setContact(map);
        }
        return extra;
    }
}
