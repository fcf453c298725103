/*
 * Footer bar that inflates the game footer layout into itself. It wires the new-game, undo and tip
 * controls to three separate listener classes, each of which receives this footer.
 * FooterViewHolder keeps the bound views, and the FooterActionListener stored by setListener sits
 * in a package-private field those button listeners can reach.
 */
package com.midemex.chchess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.midemex.chchess.R;

public class GameFooter extends RelativeLayout implements View.OnClickListener {
	private FooterViewHolder views = new FooterViewHolder(this);
	private Context context;
	private boolean paused = false;
	FooterActionListener listener;
	public GameFooter(Context context) {
		super(context);
		this.context = context;
		bindViews();
	}

	public GameFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		bindViews();
	}

	private void bindViews() {
		// Because attachToRoot is true, this footer becomes the layout's parent, so the ids below
		// are looked up inside it.
		final View root = LayoutInflater.from(context).inflate(R.layout.game_footer, this, true);
		views.newGameButton = (Button) root.findViewById(R.id.new_game);
		// undo_btn is bound as a LinearLayout, not a Button.
		views.undoButton = (LinearLayout) root.findViewById(R.id.undo_btn);
		views.tipButton = (Button) root.findViewById(R.id.game_tip_btn);
		views.newGameButton.setOnClickListener(new FooterFirstButtonListener(this));
		views.undoButton.setOnClickListener(new FooterSecondButtonListener(this));
		views.tipButton.setOnClickListener(new FooterThirdButtonListener(this));
	}
	
	@Override
	public void onClick(View v) {
		if (listener == null) { return; }
	}

	public final void setListener(FooterActionListener listener) {
		this.listener = listener;
	}
	
}
