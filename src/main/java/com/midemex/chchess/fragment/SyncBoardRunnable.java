/*
 * Main-thread task that resyncs the board from the engine, then redraws it.
 */
package com.midemex.chchess.fragment;

final class SyncBoardRunnable implements Runnable {
    final ChessBoard board;

    SyncBoardRunnable(ChessBoard board) {
        this.board = board;
    }

    @Override
    public final void run() {
        this.board.refreshBoard();
        this.board.redraw();
    }
}
