/*
 * Holds the owning GameFooter and its new-game, tip and undo controls; the undo control is a
 * LinearLayout rather than a Button.
 */
package com.midemex.chchess.ui;

import android.widget.Button;
import android.widget.LinearLayout;

final class FooterViewHolder
{
  final GameFooter owner;
  Button newGameButton;
  Button tipButton;
  LinearLayout undoButton;

  FooterViewHolder(GameFooter gF)
  {
    this.owner = gF;
  }
}
