package com.midemex.chchess.ui;

/**
 * Calls initFeed when run by whatever handler it is posted to.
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
	  feedButton.initFeed();
  }
}
