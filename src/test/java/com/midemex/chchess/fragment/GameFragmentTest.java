/*
 * Drives the game screen of RFragmentActivity through real touch events and button clicks, and
 * reads the results from the Engine singleton's move count, the header text views, toasts and
 * dialogs. Each test calls open first. It builds the activity, then either clicks the AI menu
 * entry or switches the shown fragment to GameFragment with a challenge bundle, and keeps that
 * fragment's board for tapping. Work posted to the main looper is run by idle. The engine's
 * replies need runWorker, which advances the main clock, drains the worker thread's looper, and
 * then drains the main looper again so the reply posted back is applied.
 */
package com.midemex.chchess.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.midemex.TestSupport;
import com.midemex.base.ui.BaseFragment;
import com.midemex.chchess.R;
import com.midemex.chchess.ai.Engine;
import com.midemex.chchess.model.StageData;
import com.midemex.chchess.ui.RFragmentActivity;
import com.midemex.chchess.ui.board.PracticeConfig;
import com.midemex.server.ThreadHandlers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The game screen, played by touches on the board and by the footer buttons. */
@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {
	/**
	 * Kept so a test can pause and resume the activity through its lifecycle.
	 */
	private ActivityController<RFragmentActivity> controller;
	private RFragmentActivity activity;
	private ChessBoard board;

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The board posts its searches 100 ms ahead to the worker handler; that one runs them. */
	private void runWorker() {
		// Advancing 200 ms, twice the posting delay, releases the delayed search. Draining the
		// worker looper next runs it, and the last idle applies whatever the search posted back to
		// the main thread.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		shadowOf(ThreadHandlers.getThreadHandler().getLooper()).idle();
		idle();
	}

	private void open(Bundle challenge) {
		TestSupport.passCheck();
		controller = Robolectric.buildActivity(RFragmentActivity.class).setup();
		activity = controller.get();
		// With no bundle the game opens the way a user would, from the main menu's AI entry. With
		// a bundle, the current fragment switches to GameFragment carrying it.
		if (challenge == null) {
			activity.findViewById(R.id.main_ai).performClick();
		} else {
			((BaseFragment) activity.getSupportFragmentManager()
					.findFragmentById(R.id.fragment_content)).switchTo(GameFragment.class, challenge);
		}
		// The fragment switch is posted, so the looper must drain before the game fragment can be
		// found in the container.
		idle();
		board = ((GameFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.fragment_content)).board;
	}

	/** Touches point (x, y) of the board's grid, y = 0 on black's back rank. */
	static void tap(ChessBoard board, int x, int y) {
		// The grid spacing is scaled by the drawn margin over ChessBoard.leftMargin, so taps hit
		// grid points at any drawn size. For example, with gridSpacing 60, leftMargin 30 and a
		// drawn margin of 15, spacing is 30, and tap(4, 7) lands 120 px right of and 210 px below
		// the corner of boardBounds.
		double spacing = ChessBoard.gridSpacing
				* (board.boardBounds.left - board.boardRect.left) / ChessBoard.leftMargin;
		// Only ACTION_DOWN is sent, and every assertion on selection and moves holds after it, so
		// the board acts on the down event.
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				(float) (board.boardBounds.left + x * spacing),
				(float) (board.boardBounds.top + y * spacing), 0));
	}

	private void tap(int x, int y) {
		tap(board, x, y);
	}

	/** Touches (fromX, fromY), then (toX, toY) on the board's grid. */
	static void move(ChessBoard board, int fromX, int fromY, int toX, int toY) {
		tap(board, fromX, fromY);
		tap(board, toX, toY);
	}

	private void move(int fromX, int fromY, int toX, int toY) {
		move(board, fromX, fromY, toX, toY);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void playsUndoesAndRestarts() {
		open(null);
		// Grid point (7, 7) to (4, 7). Right after the move the header shows the thinking text,
		// because the answer waits for the worker.
		move(7, 7, 4, 7);
		assertEquals(activity.getString(R.string.game_ai_thinking), text(R.id.ai_tip));
		runWorker();
		// Two moves: the player's and the engine's answer.
		assertEquals(2, Engine.getInstance().getMoveCount());
		assertEquals(activity.getString(R.string.game_move_count, 2), text(R.id.step_count_tv));
		assertEquals(activity.getString(R.string.game_your_turn), text(R.id.ai_tip));

		// The rook cannot jump its own pawn: toast, selection gone, nothing played.
		move(0, 9, 0, 5);
		assertEquals(activity.getString(R.string.game_put_error), ShadowToast.getTextOfLatestToast());
		assertFalse(board.hasSelection);
		// The count is still 2, so the rejected move never reached the engine.
		assertEquals(2, Engine.getInstance().getMoveCount());

		// Undo takes back the answer and the player's move.
		activity.findViewById(R.id.undo_btn).performClick();
		assertEquals(0, Engine.getInstance().getMoveCount());

		move(7, 7, 4, 7);
		runWorker();
		activity.findViewById(R.id.new_game).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.re_new_game_tip), shadowOf(confirm).getMessage().toString());
		// Showing the confirmation changes nothing; the moves are cleared only by its positive
		// button.
		assertEquals(2, Engine.getInstance().getMoveCount());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The restart finishes through posted work, so the looper drains before the count and
		// toast are read.
		idle();
		assertEquals(0, Engine.getInstance().getMoveCount());
		assertEquals(activity.getString(R.string.new_game_start), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void headerTimerTicksOncePerSecondAfterPauseAndResume() {
		open(null);
		// The header reads TIME:1 right after setup. One simulated second after a pause and resume
		// adds exactly one, so resuming leaves a single one-second tick.
		assertEquals("TIME:1", text(R.id.ai_tip_time));
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals("TIME:2", text(R.id.ai_tip_time));
	}

	@Test
	public void hintMarksAMoveAndClosesTheLoadingDialog() {
		open(null);
		activity.findViewById(R.id.game_tip_btn).performClick();
		// The loading dialog shows at once and closes only after the worker has computed the hint.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		runWorker();
		assertNotNull(board.hintMove);
		assertFalse(loading.isShowing());
		// The hint marks a move without playing it, so the engine still has no moves.
		assertEquals(0, Engine.getInstance().getMoveCount());
	}

	@Test
	public void matingFromAChallengeBoardShowsTheWinDialog() {
		Bundle extras = new Bundle();
		// Game type 3, a start position, the first stage and a HARD practice config form the
		// challenge bundle handed to switchTo.
		extras.putInt("intent_game_type", 3);
		extras.putString("intent_src_board", "4k4/R8/9/9/9/8R/9/9/9/3K5 w");
		extras.putParcelable("intent_stage", StageData.stages.get(0));
		extras.putParcelable("intent_practice", new PracticeConfig("HARD"));
		open(extras);
		// No runWorker follows this move, so the game-over state and win dialog come from the
		// player's own mating move.
		move(8, 5, 8, 0);
		assertTrue(Engine.getInstance().isGameOver());
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.game_result_win_next), shadowOf(result).getMessage().toString());
		assertEquals(activity.getString(R.string.game_end_tip), text(R.id.ai_tip));
	}
}
