package com.umeng.fb;

import java.util.List;

/**
 * Stand-in for the feedback SDK's sync listener (outside code that can't be had), written from
 * its callers here. Conversation.sync calls onRepliesSent with the user replies it sent to the
 * server, then onRepliesReceived with the developer replies it received; both on the sync thread.
 */
public interface ReplySyncListener {
    void onRepliesSent(List sentReplies);

    void onRepliesReceived(List devReplies);
}
