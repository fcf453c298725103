/*
 * Draws a board preview as a grid of 9 columns by 10 rows of lines, with a band left open between
 * rows 4 and 5, and draws a piece through PieceDrawer for every cell of the board array. setBoard
 * replaces the array by parsing a board string and calls postInvalidate, so it may be called from
 * any thread. Cell size is derived from the view width alone.
 */
package com.midemex.chchess.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.midemex.chchess.ai.BoardParser;
import com.midemex.data.Logger;

public class PreView extends ImageView {
	private PieceDrawer renderer;
	private int highlight;
	private Context context;
	protected Paint paint = null;	
	private int gridTop = 0;
	private int gridLeft = 0;
	/**
	 * Indexed as [column][row]: 9 columns across and 10 rows down, matching the draw loops.
	 */
	private int[][] board = new int[9][10];
	RectF cellRect = new RectF();
	private RectF rect = new RectF();

	public PreView(Context context) {
		super(context);
		this.context = context;
		initPaint();
	}

	public PreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaint();
	}
	
	public PreView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initPaint();
	}
	
	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		renderer = new PieceDrawer(getContext(), null);
	}
	
	public final void setHighlight(int highlight) {
		this.highlight = highlight;
	}
	
	public final void setBoard(String boardStr) {
		Logger.logDebug();
		board = BoardParser.parseBoard(boardStr);
		postInvalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		final int boardMaxHeight = getHeight();
		final int boardMaxWidth = getWidth();
		// Cells are square and sized by width only, so the view must be at least ten cells tall
		// for the last row to fit. Example: a 360px-wide view gives 40px cells with a 20px margin,
		// and horizontal lines run from y=20 to y=380.
		int cellWidth = getWidth() / 9;
		int cellHeight = cellWidth;
		int halfHeight = cellHeight / 2;
		int halfWidth = cellWidth / 2;
		
		final int yDeviation = halfHeight;
		
		int right = boardMaxWidth - halfWidth;
		int bottom = boardMaxHeight - halfHeight - 3;
		
		paint.setColor(Color.BLACK);
		Logger.logLifecycle();
		
		gridTop = halfHeight;
		gridLeft = halfWidth;
		// draw horizontal lines
		for (int i = 0; i < 10; i++) {
			canvas.drawLine(halfWidth, gridTop, right, gridTop, paint);
			// After the loop, bottom holds the y of the last drawn line, replacing the value
			// computed above, so the vertical lines end exactly on the tenth row.
			bottom = gridTop;
			gridTop += cellHeight;
		}
		
		// Vertical lines stop at row 4 and resume at row 5, leaving the band between them open;
		// with 40px cells they stop at y=180 and resume at y=220.
		int yRiver = 4 * cellHeight;
		int yRiver2 = 5 * cellHeight;
		
		// draw vertical lines
		for (int i = 0; i < 9; i++) {
			canvas.drawLine(gridLeft, yDeviation, gridLeft,
					yRiver + yDeviation, paint);
			canvas.drawLine(gridLeft, yRiver2 + yDeviation, gridLeft, bottom, paint);
			gridLeft += cellWidth;
		}
		
		// draw chesses
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 10; j++) {
				// yDeviation equals both halfHeight and halfWidth here, so subtracting it centres
				// each cell on its grid intersection; for example, column 0 with 40px cells spans
				// x=0 to 40 around the line at x=20.
				cellRect.left = i * cellWidth + halfWidth - yDeviation;
				cellRect.top = j * cellHeight + halfHeight - yDeviation;
				cellRect.right = cellRect.left + cellWidth;
				cellRect.bottom = cellRect.top + cellHeight;
				PieceDrawer.drawPiece(board[i][j],
						cellRect, canvas, paint);
			}
		}
	}
}
