/*
 * Confirm button of the new-game dialog. It restarts from the source board, but only if the game
 * is over or turn equals direction.
 */
package com.midemex.chchess.fragment;

import android.content.DialogInterface;

import com.midemex.chchess.ai.Engine;

final class RetryClickListener implements
		android.content.DialogInterface.OnClickListener {
	final GameFragment owner;

	RetryClickListener(GameFragment owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (Engine.getInstance().isGameOver()
				|| Engine.getInstance().getDirection() == Engine.getInstance().getTurn()) {
			this.owner.board.startGame(
					this.owner.playLife.getSrcBoard(),
					this.owner.playLife.getStrength());
		}
	}
}
