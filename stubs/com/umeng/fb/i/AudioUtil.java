package com.umeng.fb.i;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the feedback SDK's audio file helpers (outside code that can't be had). Recordings
 * (raw, wav, decoded cache wav) go to the voice dir, encoded replies to the opus dir; both paths
 * end with a separator so a name can be appended.
 */
public final class AudioUtil {
    public static String getVoiceDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/feedback/voice/";
    }

    public static String getOpusDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/feedback/opus/";
    }

    public static void ensureDirectory(String path) {
        new File(path).mkdirs();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
