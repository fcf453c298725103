/*
 * Streams the bytes of one audio file to an AudioTrack in blocking chunks, so play() has to run on
 * a worker thread, which PlaybackRunnable provides. When the file is exhausted, or reading fails
 * while the track is still set, it posts message 0 to ReplyAdapter's playback handler, which
 * resets the rows and stops the VoiceManager. stop() may be called from another thread to end a
 * running play().
 */
package com.umeng.fb.audio;

import android.media.AudioTrack;
import android.os.Message;

import com.umeng.fb.adapter.ReplyAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class AudioPlayer
{

    public AudioPlayer(String fileName)
    {
        logTag = AudioPlayer.class.getName();
        path = fileName;
    }

    protected final void play()
    {
        File file = new File(path);
        // The track's buffer is twice the reported minimum, while each read fills only one
        // minimum-sized chunk.
        int i = AudioTrack.getMinBufferSize(16000, 4, 2);
        byte abyte0[] = new byte[i];
        track = new AudioTrack(3, 16000, 4, 2, i * 2, 1);
        FileInputStream fileinputstream = null;
        try
        {
            fileinputstream = new FileInputStream(file);
            track.play();
            do
            {
                int read = fileinputstream.read(abyte0);
                if (read == -1)
                {
                    Message message = new Message();
                    message.what = 0;
                    ReplyAdapter.getPlaybackHandler().sendMessage(message);
                    return;
                }
                track.write(abyte0, 0, read);
            } while (true);
        }
        catch (Throwable throwable)
        {
            // An error ends playback as the end of the file does, unless stop() caused it.
            if (track != null)
            {
                Message message = new Message();
                message.what = 0;
                ReplyAdapter.getPlaybackHandler().sendMessage(message);
            }
        }
        finally
        {
            try
            {
                if (fileinputstream != null)
                    fileinputstream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    protected final void stop()
    {
        if (track != null)
        {
            track.release();
            // With the field null, a play() still looping fails on its next write, and its catch
            // then posts no end message.
            track = null;
        }
    }

    private AudioTrack track;
    private String path;
    private final String logTag;
}
