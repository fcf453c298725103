package com.umeng.fb.conversation;

import android.view.View;

/**
 * SwitchToTextListener lets user click on "add contact" area to add
 * contact information
 */

final class SwitchToTextListener implements View.OnClickListener {

    final ConversationFragment fragment;

    SwitchToTextListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        // Already in contact mode, so nothing is rebuilt and the typed text is kept.
        if (fragment.inputMode != 0) {
            fragment.setInputMode(0, fragment.sendLayout);
        }
    }
}
