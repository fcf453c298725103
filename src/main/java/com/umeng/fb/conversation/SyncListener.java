/*
 * Both sync outcomes only post a list refresh through ConversationFragment.notifyUpdate. Unlike
 * ReplySyncCallback, this listener never sends handler message 1, so it leaves any refresh spinner
 * alone.
 */
package com.umeng.fb.conversation;

import com.umeng.fb.ReplySyncListener;

import java.util.List;

/**
 * SyncListener refreshes the reply list when the background sync started with the screen has
 * sent user replies or received developer replies.
 */

final class SyncListener implements ReplySyncListener {

    final ConversationFragment fragment;

    SyncListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRepliesSent(List sentReplies) {
        ConversationFragment.notifyUpdate();
    }

    @Override
    public final void onRepliesReceived(List devReplies) {
        ConversationFragment.notifyUpdate();
    }
}
