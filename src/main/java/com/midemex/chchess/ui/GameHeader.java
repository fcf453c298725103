/*
 * Header bar showing whose turn it is, an AI progress bar, a move count, an engine strength label
 * and a status text. bindViews inflates the layout, fills GameHeaderViewHolder and creates a
 * TickTimer whose GameHeaderTickListener receives this header. updateTurn compares the given turn
 * with the Engine's turn and restarts the timer. startThinking resumes the timer, stopThinking
 * pauses it, and showGameEnd hides the progress bar and pauses it.
 */
package com.midemex.chchess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midemex.base.widget.TickTimer;
import com.midemex.chchess.R;
import com.midemex.chchess.ai.Engine;
import com.midemex.data.Item;
import com.midemex.data.StringUtils;
import com.midemex.manager.ConstRegistry;

import java.util.Iterator;

public class GameHeader extends RelativeLayout {
	GameHeaderViewHolder views = new GameHeaderViewHolder(this);
	private Context context;
	private TickTimer progressController;
	
	public GameHeader(Context context) {
		super(context);
		this.context = context;
		bindViews();
	}

	public GameHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		bindViews();
	}
	
	private void bindViews() {
		final View root = LayoutInflater.from(context).inflate(R.layout.game_header, this, true);
		views.progressBar = (ProgressBar) root.findViewById(R.id.ai_progress);
		views.titleView = (TextView) root.findViewById(R.id.ai_tip);
		views.timerView = (TextView) root.findViewById(R.id.ai_tip_time);
		views.scoreView = (TextView) root.findViewById(R.id.ai_easy);
		views.moveView = (TextView) root.findViewById(R.id.step_count_tv);
		views.statusView = (TextView) root.findViewById(R.id.info_tv);
		progressController = new TickTimer(new GameHeaderTickListener(this));
	}

	public final void startThinking() {
		if (progressController != null) {
			progressController.resume();
		}
	}

	public final void updateTurn(int turn) {
		// When the given turn equals the engine's turn, the bar is hidden and the your-turn text
		// is shown in red; any other value shows the visible bar and the AI-thinking text in dark
		// grey.
		if (turn == Engine.getInstance().getTurn()) {
			views.progressBar.setVisibility(View.INVISIBLE);
			views.titleView.setText(R.string.game_your_turn);
			views.titleView.setTextColor(getResources().getColor(R.color.red));
		} else {
			views.progressBar.setVisibility(View.VISIBLE);
			views.titleView.setText(R.string.game_ai_thinking);
			views.titleView.setTextColor(getResources().getColor(R.color.darkgrey));
		}
		progressController.pause();
		progressController.start();
		int stepCount = Engine.getInstance().getMoveCount();
		// The count comes from the engine, not from the turn argument, and is formatted into the
		// game_move_count string.
		views.moveView.setText(context.getString(R.string.game_move_count, stepCount));
	}

	public final void updateEngineInfo(String depth, String time) {
		views.moveView.setVisibility(View.VISIBLE);
		String scoreText = "";
		ConstRegistry cr = ConstRegistry.getInstance();
		// Maps depth to a display label through the settings_engine_strength constant: items with
		// empty values are skipped, and the first item whose value equals depth wins. If no item
		// matches, or the constant is absent, the label is left empty. Example: with item values
		// "2" and "4" and depth "4", the second item's display is used.
		if (cr.consts.containsKey("settings_engine_strength")) {
			Iterator iterator = cr.getConst("settings_engine_strength").items.iterator();
			while (iterator.hasNext()) {
				Item item = (Item) iterator.next();
				if (StringUtils.isEmpty(item.value)) { continue; }
				if (item.value.equals(depth)) {
					scoreText = item.display;
					break;
				}
			}
		}
		views.scoreView.setText(scoreText);
		// An empty time keeps the previous status text instead of clearing it.
		if (!StringUtils.isEmpty(time)) {
			views.statusView.setText(time);
		}
	}

	public final void stopThinking() {
		if (progressController != null) {
			progressController.pause();
		}
	}

	public final void showGameEnd() {
		views.progressBar.setVisibility(View.INVISIBLE);
		views.titleView.setText(R.string.game_end_tip);
		progressController.pause();
	}
}
