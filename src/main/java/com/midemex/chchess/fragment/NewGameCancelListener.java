/*
 * Cancel button of the new-game confirmation; it does nothing, so the current game continues
 * unchanged.
 */
package com.midemex.chchess.fragment;

import android.content.DialogInterface;

final class NewGameCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final GameFragment owner;

	NewGameCancelListener(GameFragment gameFragment) {
		this.owner = gameFragment;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
