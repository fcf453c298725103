/*
 * Handles a button that asks the fragment for input mode 1 on the send layout, the same mode
 * SendClickListener returns to after saving a contact.
 */
package com.umeng.fb.conversation;

import android.view.View;

/**
 * SwitchToKeyboardListener turns the input area back into the text field.
 */

final class SwitchToKeyboardListener implements View.OnClickListener {

    final ConversationFragment fragment;

    SwitchToKeyboardListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.setInputMode(1, fragment.sendLayout);
    }
}
