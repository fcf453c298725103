package com.umeng.fb.conversation;

import android.os.Message;

import java.util.TimerTask;

/**
 * CountDownTask counts down when voice record is started
 */

final class CountDownTask extends TimerTask {

    final ConversationFragment fragment;

    /**
     * Shown values go from 10 down to 1. Zero sends the finish message instead.
     */
    int remainingSeconds = 10;

    CountDownTask(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        // keep the count down display while the finger moves
        fragment.countdownRunning = true;

        // Ticks while the dialog is hidden do nothing and do not decrement the count.
        if (fragment.audioDialog.isShowing()) {

            if (remainingSeconds > 0) {

                Message message = Message.obtain();
                message.what = 4;
                message.arg1 = remainingSeconds;
                ConversationFragment.uiHandler.sendMessage(message);
                remainingSeconds--;

            } else {

                Message message = Message.obtain();
                message.what = 3;
                ConversationFragment.uiHandler.sendMessage(message);

                // stopped by count to zero, not release cancel
                fragment.releaseCancel = false;
                cancel();
            }
        }
    }
}
