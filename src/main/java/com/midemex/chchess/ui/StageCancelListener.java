/*
 * Cancel listener for the stage dialog that does nothing when the dialog is cancelled.
 */
package com.midemex.chchess.ui;

import android.content.DialogInterface;

final class StageCancelListener implements DialogInterface.OnCancelListener
{
  @Override
  public final void onCancel(DialogInterface dialog)
  {
  }
}
