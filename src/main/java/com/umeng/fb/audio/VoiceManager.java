/*
 * Single entry point for voice recording and playback. For recording, startRecording names a clip
 * and starts AudioRecorder, and stopRecording stops it and hands the raw file to VoiceConverter,
 * which produces the opus. For playback, playFile decodes an opus to a cache wav, PlayingCallback
 * starts an AudioPlayer on convertThread, and isPlaying reports whether that thread is set until
 * stopPlayback clears it.
 */
package com.umeng.fb.audio;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.fb.util.AudioUtil;
import com.umeng.fb.util.Logger;

import java.io.File;

/**
 * Manages recording
 */
public class VoiceManager
{
    private boolean recording;
    private String  currentName;
    private Context context;
    private static VoiceManager instance;
    private AudioRecorder recorder;
    Thread convertThread;
    AudioPlayer player;
    private VoiceConverter converter;
    final String logTag = VoiceManager.class.getName();

    /**
     * Ctor.
     */
    private VoiceManager(Context context)
    {
        this.context = context;
        recorder = new AudioRecorder();
        converter = new VoiceConverter(context);
        converter.setCallback(new PlayingCallback(this));
    }

    /**
     * Gets single instance.
     */
    public static VoiceManager getInstance(Context context)
    {
        // Not synchronized; the first caller's context is kept and later contexts are ignored.
        if (instance == null)
        {
            instance = new VoiceManager(context);
        }
        return instance;
    }

    /**
     * Checks recording.
     */
    public final boolean isRecording()
    {
        return this.recording;
    }

    /**
     * Starts.
     */
    public final boolean startRecording(String name)
    {
        AudioUtil.ensureDirectory(AudioUtil.getVoiceDir(context));
        // Kept for stopRecording, which rebuilds the raw path from it.
        currentName = name;
        String rawPath = AudioUtil.getVoiceDir(context) + name + ".raw";
        String wavPath = AudioUtil.getVoiceDir(context) + name + ".wav";
        recording = recorder.start2(rawPath, wavPath);
        return this.recording;
    }

    /**
     * Stops.
     */
    public final int stopRecording()
    {
        // leng is the recorder's buffer size, or -1 if it was still reported as state 1; a missing
        // raw file also yields -1 and starts no conversion.
        int leng = recorder.stop();
        recording = false;
        String rawname = AudioUtil.getVoiceDir(context) + currentName + ".raw";
        if (!new File(rawname).exists())
        {
            leng = -1;
        }
        else
        {
            this.converter.pcmToWav(currentName, leng);
        }
        return leng;
    }

    /**
     * Plays.
     */
    public final void playFile(String wavPath)
    {
        if (!TextUtils.isEmpty(wavPath))
        {
            converter.decodeToWav(wavPath);
        }
    }

    /**
     * Cancels recording.
     */
    public final void cancelRecording()
    {
        recorder.stop();
        recording = false;
    }

    /**
     * Gets seconds recorded.
     */
    public final float getRecordSeconds()
    {
        // Capped at 60; below that the value is whole seconds, e.g. 100000 recorded bytes gives 3.
        return recorder.getRecordedSeconds() <= 60L ? this.recorder.getRecordedSeconds() : 60.0F;
    }

    /**
     * Gets recording state.
     */
    public final boolean isActive()
    {
        return this.recorder.isRecording();
    }

    /**
     * Stops play.
     */
    public final void stopPlayback()
    {
        try
        {
            if (convertThread != null)
            {
                // Releasing the track first makes the looping play() end; the thread is also
                // interrupted and dropped, so isPlaying turns false.
                this.player.stop();
                this.convertThread.interrupt();
                this.convertThread = null;
            }
        }
        catch (Exception e)
        {
            Logger.logError();
        }
    }

    /**
     * Gets playing state.
     */
    public final boolean isPlaying()
    {
        return this.convertThread != null;
    }
}
