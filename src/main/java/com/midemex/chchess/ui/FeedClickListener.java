/*
 * Wraps a click listener so that each click first stores false under the "unreadmsg" setting and
 * then hands the view to the wrapped listener.
 */
package com.midemex.chchess.ui;

import android.view.View;

import com.midemex.server.SettingsStore;

final class FeedClickListener implements View.OnClickListener
{
  final FeedNewButton feedButton;
  final View.OnClickListener listener;

  FeedClickListener(FeedNewButton fNB, View.OnClickListener oC)
  {
    this.feedButton = fNB;
    this.listener = oC;
  }

  @Override
  public final void onClick(View v)
  {
    // The flag is cleared before delegating, so the wrapped handler already sees no unread
    // messages.
    SettingsStore.put("unreadmsg",Boolean.valueOf(false) );
    listener.onClick(v);
  }
}
