/*
 * Builds and shows a dialog with one button per entry in StageData.stages. Each button carries its
 * StageItem as its tag and gets a StageItemClickListener. That listener reads the tag, may open
 * the challenge, and dismisses the dialog.
 */
package com.midemex.chchess.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.midemex.base.ui.BaseFragment;
import com.midemex.chchess.R;
import com.midemex.chchess.model.StageData;
import com.midemex.chchess.model.StageItem;

public final class StageDialogFactory {
	/**
	 * Create the Stage dialog to choose to play.
	 */
	public static Dialog createStageDialog(final Context context, final BaseFragment fragment) {
		final Dialog d = new Dialog(context, R.style.mmdialog);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout parent = (LinearLayout) inflater.inflate(R.layout.day_choice_list, null);
		LinearLayout contentView = (LinearLayout) parent.findViewById(R.id.content_view);

		// The size is read once, so the stages list must not change while the buttons are built.
		int size = StageData.stages.size();
		for (int i = 0; i < size; i++) {

			StageItem stage = StageData.stages.get(i);

			View item = View.inflate(context, R.layout.day_choice_item, null);
			Button choice = (Button) item.findViewById(R.id.button);

			choice.setBackgroundResource(stage.backgroundResId);
			choice.setText(stage.title);
			// StageItemClickListener finds the stage through this tag, so the tag must be the
			// StageItem itself.
			choice.setTag(stage);
			contentView.addView(item);

			// Each button gets its own listener holding the dialog d, so any choice can dismiss
			// it.
			choice.setOnClickListener(new StageItemClickListener(context, fragment, d));
		}
		// A touch outside cancels the dialog, which also triggers the cancel and dismiss
		// listeners; both do nothing.
		d.setCanceledOnTouchOutside(true);
		d.setOnDismissListener(new StageDismissListener());
		d.setOnCancelListener(new StageCancelListener());
		d.setContentView(parent);
		// The dialog is shown here, so callers receive it already on screen.
		d.show();
		return d;
	}
}
