/*
 * Searches a hint at the hard level on the worker thread and hands the result, which may be null,
 * to ApplyMoveRunnable on the main thread before clearing thinking. The hint is never played on
 * the engine.
 */
package com.midemex.chchess.fragment;

import com.midemex.chchess.ai.Engine;
import com.midemex.chchess.ai.MoveInfo;
import com.midemex.chchess.config.AiLevels;
import com.midemex.server.ThreadHandlers;
import com.midemex.data.Logger;

final class TipMoveRunnable implements Runnable {
    final ChessBoard board;

    TipMoveRunnable(ChessBoard board) {
        this.board = board;
    }

    @Override
    public final void run() {
        Logger.logDebug();
        MoveInfo info = Engine.getInstance().searchMove(AiLevels.hardLevel);
        ThreadHandlers.getMainHandler().post(new ApplyMoveRunnable(this.board, info));
        this.board.thinking = false;
        Logger.logDebug();
    }
}
