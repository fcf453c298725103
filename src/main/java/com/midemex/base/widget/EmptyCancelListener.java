/*
 * Cancel listener with an empty body; LoadingDialog sets it on its dialog.
 */
package com.midemex.base.widget;

import android.content.DialogInterface;

final class EmptyCancelListener implements DialogInterface.OnCancelListener {
  @Override
  public final void onCancel(DialogInterface dialogInterface) {
  }
}
