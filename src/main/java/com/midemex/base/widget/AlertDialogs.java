/*
 * Builds and shows alert dialogs that use the shared alert icon. Each overload returns the dialog
 * it showed. If the context is an Activity that is finishing, no dialog is built and null is
 * returned.
 */
package com.midemex.base.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.midemex.R;

public final class AlertDialogs {
  public static AlertDialog showAlertDialog(Context context, int msg,
      int title, DialogInterface.OnClickListener positiveListener,
      DialogInterface.OnClickListener negativeListener) {
    AlertDialog alert = null;
    // A context that is not an Activity always gets a dialog. Callers must still handle a null
    // result, because a finishing Activity gets none.
    if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setIcon(R.drawable.ic_dialog_alert);
      builder.setTitle(title);
      builder.setMessage(msg);
      builder.setPositiveButton(R.string.app_ok, positiveListener);
      builder.setNegativeButton(R.string.app_cancel, negativeListener);
      alert = builder.create();
      alert.show();
    }
    return alert;
  }

  /**
   * msg is the message and title is the title. The single button cancels the dialog.
   */
  public static AlertDialog showAlertDialog(Context context, String msg,
      String title) {
    AlertDialog alert = null;
    if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setIcon(R.drawable.ic_dialog_alert);
      builder.setTitle(title);
      builder.setMessage(msg);
      // The only button is OK, and pressing it cancels the dialog, which also closes it.
      builder.setPositiveButton(R.string.app_ok, new CancelOnClickListener());
      alert = builder.create();
      alert.show();
    }
    return alert;
  }
}
