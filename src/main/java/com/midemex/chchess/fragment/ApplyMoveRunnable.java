/*
 * Runs on the main thread with a search result: stores it as the board's hint highlight, calls the
 * listener's onUndo, then resyncs pieces from the engine and redraws.
 */
package com.midemex.chchess.fragment;

import com.midemex.chchess.ai.MoveInfo;

final class ApplyMoveRunnable implements Runnable {
    final ChessBoard board;
    final MoveInfo info;

    ApplyMoveRunnable(ChessBoard board, MoveInfo info) {
        this.board = board;
        this.info = info;
    }

    @Override
    public final void run() {
        this.board.hintMove = info;
        if (this.board.boardListener != null) {
            this.board.boardListener.onUndo();
        }

        this.board.refreshBoard();
        this.board.redraw();
    }
}
