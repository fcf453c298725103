/*
 * Handles a button that asks the fragment for input mode 2 on its send layout.
 * SwitchToKeyboardListener does the reverse with mode 1.
 */
package com.umeng.fb.conversation;

import android.view.View;

/**
 * SwitchToAudioListener turns the input area into the hold-to-talk record button.
 */

final class SwitchToAudioListener implements View.OnClickListener {

    final ConversationFragment fragment;

    SwitchToAudioListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.setInputMode(2, fragment.sendLayout);
    }
}
