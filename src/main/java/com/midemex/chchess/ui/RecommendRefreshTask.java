package com.midemex.chchess.ui;

/**
 * Posted to the main handler by initViews.
 */
final class RecommendRefreshTask
  implements Runnable
{
  final RecommendNewButton button;

  RecommendRefreshTask(RecommendNewButton paramRecommendNewButton)
  {
    this.button = paramRecommendNewButton;
  }

  @Override
  public final void run()
  {
    this.button.refreshVisibility();
  }
}
