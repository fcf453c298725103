/*
 * Runs the AI turn on the worker thread: searches for searchSeconds, plays the move if one is
 * found and clears thinking. After padding the turn to a minimum length it posts a turn update to
 * the main thread and, through refreshLater, a board resync.
 */
package com.midemex.chchess.fragment;

import com.midemex.chchess.ai.Engine;
import com.midemex.chchess.ai.MoveInfo;
import com.midemex.server.ThreadHandlers;
import com.midemex.data.Logger;

final class SolutionMoveRunnable implements Runnable {
    final ChessBoard board;

    SolutionMoveRunnable(ChessBoard board) {
        this.board = board;
    }

    @Override
    public final void run() {
        Logger.logDebug();
        long startTime = System.currentTimeMillis();
        MoveInfo info = Engine.getInstance().searchMove(this.board.searchSeconds);
        // With a null result no move is played, but thinking is still cleared and the update and
        // resync still run.
        if (info != null) {
            Engine.getInstance().makeMove(info.fromX, info.fromY, info.toX, info.toY);
        }

        this.board.thinking = false;
        long et = System.currentTimeMillis();
        // Pads the turn to at least 700 ms. Example: a 200 ms search sleeps 500 ms.
        if (et - startTime < 700L) {
            try {
                Thread.sleep(700L - (et - startTime));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        Logger.logDebug();
        ThreadHandlers.getMainHandler().post(new UpdateTurnRunnable(this.board));
        this.board.refreshLater();
    }
}
