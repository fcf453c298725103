package com.umeng.fb.net;

import android.content.Context;
import android.util.Base64;

import com.umeng.fb.model.ReplyItem;
import com.umeng.fb.util.AudioUtil;
import com.umeng.fb.model.DataManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the feedback SDK's network client (outside code that can't be had), written from
 * its callers here. The feedback server can't be had either: the calls go to Server below, a
 * plain in-process stand-in that keeps what it is sent and hands out the developer replies it
 * holds.
 */
public class ReplyUploader {
    private final Context context;

    public ReplyUploader(Context context) {
        this.context = context;
    }

    /** Sends the user info (contact) of this device's user. */
    public void upload(JSONObject userInfo) {
        Server.userInfo.put(DataManager.getInstance(context).getUserId(), userInfo);
    }

    /** Sends a reply; a voice reply goes with its whole Opus file, and not before that is written. */
    public boolean sendReply(String userId, String conversationId, ReplyItem reply) {
        try {
            JSONObject json = reply.toJson();
            json.put("user_id", userId);
            json.put("conversation_id", conversationId);
            if (reply.voicePath != null) {
                File opus = new File(AudioUtil.getOpusDir(context) + reply.voicePath + ".opus");
                if (!opus.isFile()) {
                    return false;
                }
                byte[] audio = new byte[(int) opus.length()];
                DataInputStream in = new DataInputStream(new FileInputStream(opus));
                try {
                    in.readFully(audio);
                } finally {
                    in.close();
                }
                json.put("audio", Base64.encodeToString(audio, Base64.NO_WRAP));
            }
            Server.userReplies.add(json);
            return true;
        } catch (JSONException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
    }

    public List<ReplyItem> fetchDevReplies(String userId, String conversationId) {
        List<ReplyItem> result = new ArrayList<ReplyItem>();
        synchronized (Server.devReplies) {
            for (JSONObject json : Server.devReplies) {
                result.add(ReplyItem.fromJson(json));
            }
        }
        return result;
    }

    /**
     * The stand-in server: one developer inbox. It holds no developer replies until the developer
     * side writes one with reply.
     */
    public static final class Server {
        public static final List<JSONObject> userReplies = Collections.synchronizedList(new ArrayList<JSONObject>());
        public static final Map<String, JSONObject> userInfo = Collections.synchronizedMap(new HashMap<String, JSONObject>());
        public static final List<JSONObject> devReplies = Collections.synchronizedList(new ArrayList<JSONObject>());

        public static void reply(String content) throws JSONException {
            devReplies.add(new JSONObject().put("id", "D" + devReplies.size()).put("content", content)
                    .put("content_type", "text_reply").put("reply_type", "dev_reply"));
        }
    }
}
