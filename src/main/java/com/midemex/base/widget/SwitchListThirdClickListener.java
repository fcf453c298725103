/*
 * Click handler bound to a SwitchListWidget. Its body checks the widget's listener for null and
 * then takes no action.
 */
package com.midemex.base.widget;

import android.view.View;

final class SwitchListThirdClickListener implements View.OnClickListener {
  final SwitchListWidget widget;

  SwitchListThirdClickListener(SwitchListWidget widget) {
    this.widget = widget;
  }

  @Override
  public final void onClick(View v) {
    if (widget.listener != null) {
      // SwitchListCallback declares no callbacks
    }
  }
}
