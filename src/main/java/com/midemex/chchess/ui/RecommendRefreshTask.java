/*
 * Runnable that re-runs the button's visibility refresh when the main handler reaches it.
 */
package com.midemex.chchess.ui;

final class RecommendRefreshTask
  implements Runnable
{
  final RecommendNewButton button;

  RecommendRefreshTask(RecommendNewButton button)
  {
    this.button = button;
  }

  @Override
  public final void run()
  {
    this.button.refreshVisibility();
  }
}
