/*
 * Receives the decoded wav path from VoiceConverter and, if the file exists, makes a new
 * AudioPlayer for it and starts playback on the VoiceManager's convertThread.
 */
package com.umeng.fb.audio;

import com.umeng.fb.util.Logger;

import java.io.File;

final class PlayingCallback implements PlayCallback
{

    /**
     * Ctor.
     */
    PlayingCallback(VoiceManager voicemanager)
    {
        this.owner = voicemanager;
    }

    @Override
    public final void onConverted(String fullname)
    {
        File file = new File(fullname);
        if (file.exists())
        {
            try
            {
                owner.player = new AudioPlayer(fullname);
                // A Thread can be started only once, so reusing this field relies on stopPlayback
                // having cleared it.
                if (owner.convertThread == null)
                    owner.convertThread = new Thread(new PlaybackRunnable(owner));
                owner.convertThread.start();
            }
            catch (Exception e)
            {
                Logger.logError();
            }
        }
    }

    final VoiceManager owner;
}
