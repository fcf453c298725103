package com.umeng.fb.conversation;

import android.os.Message;

import java.util.TimerTask;

/**
 * DelayedMessageTask handles the delayed operations, such as wait user
 * release record button to cancel record.
 */

final class DelayedMessageTask extends TimerTask {

    final int what;
    final ConversationFragment fragment;

    DelayedMessageTask(ConversationFragment fragment, int what) {
        this.fragment = fragment;
        this.what = what;
    }

    @Override
    public final void run() {

        // Runs on the Timer thread. Posting to the shared handler moves the work to the thread
        // that created that handler.
        Message message = Message.obtain();
        message.what = what;
        ConversationFragment.uiHandler.sendMessage(message);
    }
}
