/*
 * Dismiss listener with an empty body; LoadingDialog sets it on its dialog.
 */
package com.midemex.base.widget;

import android.content.DialogInterface;

final class EmptyDismissListener implements DialogInterface.OnDismissListener {
  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
  }
}
