/*
 * Writes progress ticks into the header's timer view as whole seconds; integer division drops the
 * rest, so 65400 ms shows as "TIME:65".
 */
package com.midemex.chchess.ui;

import com.midemex.base.widget.ProgressListener;

final class GameHeaderTickListener implements ProgressListener
{
  final GameHeader owner;

  GameHeaderTickListener(GameHeader gH)
  {
    this.owner = gH;
  }

  @Override
  public final void onProgress(int millis)
  {
    this.owner.views.timerView.setText("TIME:" + millis / 1000);
  }
}
