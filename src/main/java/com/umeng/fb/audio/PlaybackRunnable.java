/*
 * Thread body that plays the VoiceManager's current AudioPlayer, if any, blocking until it ends;
 * any exception is only logged and the thread exits.
 */
package com.umeng.fb.audio;

import com.umeng.fb.util.Logger;

final class PlaybackRunnable
    implements Runnable
{

    PlaybackRunnable(VoiceManager voicemanager)
    {
        owner = voicemanager;
    }

    @Override
    public final void run()
    {
        try
        {
            if (owner.player != null)
                owner.player.play();
        }
        catch (Exception e)
        {
            Logger.logError();
        }
    }

    final VoiceManager owner;
}
