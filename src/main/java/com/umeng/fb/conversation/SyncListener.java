package com.umeng.fb.conversation;

import com.umeng.fb.c_2;

import java.util.List;

/**
 * SyncListener refreshes the reply list when the background sync started with the screen has
 * sent user replies or received developer replies.
 */

final class SyncListener implements c_2 {

    final ConversationFragment fragment;

    SyncListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(List sentReplies) {
        ConversationFragment.notifyUpdate();
    }

    @Override
    public final void b(List devReplies) {
        ConversationFragment.notifyUpdate();
    }
}
