/*
 * Controls a 16000 Hz recording session: start2 opens an AudioRecord and spawns a RecordTask
 * thread that writes raw bytes to the static rawPath and adds to bytesRecorded, while stop()
 * clears running and releases the recorder. Both the caller and the RecordTask call stop(), so it
 * is synchronized and tolerates a recorder that is already cleared.
 */
package com.umeng.fb.audio;

import android.media.AudioRecord;

/**
 * Audio Recorder manages audio recording process.
 */
public class AudioRecorder
{
    AudioRecord recorder;
    long bytesRecorded;
    private static String wavPath;
    private final String logTag = AudioRecorder.class.getName();
    static String rawPath;
    int bufferSize = 0;
    boolean running = false;

    /**
     * Stops recording.
     * return 所有的buffer
     */
    protected final synchronized int stop()
    {
        this.running = false;
        if (this.recorder != null)
        {
            // While the recorder reports recording state 1 it is left unreleased and -1 is
            // returned instead of the buffer size.
            if (1 == this.recorder.getRecordingState())
            {
                return -1;
            }
            
            this.recorder.stop();
            this.recorder.release();
            this.recorder = null;
        }
       
        return this.bufferSize;
    }

    /**
     * Starts.
     */
    protected final synchronized boolean start2(String rawfileName, String wavfileName)
    {
        // Static so that RecordTask, which only holds the instance, reads the raw path from the
        // class.
        AudioRecorder.rawPath = rawfileName;
        AudioRecorder.wavPath = wavfileName;
        bufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
        bufferSize *= 2;
        boolean startSuccess = false;
        
        // getMinBufferSize reports errors as negative values
        if (this.bufferSize < 0)
        {
        	startSuccess = false;
        }
        else
        {
            this.recorder = new AudioRecord(1, 16000, 16, 2, this.bufferSize);
            int state = this.recorder.getState();
            startSuccess = (state == 1);
            if (!startSuccess)
            {
                this.recorder.release();
                this.recorder = null;
            }
        }
        
        if (startSuccess)
        {
            this.running = true;
            this.bytesRecorded = 0L;
            new Thread(new RecordTask(this)).start();
        }
        return startSuccess;
    }

    /**
     * Gets recording state.
     */
    protected final boolean isRecording()
    {
        return this.recorder.getRecordingState() != 1;
    }

    public final long getRecordedSeconds()
    {
        // That is 32000 bytes per second: 96000 bytes gives 3 seconds, and integer division drops
        // any fraction.
        return this.bytesRecorded / 16000L / 2L;
    }
}
