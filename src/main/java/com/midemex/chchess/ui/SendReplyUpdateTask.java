/*
 * Runs on the main handler after replies are sent, using the same rule as ReceiveReplyUpdateTask:
 * only a non-empty list sets the unread flag, and the feedback button always refreshes.
 */
package com.midemex.chchess.ui;

import com.midemex.server.SettingsStore;

import java.util.List;

final class SendReplyUpdateTask implements Runnable
{
  final FeedReplyListener owner;
  final List replies;

  SendReplyUpdateTask(FeedReplyListener fRList, List r)
  {
    this.owner = fRList;
    this.replies = r;
  }

  @Override
  public final void run()
  {
   if(this.replies.size() >0){
       SettingsStore.put("unreadmsg",Boolean.valueOf(true) );
   }
   this.owner.feedButton.refreshUnreadState();
  }
}
