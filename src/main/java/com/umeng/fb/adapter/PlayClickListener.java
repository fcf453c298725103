/*
 * Toggles voice playback for one reply row when clicked, running the row's frame animation
 * alongside the shared VoiceManager. Clicking the row that is already playing stops it; clicking
 * another row stops the current clip and starts this one.
 */
package com.umeng.fb.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.umeng.fb.audio.VoiceManager;
import com.umeng.fb.model.ReplyItem;

final class PlayClickListener
    implements android.view.View.OnClickListener
{

    PlayClickListener(ReplyAdapter adapter, SelfViewHolder selfviewholder, ReplyItem item)
    {
        owner = adapter;
        holder = selfviewholder;
        message = item;
    }

    @Override
    public final void onClick(View view)
    {
        if (owner.voiceManager == null)
            owner.voiceManager = VoiceManager.getInstance(owner.context);
        ReplyAdapter.resetPlayback(owner);
        AnimationDrawable animationdrawable = (AnimationDrawable)holder.avatarView2.getBackground();
        if (owner.voiceManager.isPlaying())
        {
            owner.voiceManager.stopPlayback();
            // The same drawable means this row was the one playing, so the click only stops it.
            if (owner.playingAnimation != null && animationdrawable.equals(owner.playingAnimation))
                return;
        }
        owner.playingAnimation = animationdrawable;
        owner.playingAnimation.start();
        owner.voiceManager.playFile(message.voicePath);
    }

    final ReplyAdapter owner;
    final ReplyItem message;
    final SelfViewHolder holder;
}
