/*
 * Draws a 9-column by 10-row board and turns taps into engine moves. setSize must run before
 * drawing or touch handling: it fits the board bitmap into the view and derives scale and the grid
 * bounds that every cell and hit-test calculation uses. The Engine singleton holds the game state;
 * pieces is only a copy, refreshed by syncBoardFromEngine after each move, undo or new game. User
 * moves go through onBoardTouch, while AI replies and hints are searched on the worker handler by
 * runnables that clear the thinking flag and post their results back to the main thread.
 */
package com.midemex.chchess.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.midemex.cache.BitmapCache;
import com.midemex.chchess.R;
import com.midemex.chchess.ai.BoardParser;
import com.midemex.chchess.ai.Engine;
import com.midemex.chchess.ai.MoveInfo;
import com.midemex.chchess.ai.Point;
import com.midemex.chchess.config.AiLevels;
import com.midemex.chchess.ui.PieceDrawer;
import com.midemex.chchess.ui.board.BoardListener;
import com.midemex.server.SettingsStore;
import com.midemex.server.ThreadHandlers;
import com.midemex.app.AppManager;
import com.midemex.data.Logger;
import com.midemex.data.StringUtils;

public class ChessBoard extends View implements Runnable {

	/**
	 * Static, so all ChessBoard instances share one clip rectangle; each setSize call overwrites
	 * it with that view's full size.
	 */
	protected static Rect boardClip = new Rect();
	public static int leftPadding = 0;
	/**
	 * Paddings are screen pixels and are not scaled; the top one reserves 40 dp above the board
	 * image.
	 */
	public static int topPadding = StringUtils.dpToPx(AppManager.getApplication(), 40.0F);
	public static int rightPadding = 0;
	public static int bottomPadding = 0;

	/**
	 * Margins and gridSpacing are measured in board-bitmap pixels and are multiplied by scale
	 * wherever they are used on screen.
	 */
	public static double leftMargin = 50;
	public static double topMargin = 74;
	public static double rightMargin = 50;
	public static double bottomMargin = 74;
	public static double gridSpacing = 87;

	protected Context context;

	protected Paint paint = null;

	protected Rect boardRect = new Rect();
	protected RectF boardBounds = new RectF();

	protected Point touchedPos = new Point();

	protected Point selectedPos = new Point();

	protected boolean hasSelection = false;

	protected MoveInfo hintMove = null;

	/**
	 * Indexed [column][row]; 0 marks an empty point. Values below 16 and values from 16 up get
	 * different highlight bitmaps in drawPieces.
	 */
	private int[][] pieces = new int[9][10];
	private PieceDrawer pieceRenderer;
	private int viewWidth;
	private int viewHeight;
	/**
	 * Row-major engine copy, cell (x, y) at index x + 9 * y.
	 */
	private byte[] boardData = new byte[90];

	private boolean hidden = false;
	/**
	 * True while an AI move or hint is queued or running; onBoardTouch ignores taps meanwhile. The
	 * runnables clear it from the worker thread.
	 */
	boolean thinking = false;
	private Paint textPaint = null;
	private double scale;
	/**
	 * Passed to Engine.searchMove by SolutionMoveRunnable; startGame replaces it with the value
	 * for the chosen level.
	 */
	float searchSeconds = AiLevels.easyLevel;

	private MoveInfo lastMove;

	/**
	 * Fills the given rect with a square centred on grid point (x, y), one grid spacing wide minus
	 * one scaled pixel. Example with scale 1: x = 0 gives left = bounds.left + 1 - 43.5 and right
	 * = left + 86.
	 */
	private RectF computeCellRect(RectF rect, int x, int y) {
		rect.left = (float) (boardBounds.left + 1.0 * scale +(x)*(gridSpacing)*scale - 1.0*gridSpacing *scale/2 );
		rect.top = (float) (boardBounds.top + 1.0 * scale + (y)*(gridSpacing)*scale - 1.0*gridSpacing *scale/2 );
		rect.right = (float) (rect.left + gridSpacing*scale- 1.0 * scale);
		rect.bottom = (float) (rect.top + gridSpacing*scale- 1.0 * scale);

		return rect;
	}

	
	/**
	 * Maps a touch in view coordinates to a grid point by testing, for each column and row, a band
	 * gridSpacing * scale wide centred on that line. Neighbouring bands share an edge, so a point
	 * exactly on it takes the higher index; a point in no band keeps index 0. Example with scale
	 * 1: boardX 100 falls in column 1's band from 43.5 to 130.5.
	 */
	private Point positionAt(double x, double y) {
		double boardY = (y - boardBounds.top);
		double boardX = (x - boardBounds.left);

		
		Logger.logLifecycle();
		
		int boardXIndex = 0; 
		int boardYIndex = 0;
		double halfSpacing = gridSpacing *scale/2;
		
		for (int i=0;i<9;i++){
			float left = (float) ( (i)*(gridSpacing)*scale - halfSpacing);
			float right = (float) (left + gridSpacing*scale);
			if ((boardX >= left ) &&	( boardX <= right)){
				boardXIndex = i;
			}
		}
		
		for (int i=0;i<10;i++){
			float top = (float) ( (i)*(gridSpacing)*scale - halfSpacing);
			float bottom = (float) (top + gridSpacing*scale);
			if ((boardY >= top ) &&	( boardY <= bottom)){
				boardYIndex = i;
			}
		}
		
		paint.setColor(context.getResources().getColor(R.color.red));

		Logger.logLifecycle();


		return new Point(boardXIndex, boardYIndex);
	}
	
	
	public ChessBoard(Context context) {
		super(context);
		initView(context);
	}

	public ChessBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		textPaint = new Paint();

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.RED);

		// init board
		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 9; x++) {
				pieces[x][y] = 0;
			}
		}

		setOnTouchListener(new BoardTouchListener(this));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.clipRect(boardClip);

		paint.setAlpha(0);
		paint.setARGB(0, 0, 0, 0);

		canvas.drawRect(boardClip, paint);

		// The bitmap is stretched into boardRect, which setSize already sized to the bitmap's
		// aspect ratio.
		Bitmap boardBm = BitmapCache.loadBitmap("chess/board.jpg");

		Logger.logLifecycle();

		canvas.drawBitmap(boardBm, new Rect(0, 0, boardBm.getWidth(), boardBm
				.getHeight()), new Rect(boardRect.left, boardRect.top,
				boardRect.right, boardRect.bottom), null);
		

		// Drawn after the board image so pieces and highlights appear on top of it.
		drawPieces(canvas);
	}

	RectF cellRect = new RectF();

	/**
	 * Draws nothing while hidden. Otherwise paints every point's piece, then overlays highlight
	 * frames on the last move's two points, on the selected point and on the hint's two points,
	 * each bitmap chosen by whether the relevant piece value is below 16.
	 */
	private void drawPieces(Canvas canvas) {
		if (!hidden) {
			double offset = 1.0 * scale;

			paint.setColor(context.getResources().getColor(R.color.red));

			double halfSpacing = gridSpacing *scale/2;
			
			for (int x = 0; x < 9; x++) {
				for (int y = 0; y < 10; y++) {
				
							
					// Same arithmetic as computeCellRect, written out for the full-board loop.
					cellRect.left = (float) (boardBounds.left + offset +(x)*(gridSpacing)*scale -halfSpacing );
					cellRect.top = (float) (boardBounds.top + offset + (y)*(gridSpacing)*scale - halfSpacing );
					cellRect.right = (float) (cellRect.left + gridSpacing*scale- offset);
					cellRect.bottom = (float) (cellRect.top + gridSpacing*scale- offset);

					PieceDrawer.drawPiece(pieces[x][y], cellRect, canvas,
							paint);
				}
			}

			Bitmap selectedBm = null;
			
			if (lastMove != null) {
				// The destination is checked because after the move the piece sits there and the
				// origin is empty.
				if (pieces[lastMove.toX][lastMove.toY] < 16) {
					selectedBm = BitmapCache.loadBitmap("chess/selected2.png");
				} else {
					selectedBm = BitmapCache.loadBitmap("chess/selected.png");
				}
				
				cellRect = computeCellRect(cellRect, lastMove.fromX, lastMove.fromY);

				canvas.drawBitmap(selectedBm, null, cellRect, paint);

				cellRect = computeCellRect(cellRect, lastMove.toX, lastMove.toY);

				canvas.drawBitmap(selectedBm, null, cellRect, paint);
			}
			
			if (hasSelection && selectedPos != null) {
				if (pieces[selectedPos.x][selectedPos.y] < 16) {
					selectedBm = BitmapCache.loadBitmap("chess/selected2.png");
				} else {
					selectedBm = BitmapCache.loadBitmap("chess/selected.png");
				}
				
				cellRect = computeCellRect(cellRect, selectedPos.x, selectedPos.y);

				canvas.drawBitmap(selectedBm, null, cellRect, paint);
			}
			if (hintMove != null) {
				// A hint has not been played, so its piece is still on the origin point.
				if (pieces[hintMove.fromX][hintMove.fromY] < 16) {
					selectedBm = BitmapCache.loadBitmap("chess/selected2.png");
				} else {
					selectedBm = BitmapCache.loadBitmap("chess/selected.png");
				}
				
				cellRect = computeCellRect(cellRect, hintMove.fromX, hintMove.fromY);

				canvas.drawBitmap(selectedBm, null, cellRect, paint);

				cellRect = computeCellRect(cellRect, hintMove.toX, hintMove.toY);

				canvas.drawBitmap(selectedBm, null, cellRect, paint);
			}
			Logger.logLifecycle();
		}
	}

	public final int getBoardHeight() {
		return (boardRect.bottom - boardRect.top);
	}

	/**
	 * Fits the board bitmap into the smaller of the usable height and width, keeping its aspect
	 * ratio. Example: view 1080 by 1920, topPadding 120, bitmap 800 wide and 900 high: usable
	 * height 1800, width 1080, so board width 1080, height 1215 and scale 1.35.
	 */
	public final void setSize(int viewWidth, int viewHeight) {
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;

		boardClip.left = 0;
		boardClip.top = 0;
		boardClip.bottom = this.viewHeight;
		boardClip.right = this.viewWidth;

		boardRect.left = leftPadding;
		boardRect.top = topPadding;
		

		final int heightLen = (boardClip.bottom - topPadding - bottomPadding);
		final int widthLen = (boardClip.right - leftPadding - rightPadding);
		Bitmap src = BitmapCache.loadBitmap("chess/board.jpg");
		
		double boardBmWidth = src.getWidth();
		double boardBmHeight = src.getHeight();

		double boardWidth = heightLen < widthLen ? heightLen : widthLen;
		final double boardHeight = (boardWidth * 1.0 * boardBmHeight) / boardBmWidth;

		Logger.logLifecycle();

		scale = boardWidth / boardBmWidth;

		boardRect.right = (int) (boardWidth + leftPadding + rightPadding);
		boardRect.bottom = (int) (topPadding + boardHeight + bottomPadding);

		// The grid bounds are boardRect inset by the scaled margins.
		boardBounds.left = (float) (boardRect.left + leftMargin * scale);
		boardBounds.right = (float) (boardRect.right - leftMargin * scale);
		boardBounds.bottom = (float) (boardRect.bottom - bottomMargin * scale);
		boardBounds.top = (float) (boardRect.top + topMargin * scale);

		textPaint.reset();
		textPaint.setStyle(Paint.Style.FILL);
		Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
		textPaint.setTypeface(typeface);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextScaleX(1.0f);
		// The grid width spans 8 gaps between 9 columns, so text size ends up half of one grid
		// gap.
		float textSize = (boardBounds.right - boardBounds.left)
				/ 8.0f;
		textPaint.setTextSize(textSize * 0.5f);
		textPaint.setStrokeWidth(0.5f);
		
		Logger.logDebug();
		
		Logger.logLifecycle();

	}

	BoardListener boardListener;

	public final void setBoardListener(BoardListener boardListener) {
		this.boardListener = boardListener;
	}

	public final void setPieceRenderer(PieceDrawer pieceRenderer) {
		this.pieceRenderer = pieceRenderer;
	}

	/**
	 * Only ACTION_DOWN is handled, and only it returns true. A tap does nothing when the game is
	 * over, when it is not the user's side to move, or while thinking; a tap outside boardRect
	 * only redraws. With no selection, a tap on a non-empty point selects it. With a selection, a
	 * tap on a point holding a different value tries the move; a tap on an equal value goes to the
	 * select branch and moves the selection there.
	 */
	public final boolean onBoardTouch(MotionEvent ev) {
		boolean isDown = (ev.getActionMasked() == MotionEvent.ACTION_DOWN);

		if (!isDown) {
			return isDown;
		}
		
		if (Engine.getInstance().isGameOver()) {
			Logger.logDebug();
			return isDown;
		}
		
		if (Engine.getInstance().getCurrentSide() != Engine.getInstance().getUserSide()) {
			Logger.logDebug();
			return isDown;
		}

		float x = ev.getX();

		float y = ev.getY();

	
		Logger.logLifecycle();
		
		boolean onboard = true;
		if (y < boardRect.top || x < boardRect.left
				|| y > boardRect.bottom || x > boardRect.right) {
			onboard = false;

			Logger.logError();
		}
		if (!onboard) {
			invalidate();
			return isDown;
		}

		if (thinking) {
			Logger.logLifecycle();
		} else {
			touchedPos = positionAt(x, y);
			if (hasSelection
					&& pieces[touchedPos.x][touchedPos.y] != pieces[selectedPos.x][selectedPos.y]) {
				hasSelection = false;
				Logger.logDebug();
				boolean isValidMove = Engine.getInstance().makeMove(selectedPos.x, selectedPos.y,
						touchedPos.x, touchedPos.y);
				if (boardListener != null && isValidMove) {
					// Reports the side opposite the engine's current side.
					boardListener.onStepChanged(Engine.getInstance().getCurrentSide() == 0 ? 1 : 0);
				}

				// Resync happens before onReset, so the listener sees the board as the engine
				// holds it.
				refreshBoard();

				if (!isValidMove && boardListener != null) {
					boardListener.onReset();
				}

				// The AI is queued only after a legal move that left the game running; any shown
				// hint is cleared first.
				if (isValidMove && !Engine.getInstance().isGameOver()) {
					hintMove = null;
					scheduleAiMove();
				}
			} else {

				if (pieces[touchedPos.x][touchedPos.y] != 0) { // only select non empty point
					hasSelection = true;

					selectedPos = touchedPos;
				}

			}
		}

		invalidate();
		Logger.logLifecycle();
	
		return isDown;

	
	}

	/**
	 * Starts a new engine game, from the start position or from a board string, and decides who
	 * moves first. Always returns true.
	 */
	public final boolean startGame(String strBoard, String level) {
		Logger.logDebug();
		Toast.makeText(context, R.string.new_game_start, Toast.LENGTH_SHORT)
				.show();

		String sdir = SettingsStore.getString(
				"settings_engine_function", "");

		int pdir = 0;
		if (!StringUtils.isEmpty(sdir)) {
			// A setting that converts to 0 gives 0 and anything else 1; an empty setting leaves 0.
			pdir = StringUtils.toInt(sdir) == 0 ? 0 : 1;
		}
		searchSeconds = AiLevels.getLevel(level);

		Logger.logDebug();

		if (StringUtils.isEmpty(strBoard)) {
			Engine.getInstance().newGame(pdir);
		} else {
			Engine.getInstance().newGame(pdir, BoardParser.flattenBoard(strBoard));
		}

		if (boardListener != null) {
			boardListener.onLevelChanged(Engine.getInstance().getCurrentSide());
		}

		// Syncs before any AI move is queued, so the view shows the starting position first.
		syncBoardFromEngine();

		if (StringUtils.isEmpty(strBoard)) {
			if (pdir == 1) {
				scheduleAiMove();
			}
		} else {

			int bpdir = 0;
			if (StringUtils.isEmpty(strBoard)) {
				bpdir = pdir;
			} else {
				if (StringUtils.isEmpty(strBoard)) {
					bpdir = -1;
				} else {
					// A board string without the character 'w' gives bpdir 1, otherwise 0.
					if (strBoard.indexOf('w') < 0) {
						bpdir = 1;
					} else {
						bpdir = 0;
					}
				}
			}

			// pdir 0 with bpdir 1 switches side and queues the AI; pdir 1 with bpdir 1 only
			// switches; pdir 1 with bpdir 0 only queues the AI; both 0 does nothing more.
			if (pdir == 0 && bpdir == 1) {
				Engine.getInstance().switchSide();
				scheduleAiMove();
			} else if (pdir == 1
					&& bpdir == 1) {
				Engine.getInstance().switchSide();
			} else if (pdir == 1
					&& bpdir == 0) {
				scheduleAiMove();
			}

		}
		return true;

	}

	public final void refreshBoard() {
		Logger.logDebug();

		syncBoardFromEngine();
	}

	public final void redraw() {
		invalidate();
	}
	
	/**
	 * Posts a resync and redraw to the main handler, for callers running on the worker thread.
	 */
	public final void refreshLater(){
		ThreadHandlers.getMainHandler().post(new SyncBoardRunnable(this));
	}

	/**
	 * Undoes once, and a second time if that leaves the other side to move, so control returns to
	 * the user's side; the selection is dropped.
	 */
	public final void undoMove() {
		Engine.getInstance().undo();
		if (Engine.getInstance().getCurrentSide() != Engine.getInstance().getUserSide()) {
			Engine.getInstance().undo();
		}

		selectedPos = null;
		hasSelection = false;

		refreshBoard();
		invalidate();
	}

	/**
	 * Sets thinking, then runs a hint search on the worker handler 100 ms later; TipMoveRunnable
	 * clears the flag and posts the result.
	 */
	public final void scheduleTipMove() {
		thinking = true;
		ThreadHandlers.getThreadHandler()
				.postDelayed(new TipMoveRunnable(this), 100);

	}

	/**
	 * Copies the row-major engine board into the column-major pieces array: point (2, 1) reads
	 * byte 2 + 9 = 11. Then reports the result if the game is over and keeps the engine's last
	 * move for highlighting.
	 */
	private void syncBoardFromEngine() {
		Engine.getInstance().copyBoard(boardData);

		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 9; x++) {
				pieces[x][y] = boardData[x + y * 9];
			}
		}

		Logger.logDebug();
	
		if (Engine.getInstance().isGameOver()) {
			if (boardListener != null) {
				boardListener.onResultChanged(Engine.getInstance().getResult());
			}
		}
		
		lastMove = Engine.getInstance().getLastMove();
		invalidate();
	}

	/**
	 * Sets thinking before posting, so taps are refused from this point until SolutionMoveRunnable
	 * clears it.
	 */
	private void scheduleAiMove() {
		thinking = true;
		ThreadHandlers.getThreadHandler().postDelayed(new SolutionMoveRunnable(this), 100);
	}

	@Override
	public void run() {
	}

	/**
	 * Only reached for events the touch listener set in initView does not consume; returning true
	 * keeps the rest of the gesture coming to this view.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Logger.logLifecycle();
		return true;
	}

}
