package com.umeng.fb.b;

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
        this.recorder.recorder.startRecording();
        
        // Loops until stop() clears running or read returns -3 (invalid operation). Each pass
        // writes the whole buffer.
        while (this.recorder.running && -3 != recorder.recorder.read(data, 0, this.recorder.bufferSize))
        {
            try
            {
                fos.write(data);// add to file
                this.recorder.bytesRecorded += this.recorder.bufferSize;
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
            fos.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    final AudioRecorder recorder;
}
