package com.midemex.chchess.ui.board;

/**
 * Callbacks a board uses to report step, level, result, reset and undo changes.
 */
public interface BoardListener {

	void onStepChanged(int paramInt);

	void onLevelChanged(int paramInt);

	void onResultChanged(int paramInt);

	void onReset();
	
	void onUndo();
}
