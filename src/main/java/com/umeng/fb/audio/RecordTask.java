package com.umeng.fb.audio;

import android.media.AudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class RecordTask implements Runnable
{

    RecordTask(AudioRecorder recorder)
    {
        this.recorder = recorder;
    }

    /**
     * Runs record.
     */
    @Override
    public final void run()
    {
        // Kept here, since stop() may clear the field at any time; a released recorder's read
        // returns -3, which ends the loop.
        AudioRecord record = recorder.recorder;
        if (recorder.recorder == null)
        {
            return;
        }
        if (recorder.recorder == null)
        {
            return;
        }
        
        byte data[] = new byte[recorder.bufferSize];
        
        FileOutputStream fos = null;
        File file;
        try
        {
        	// 存入到raw文件中
		     file = new File(AudioRecorder.rawPath);
		     // An existing raw file is replaced, not appended to.
		     if (file.exists())
		     {
		    	 file.delete();
		     }
		     fos = new FileOutputStream(file);
        }
		catch (Exception e2)
		{
		    e2.printStackTrace();
		}
    
        // Recording starts on this worker thread, after the output file is opened.
        record.startRecording();
        
        // Loops until stop() clears running or read returns -3 (invalid operation), and not at all
        // without an output file. Each pass writes the bytes read.
        int read;
        while (fos != null && this.recorder.running && -3 != (read = record.read(data, 0, this.recorder.bufferSize)))
        {
            try
            {
                if (read > 0)
                {
                    fos.write(data, 0, read);// add to file
                    this.recorder.bytesRecorded += read;
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
                break;
            }
        }
        // The recorder is stopped and released from this thread once the loop ends.
        this.recorder.stop();
        try
        {
            if (fos != null)
                fos.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    final AudioRecorder recorder;
}
