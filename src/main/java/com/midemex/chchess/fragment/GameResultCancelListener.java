/*
 * Cancel button of the game result dialog; it does nothing, so the finished board stays as it is.
 */
package com.midemex.chchess.fragment;

import android.content.DialogInterface;

final class GameResultCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final GameFragment owner;

	GameResultCancelListener(GameFragment owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
