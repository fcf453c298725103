package com.midemex.chchess.ui;

/**
 * Syncs the feedback conversation and refreshes the button's unread tag when run by whatever
 * handler it is posted to.
 */
final class FeedUpdateRunnable implements Runnable
{
  final FeedNewButton feedButton;

  FeedUpdateRunnable(FeedNewButton fNB)
  {
    this.feedButton = fNB;
  }

  @Override
  public final void run()
  {
	  FeedNewButton.syncFeedback(feedButton);
  }
}
