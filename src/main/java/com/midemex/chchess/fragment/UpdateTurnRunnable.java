/*
 * Main-thread task that tells the board listener which side the engine now has to move, when a
 * listener is set.
 */
package com.midemex.chchess.fragment;

import com.midemex.chchess.ai.Engine;

    final class UpdateTurnRunnable implements Runnable {
        final ChessBoard board;

        UpdateTurnRunnable(ChessBoard board) {
            this.board = board;
        }

        @Override
        public final void run() {
            if (this.board.boardListener != null) {
                this.board.boardListener.onStepChanged(Engine.getInstance().getCurrentSide());
            }
        }
    }
