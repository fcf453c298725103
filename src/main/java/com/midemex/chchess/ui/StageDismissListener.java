/*
 * Dismiss listener for the stage dialog that does nothing when the dialog closes.
 */
package com.midemex.chchess.ui;

import android.content.DialogInterface;

final class StageDismissListener implements DialogInterface.OnDismissListener
{
  @Override
  public final void onDismiss(DialogInterface dialog)
  {
  }
}
