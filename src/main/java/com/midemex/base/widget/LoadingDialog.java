/*
 * Builds and at once shows a loading dialog in a custom style. It uses a layout whose tip text is
 * replaced when the caller passes a non-empty text.
 */
package com.midemex.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midemex.R;
import com.midemex.data.StringUtils;

public final class LoadingDialog {
  /**
   * 创建加载对话框
   * 
   * @param text
   *          显示的文字
   */
  public static Dialog create(final Context context, final String text) {

    final Dialog loadingDialog = new Dialog(context, R.style.mmdialog);// 创建自定义样式Dialog

    final LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    final LinearLayout layout = (LinearLayout) inflater.inflate(
        R.layout.loading_layout, null);// 得到加载view
    final TextView prompt = (TextView) layout// 提示文字
        .findViewById(R.id.loading_tip);
    // When StringUtils reports the text as empty, the tip text defined in the layout stays.
    if (!StringUtils.isEmpty(text)) {
      prompt.setText(text);
    }
    // Neither an outside touch nor the back key cancels this dialog, so the caller must dismiss
    // the returned dialog.
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.setCancelable(false);
    // Both of these listeners have empty bodies.
    loadingDialog.setOnDismissListener(new EmptyDismissListener());
    loadingDialog.setOnCancelListener(new EmptyCancelListener());

    loadingDialog.setContentView(layout);// 设置布局
    loadingDialog.show();

    return loadingDialog;
  }
}
