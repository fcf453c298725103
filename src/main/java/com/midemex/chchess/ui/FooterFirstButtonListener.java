/*
 * Routes a click on the footer's left button to the GameFooter's listener and does nothing while
 * no listener is set.
 */
package com.midemex.chchess.ui;

import android.view.View;

final class FooterFirstButtonListener implements View.OnClickListener
{
  final GameFooter owner;

  FooterFirstButtonListener(GameFooter gF)
  {
    this.owner = gF;
  }

  @Override
  public final void onClick(View v)
  {
    if (this.owner.listener != null)
      this.owner.listener.onLeftButtonClick();
  }
}
