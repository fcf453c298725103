package com.umeng.fb.util;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the feedback SDK's audio cleanup (outside code that can't be had), over the dirs of
 * com.umeng.fb.i.AudioUtil.
 */
public final class AudioUtil {
    /**
     * Frees the voice dir when the screen goes: recordings and decoded copies are deleted, the
     * opus files of the replies stay.
     */
    public static void release(Context context) {
        File[] files = new File(com.umeng.fb.i.AudioUtil.getVoiceDir(context)).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Deletes every file of one recording. */
    public static void removeAudio(Context context, String id) {
        String voiceDir = com.umeng.fb.i.AudioUtil.getVoiceDir(context);
        com.umeng.fb.i.AudioUtil.deleteFile(voiceDir + id + ".raw");
        com.umeng.fb.i.AudioUtil.deleteFile(voiceDir + id + ".wav");
        com.umeng.fb.i.AudioUtil.deleteFile(voiceDir + id + "cache.wav");
        com.umeng.fb.i.AudioUtil.deleteFile(com.umeng.fb.i.AudioUtil.getOpusDir(context) + id + ".opus");
    }
}
