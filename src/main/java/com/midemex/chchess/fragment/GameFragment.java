/*
 * Hosts one game screen. initView reads the play settings from the fragment arguments, builds a
 * ChessBoard sized to the display, places the footer under it and starts the game. The board calls
 * back through BoardListener for moves, levels and results; the footer calls back through
 * FooterActionListener for new game, undo and hint. The Engine singleton's game-over, direction
 * and turn values decide which actions are allowed. Result and new-game dialogs pass their buttons
 * to small listener classes that reach back into the board and playLife fields.
 */
package com.midemex.chchess.fragment;

import android.app.Dialog;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.midemex.base.ui.BaseFragment;
import com.midemex.base.widget.AlertDialogs;
import com.midemex.base.widget.LoadingDialog;
import com.midemex.chchess.R;
import com.midemex.chchess.ai.Engine;
import com.midemex.chchess.ui.FooterActionListener;
import com.midemex.chchess.ui.GameFooter;
import com.midemex.chchess.ui.GameHeader;
import com.midemex.chchess.ui.PieceDrawer;
import com.midemex.chchess.ui.SoundPlayer;
import com.midemex.chchess.ui.board.BoardListener;
import com.midemex.chchess.ui.board.PlayLife;
import com.midemex.common.ads.AdManager2;
import com.midemex.data.Logger;

public class GameFragment extends BaseFragment implements BoardListener,
		FooterActionListener {
	/**
	 * Package-visible so the dialog listeners in this package can restart the game on this board.
	 */
	ChessBoard board;
	PlayLife playLife;
	private RelativeLayout contentLayout = null;
	private GameHeader header;
	private GameFooter footer;
	private SoundPlayer soundPlayer;
	private Dialog dialog = null;

	@Override
	public final int getLayoutId() {
		return R.layout.gameui;
	}

	@Override
	public final void onStepChanged(int side) {
		if (soundPlayer != null) {
			soundPlayer.playPutSound();
		}
		header.updateTurn(side);
	}

	@Override
	public final void initView() {
		// Must run first, because later steps read the source board, strength and board name from
		// playLife.
		playLife = PlayLife.fromBundle(getArguments());
		soundPlayer = new SoundPlayer(getActivity());
		soundPlayer.loadSounds();

		LinearLayout adLayout = (LinearLayout) findView(R.id.adLayout);
		AdManager2.getInstance().showBanner(adLayout, getActivity());

		contentLayout = (RelativeLayout) findView(R.id.content_ll);
		header = (GameHeader) findView(R.id.game_header);
		footer = (GameFooter) findView(R.id.game_footer);

		Display display = getActivity().getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		Logger.logLifecycle();

		board = new ChessBoard(getActivity());
		board.setSize(width, height);
		RelativeLayout.LayoutParams boardParams = new RelativeLayout.LayoutParams(width, height);
		contentLayout.addView(board, 0, boardParams);
		board.setPieceRenderer(new PieceDrawer(this.getActivity(),
				this.contentLayout));

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.footer
				.getLayoutParams();
		// Setting the footer's top margin to the board height plus the top padding places the
		// footer directly below the drawn board.
		lp.topMargin = this.board.getBoardHeight() + ChessBoard.topPadding;
		contentLayout.updateViewLayout(this.footer, lp);

		// The listener is set before startGame, so any callback raised while the game starts
		// reaches this fragment.
		board.setBoardListener(this);
		board.startGame(playLife.getSrcBoard(), playLife.getStrength());
		footer.setListener(this);

		header.updateEngineInfo(playLife.getStrength(), playLife.boardName);
	}

	@Override
	public final void onLevelChanged(int side) {
		this.header.updateTurn(side);
	}

	@Override
	public final String getPageName() {
		return "In.GameFragment";
	}

	@Override
	public final void onResultChanged(int state) {
		Logger.logDebug();
		// The low four bits of state hold the result code, and FLAG_REPEATED marks an end by
		// repetition. A first-side win with direction 0, or a second-side win with any other
		// direction, gives a win message; only game type 3 offers a next stage. Example: state
		// RESULT_FIRST_WIN with FLAG_REPEATED, direction 0 and type 3 yields win_repeated_next
		// with next true.
		int message = 0;
		boolean next = true;
		this.header.showGameEnd();

		if ((state & 0xf) == Engine.RESULT_FIRST_WIN) {
			if (Engine.getInstance().getDirection() == 0) {
				next = true;
				if ((state & Engine.FLAG_REPEATED) > 0) {
					message = R.string.game_result_win_repeated;
					if (this.playLife.getGameType() == 3) {
						next = true;
						message = R.string.game_result_win_repeated_next;
					} else {
						next = false;
					}
				} else {
					message = R.string.game_result_win;
					if (this.playLife.getGameType() == 3) {
						next = true;
						message = R.string.game_result_win_next;
					} else {
						next = false;
					}
				}
			} else {
				next = false;
				if ((state & Engine.FLAG_REPEATED) > 0) {
					message = R.string.game_result_fail_repeated;
				} else {
					message = R.string.game_result_fail;
				}
			}
		} else if ((state & 0xf) == Engine.RESULT_SECOND_WIN) {
			if (Engine.getInstance().getDirection() == 0) {
				next = false;
				if ((state & Engine.FLAG_REPEATED) > 0) {
					message = R.string.game_result_fail_repeated;
				} else {
					message = R.string.game_result_fail;
				}
			} else {
				next = true;
				if ((state & Engine.FLAG_REPEATED) > 0) {
					message = R.string.game_result_win_repeated;
					if (this.playLife.getGameType() == 3) {
						message = R.string.game_result_win_repeated_next;
					} else {
						next = false;
					}
				} else {
					message = R.string.game_result_win;
					if (this.playLife.getGameType() == 3) {
						message = R.string.game_result_win_next;
					} else {
						next = false;
					}
				}
			}
		} else {
			// Any other result code shows the unknown-result message and offers no next stage.
			next = false;
			message = R.string.game_result_what;
		}
		AlertDialogs.showAlertDialog(getActivity(), message,
				R.string.app_tip, new NextStageClickListener(this, next),
				new GameResultCancelListener(this));
		AdManager2.getInstance().closeAd(this.getActivity());
	}

	@Override
	public final void onLeftButtonClick() {

		// Once the game is over, a new game starts at once; during a game the player must first
		// confirm through RetryClickListener.
		if (Engine.getInstance().isGameOver()) {
			this.board.startGame(this.playLife.getSrcBoard(),
					this.playLife.getStrength());
		} else {
			AlertDialogs.showAlertDialog(
					this.getActivity(),
					R.string.re_new_game_tip,
					R.string.app_tip,
					new RetryClickListener(this),
					new NewGameCancelListener(this));
		}
	}

	@Override
	public final void onReset() {
		Toast.makeText(this.getActivity(), R.string.game_put_error,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onUndo() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public final void onMiddleButtonClick() {
		// Undo is allowed after the game ends, or when turn equals direction; in any other case
		// the tap is ignored.
		if (Engine.getInstance().isGameOver()) {
			Logger.logDebug();
			this.board.undoMove();
		} else if (Engine.getInstance().getDirection() == Engine.getInstance().getTurn()) {
			Logger.logDebug();
			this.board.undoMove();
		}

	}

	@Override
	public final void onRightButtonClick() {
		// The loading dialog is kept in a field so that onUndo can dismiss it when the board
		// reports back.
		this.dialog = LoadingDialog.create(this.getActivity(),
				this.getString(R.string.game_find_solution));

		this.board.scheduleTipMove();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The null checks cover a pause or resume that happens before initView has assigned
		// header.
		if (header != null) {
			header.stopThinking();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (header != null) {
			header.startThinking();
		}
	}

}
