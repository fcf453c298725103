/*
 * On each click, flips the ONOFF owner's on flag and sets its content text to the on or off string
 * to match.
 */
package com.midemex.base.widget;

import android.view.View;

import com.midemex.R;

final class SwitchToggleListener implements View.OnClickListener {
  final ONOFF owner;

  SwitchToggleListener(final ONOFF onoff) {
    this.owner = onoff;
  }

  @Override
  public final void onClick(View v) {
    owner.on = !owner.on;
    if (owner.on) {
      owner.contentView.setText(R.string.switch_on);
    } else {
      owner.contentView.setText(R.string.switch_off);
    }
  }
}
