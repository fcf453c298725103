/*
 * Copies the checked state of a compound button into the SwitchButton's checked field and logs
 * each change.
 */
package com.midemex.base.widget;

import android.widget.CompoundButton;

import com.midemex.data.Logger;

final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final SwitchButton switchButton;

  SwitchCheckedListener(SwitchButton switchButton) {
    this.switchButton = switchButton;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button,
      boolean isChecked) {
    Logger.logLifecycle();
    switchButton.checked = isChecked;
  }
}
