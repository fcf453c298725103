/*
 * Handles a stage button click. A stage whose status is 0 is reported as a CHALLENGE_PLAY event
 * and opened in ChallengeFragment, with the stage stored under intent_stage. The dialog is
 * dismissed whatever the status.
 */
package com.midemex.chchess.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.midemex.analytics.EventReporter;
import com.midemex.base.ui.BaseFragment;
import com.midemex.chchess.fragment.ChallengeFragment;
import com.midemex.chchess.model.StageItem;

final class StageItemClickListener implements View.OnClickListener
{
  final Context context;
  final BaseFragment host;
  final Dialog dialog;

  StageItemClickListener(Context context, BaseFragment fragment, Dialog dialog)
  {
    this.context = context;
    this.host = fragment;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v)
  {
    // The view's tag must be a StageItem, as StageDialogFactory sets it, or the cast fails.
    StageItem stage = (StageItem)v.getTag();
    if (stage.status == 0)
    {
      EventReporter.reportEvent(this.context, "CHALLENGE_PLAY", "1");

      Bundle info = new Bundle();
      // putParcelable requires StageItem to be Parcelable so it can travel in the Bundle.
      info.putParcelable("intent_stage", stage);
      this.host.switchTo(ChallengeFragment.class, info);
    }
    this.dialog.dismiss();
  }
}
