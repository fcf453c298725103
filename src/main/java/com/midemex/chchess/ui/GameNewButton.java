/*
 * A NewButton whose text is set to the challenge label in both constructors. Its click-listener
 * override passes the listener straight to the base class without wrapping it.
 */
package com.midemex.chchess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.midemex.base.widget.NewButton;
import com.midemex.chchess.R;

public class GameNewButton extends NewButton {
	private Context context;

	public GameNewButton(Context context) {
		super(context);
		this.context = context;
		setText(R.string.main_game_challenge);
	}

	public GameNewButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setText(R.string.main_game_challenge);
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		super.setOnClickListener(l);
	}
}
