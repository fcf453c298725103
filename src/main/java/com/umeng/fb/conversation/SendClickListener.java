/*
 * Handles the send button, with behaviour fixed by the mode given at construction. Mode 0 stores
 * the trimmed input as contact info and switches the input area to mode 1. Any other mode appends
 * a text reply, clears the field, refreshes the list and syncs. The fragment's edit field,
 * conversation and helpers are shared with the other listeners.
 */
package com.umeng.fb.conversation;

import android.text.TextUtils;
import android.view.View;

import java.util.UUID;

/**
 * SendClickListener saves the typed contact (mode 0) and goes back to the keyboard, or adds the
 * typed text as a reply and syncs it to the server.
 */

final class SendClickListener implements View.OnClickListener {

    final ConversationFragment fragment;
    final int mode;
    final View contentView;

    SendClickListener(ConversationFragment fragment, int mode, View contentView) {
        this.fragment = fragment;
        this.mode = mode;
        this.contentView = contentView;
    }

    @Override
    public final void onClick(View v) {
        String text = fragment.inputEditText.getText().toString().trim();
        // Trimmed input that is empty or only whitespace does nothing in either mode.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (mode == 0) {
            fragment.saveContact(text);
            fragment.setInputMode(1, contentView);
        } else {
            // Each reply gets an id of R plus a random UUID, the text_reply type and a zero
            // duration, so two sends of the same text stay distinct replies.
            fragment.conversation.addReply(text, "R" + UUID.randomUUID().toString(), "text_reply", 0f);
            // Clearing before the refresh and sync means a second click sends nothing, because
            // empty input returns early.
            fragment.inputEditText.setText("");
            ConversationFragment.notifyUpdate();
            fragment.syncReplies();
        }
    }
}
