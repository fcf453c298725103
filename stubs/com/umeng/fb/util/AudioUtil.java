package com.umeng.fb.util;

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

    /**
     * Frees the voice dir when the screen goes: recordings and decoded copies are deleted, the
     * opus files of the replies stay.
     */
    public static void release(Context context) {
        File[] files = new File(AudioUtil.getVoiceDir(context)).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Deletes every file of one recording. */
    public static void removeAudio(Context context, String id) {
        String voiceDir = AudioUtil.getVoiceDir(context);
        AudioUtil.deleteFile(voiceDir + id + ".raw");
        AudioUtil.deleteFile(voiceDir + id + ".wav");
        AudioUtil.deleteFile(voiceDir + id + "cache.wav");
        AudioUtil.deleteFile(AudioUtil.getOpusDir(context) + id + ".opus");
    }
}
