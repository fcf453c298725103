/*
 * Receives feedback reply sync callbacks and logs each one. It then posts the reply list to the
 * main handler: sent replies go to SendReplyUpdateTask and received replies go to
 * ReceiveReplyUpdateTask. Both tasks set the unread setting and refresh the feedback button.
 */
package com.midemex.chchess.ui;

import com.umeng.fb.ReplySyncListener;
import com.midemex.data.Logger;
import com.midemex.server.ThreadHandlers;

import java.util.List;

final class FeedReplyListener implements ReplySyncListener
{
  final FeedNewButton feedButton;

  FeedReplyListener(FeedNewButton fNB)
  {
    this.feedButton = fNB;
  }

  @Override
  public final void onRepliesSent(List unReadLst)
  {
	String str =   "onSendUserReply " + unReadLst.size();
	Logger.logLifecycle();
    
	// Posting puts the setting write and the button refresh on the main thread's queue instead of
	// the calling thread.
	ThreadHandlers.getMainHandler().post(new SendReplyUpdateTask(this, unReadLst));    
  }

  @Override
  public final void onRepliesReceived(List unReadLst)
  {
	String str = "onReceiveDevReplay" + unReadLst.size() + " ";
	Logger.logLifecycle();

	ThreadHandlers.getMainHandler().post(new ReceiveReplyUpdateTask(this, unReadLst));	
  }
}
