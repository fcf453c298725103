package com.umeng.fb.conversation;

import com.umeng.fb.model.DataManager;
import com.umeng.fb.net.ReplyUploader;

/**
 * SyncRunnable is a Runnable class which uploads the updated contact
 * information.
 */

final class SyncRunnable implements Runnable {

    final ConversationFragment fragment;

    SyncRunnable(ConversationFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void run() {

        // Uploads the full user info as JSON, not just the changed contact.
        new ReplyUploader(fragment.getActivity()).upload(DataManager.getInstance(fragment.getActivity()).getUserInfo().toJson());
    }
}
