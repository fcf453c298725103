/*
 * Hooks into the swipe-refresh layout's touch interception and asks the input method manager to
 * close the keyboard. The window it closes is found through the fragment's input field.
 */
package com.umeng.fb.conversation;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.umeng.fb.widget.InterceptTouchSwipeRefreshLayout;

/**
 * SwipeInterceptListener hides the soft keyboard when a touch starts on the reply list.
 */

final class SwipeInterceptListener implements InterceptTouchSwipeRefreshLayout.OnInterceptListener {

    final ConversationFragment fragment;

    SwipeInterceptListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onIntercept() {
        InputMethodManager imm = (InputMethodManager) fragment.context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The edit field's window token tells the manager which window's keyboard to hide. Flag 0
        // adds no HIDE_IMPLICIT_ONLY restriction.
        imm.hideSoftInputFromWindow(fragment.inputEditText.getWindowToken(), 0);
    }
}
