/*
 * Dialog button listener that cancels the dialog its button belongs to, whichever button was
 * pressed.
 */
package com.midemex.base.widget;

import android.content.DialogInterface;

final class CancelOnClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int whichButton) {
    dialog.cancel();
  }
}
