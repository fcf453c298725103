/*
 * Re-evaluates the send button after every edit of the input field, passing a state code to the
 * fragment.
 */
package com.umeng.fb.conversation;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * InputTextWatcher enables the send button while the edit field holds text.
 */

final class InputTextWatcher implements TextWatcher {

    final ConversationFragment fragment;

    InputTextWatcher(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // State 2 is passed for any text and 3 for empty text. Whitespace-only text counts as text
        // here, although SendClickListener trims it and then sends nothing.
        fragment.updateSendButton(fragment.sendButton, TextUtils.isEmpty(s.toString()) ? 3 : 2);
    }
}
