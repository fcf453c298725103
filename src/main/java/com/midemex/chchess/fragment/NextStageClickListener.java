/*
 * Handles the result dialog's confirm button. When next is set, it loads the following item of the
 * current stage list and saves that index as the selected challenge. It then switches to a new
 * GameFragment of game type 3 with a HARD practice setting. When next is not set, the same board
 * restarts.
 */
package com.midemex.chchess.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.midemex.chchess.R;
import com.midemex.chchess.ai.ListCache;
import com.midemex.chchess.model.StageItem;
import com.midemex.chchess.ui.board.PracticeConfig;
import com.midemex.message.ItemMessage;
import com.midemex.server.SettingsStore;

final class NextStageClickListener implements
		android.content.DialogInterface.OnClickListener {
	final boolean next;
	final GameFragment owner;

	NextStageClickListener(GameFragment owner, boolean next) {
		this.owner = owner;
		this.next = next;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (this.next) {
			int index = this.owner.playLife.getIndex();
			StageItem stage = this.owner.playLife.getStage();

			ItemMessage nextItem = ListCache.getInstance().getItem(
					this.owner.getActivity(),
					this.owner.playLife.getStage().listKey, index + 1);

			// A null next item only shows an error toast and leaves the finished game on screen.
			if (nextItem == null) {
				Toast.makeText(this.owner.getActivity(),
						R.string.game_next_challenge_error,
						Toast.LENGTH_SHORT).show();
			} else {
				SettingsStore.put("challengeui_select" + stage.listKey, index + 1);

				Bundle bundle = new Bundle();
				bundle.putInt("intent_game_type", 3);
				bundle.putString("intent_src_board", nextItem.getBoard());
				bundle.putString("intent_board_name", nextItem.getName());
				bundle.putParcelable("intent_stage", stage);
				bundle.putInt("intent_index", index + 1);
				bundle.putParcelable("intent_practice", new PracticeConfig(
						"HARD"));
				// The null check lets this run when no host listener is attached; in that case the
				// switch happens without interceptBack.
				if (this.owner.listener != null) {
					this.owner.listener.interceptBack();
				}

				this.owner.switchTo(GameFragment.class, bundle);
			}
		} else {
			this.owner.board.startGame(this.owner.playLife.getSrcBoard(),
					this.owner.playLife.getStrength());
		}
	}
}
