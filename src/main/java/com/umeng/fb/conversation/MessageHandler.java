/*
 * Runs on the looper of the thread that created it and turns numbered messages from timers and the
 * fragment into fragment actions: 0 syncs replies, 1 stops the refresh spinner, 2 starts a voice
 * recording if no release came first, 4 shows a countdown second, 3 finishes the recording and 5
 * closes the dialog. It reads and writes the fragment's package-private recording fields directly.
 */
package com.umeng.fb.conversation;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.umeng.fb.res.StringResources;
import com.umeng.fb.util.PermissionUtil;

import java.util.Timer;
import java.util.UUID;

/**
 * MessageHandler handles messages from UI and task thread or timer
 */

final class MessageHandler extends Handler {

    final ConversationFragment fragment;

    MessageHandler(ConversationFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {

        switch (message.what) {

            // sync replies
            case 0:

                fragment.syncReplies();
                break;

            // stop refreshing
            case 1:
                fragment.swipeRefreshLayout.setRefreshing(false);
                break;

            // start voice record
            case 2:

                // Runs only once per press: touchHeld is false only between ACTION_DOWN and the
                // first of release or this message.
                if (!fragment.touchHeld) {

                    fragment.showRecordState(RecordState.SlideUpCancel);
                    fragment.recordId = "R" + UUID.randomUUID().toString();
                    fragment.audioDialog.show();

                    fragment.countdownRunning = false;
                    fragment.releaseCancel = false;

                    ConversationFragment.notifyUpdate();

                    // On a missing permission or a failed start the dialog shows the error and
                    // message 5 closes it a second later; touchHeld is still set, so the release
                    // goes through finishRecording.
                    if (!PermissionUtil.hasPermission(fragment.context, "android.permission.RECORD_AUDIO")) {

                        fragment.showRecordState(RecordState.NoRecordPermission);

                        fragment.scheduleMessage(5);

                    } else if (!fragment.recorder.startRecording(fragment.recordId)) {

                        fragment.showRecordState(RecordState.AudioRecordErr);

                        fragment.scheduleMessage(5);

                    } else {

                        if (fragment.timer != null) {
                            fragment.timer.cancel();
                        }

                        // count down starts after 51 seconds, ticking every second
                        fragment.timer = new Timer();
                        // CountDownTask first runs after 51 s, then every second, posting 10 down
                        // to 1 as message 4 and then message 3 on the next tick, so a recording
                        // ends about 61 s after it started.
                        fragment.timer.schedule(new CountDownTask(fragment), 51000L, 1000L);
                    }

                    fragment.touchHeld = true;
                }

                break;

            case 4:

                fragment.countDownView.setVisibility(View.GONE);
                fragment.countTextView.setVisibility(View.VISIBLE);

                // arg1 carries the remaining seconds set by CountDownTask.
                fragment.countTextView.setText("" + message.arg1);
                fragment.countDownTagView.setText(fragment.getResources().getString(StringResources.getCountDownString(fragment.context)));
                break;

            // record is finish, cancel
            case 3:

                fragment.finishRecording();
                break;

            // hide audio dialog
            case 5:

                fragment.resetRecordButton();
                break;
        }
    }
}
