/*
 * Sends every touch on the board view to ChessBoard.onBoardTouch, whose return value tells Android
 * whether the event was consumed.
 */
package com.midemex.chchess.fragment;

import android.view.MotionEvent;
import android.view.View;

final class BoardTouchListener implements View.OnTouchListener {
    final ChessBoard board;

    BoardTouchListener(ChessBoard board) {
        this.board = board;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return this.board.onBoardTouch(event);
    }
}
