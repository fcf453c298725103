/*
 * Receives playback signals for ReplyAdapter: what 0, posted when an AudioPlayer reaches the end
 * of its file or fails, resets row playback state and stops the VoiceManager if it is still
 * playing; what 1 redraws the list.
 */
package com.umeng.fb.adapter;

import android.os.Handler;
import android.os.Message;

final class PlaybackHandler extends Handler
{

    PlaybackHandler(ReplyAdapter adapter)
    {
        owner = adapter;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
        default:
            return;

        case 0: // '\0'
            ReplyAdapter.resetPlayback(owner);
            if (owner.voiceManager != null && owner.voiceManager.isPlaying())
            {
                owner.voiceManager.stopPlayback();
                return;
            }
            break;

        case 1: // '\001'
            owner.notifyDataSetChanged();
            return;
        }
    }

    final ReplyAdapter owner;
}
