/*
 * Keeps the owning GameHeader together with its title, move, timer, status and score text views
 * and its progress bar.
 */
package com.midemex.chchess.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

final class GameHeaderViewHolder
{
  final GameHeader owner;
  TextView titleView;
  TextView moveView;
  TextView timerView;
  TextView statusView;
  TextView scoreView;
  ProgressBar progressBar;

  GameHeaderViewHolder(GameHeader gH)
  {
    this.owner = gH;
  }
}
