/*
 * Front for the ConvertTask pipeline: its two entry points reset the shared pendingCount and start
 * a task, the tasks call back into encodeOpus and decodeOpus on their worker threads, and
 * OPUS_TO_WAVE results go to the registered PlayCallback.
 */
package com.umeng.fb.audio;

import android.content.Context;

import com.umeng.fb.util.AudioUtil;
import com.umeng.fb.opus.OpusTool;

import java.io.File;

public class VoiceConverter
{

    /**
     * Ctor.
     */
    public VoiceConverter(Context context)
    {
        this.context = context;
        this.opusTool = new OpusTool(context);
    }

    /**
     * Decodes opus to wav file.
     */
    public final void decodeToWav(String amrFileName)
    {
        this.pendingCount = 0;
        new ConvertTask(this, amrFileName, -1, ConvertType.OPUS_TO_WAVE).execute(new Void[0]);
    }

    /**
     * Converts pcm to Wav file.
     */
    public final void pcmToWav(String name, int bufferSize)
    {
        this.pendingCount = 0;
        new ConvertTask(this, name, bufferSize, ConvertType.PCM_TO_WAVE).execute(new Void[0]);
    }

    /**
     * Decodes Opus.
     */
    public final int decodeOpus(String srcName, String detName)
    {
        int not_use = -1;
        // An existing destination is reused: decoding is skipped and -1 returned, which
        // ConvertTask ignores for this stage.
        if (!new File(detName).exists())
        {
            not_use = this.opusTool.decode(srcName, detName);
        }
        return not_use;
    }

    /**
     * Encodes to Opus.
     */
    final int encodeOpus(String srcName, String detName)
    {
        // If the wav is not there yet, waits 300 ms once and then encodes regardless.
        if(!AudioUtil.fileExists(srcName))
        {
        	// 文件不存在时稍作延时
        	try
    		{
    			Thread.sleep(300);
    		}
    		catch (InterruptedException e)
    		{
    			e.printStackTrace();
    		}
        }

        return this.opusTool.encode(srcName, detName);
    }

    /**
     * Sets callback.
     */
    public final void setCallback(PlayCallback callback)
    {
        // Must be set before a decodeToWav task finishes, since onPostExecute calls it without a
        // null check.
        this.callback = callback;
    }

    Context context;
    PlayCallback callback;
    int pendingCount;
    final String logTag = VoiceConverter.class.getName();
    private OpusTool opusTool;
    private final int maxRetries = 5;
}
