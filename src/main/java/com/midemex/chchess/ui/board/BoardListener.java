/*
 * Callbacks a board sends when the turn, level or result changes, or on reset and undo.
 */
package com.midemex.chchess.ui.board;

public interface BoardListener {

	void onStepChanged(int side);

	void onLevelChanged(int side);

	void onResultChanged(int result);

	void onReset();
	
	void onUndo();
}
