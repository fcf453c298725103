/*
 * Differs from SyncListener only in the extra message 1 sent after receiving. A spinner started by
 * a pull therefore stops once the developer replies have arrived.
 */
package com.umeng.fb.conversation;

import com.umeng.fb.ReplySyncListener;

import java.util.List;

/**
 * ReplySyncCallback ends a sync started by syncReplies: the list is refreshed and, once the
 * developer replies are in, the pull-to-refresh spinner stops (message 1). Called off the UI
 * thread, so both go through handlers.
 */

final class ReplySyncCallback implements ReplySyncListener {

    final ConversationFragment fragment;

    ReplySyncCallback(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRepliesSent(List sentReplies) {
        // Sending alone posts a refresh and leaves the spinner running. Only onRepliesReceived
        // stops it.
        ConversationFragment.notifyUpdate();
    }

    @Override
    public final void onRepliesReceived(List devReplies) {
        ConversationFragment.notifyUpdate();
        ConversationFragment.getHandler().sendEmptyMessage(1);
    }
}
