/*
 * Draws one piece bitmap into a rectangle by turning a numeric code into an asset name and loading
 * that asset through BitmapCache.
 */
package com.midemex.chchess.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import com.midemex.cache.BitmapCache;

import java.util.HashMap;

public final class PieceDrawer {

	private Context context;
	private RelativeLayout relativeLayout;
	private HashMap cache = new HashMap();

	public PieceDrawer(Context context, RelativeLayout relativeLayout) {
		this.context = context;
		this.relativeLayout = relativeLayout;
	}

	public static void drawPiece(int code, RectF rect, Canvas canvas, Paint paint) {
		// Code 0 draws nothing.
		if (code != 0) {
			String str = "";
			int i = code;
			// Codes below 16 get the prefix r. Other codes get b and drop by 8 so the same 8 to 14
			// table applies: 8 gives chess/rk2.png, and 19 becomes 11, giving chess/bn2.png.
			if (i < 16) {
				str = str + "r";
			} else {
				str = str + "b";
				i -= 8;
			}
			// Values outside 8 to 14 after the adjustment add no letter to the name.
			if (i == 8)
				str = str + "k";
			else if (i == 9)
				str = str + "a";
			else if (i == 10)
				str = str + "b";
			else if (i == 11)
				str = str + "n";
			else if (i == 12)
				str = str + "r";
			else if (i == 13)
				str = str + "c";
			else if (i == 14)
				str = str + "p";

			// A null source rect scales the whole bitmap into rect.
			Bitmap bitmap = BitmapCache.loadBitmap("chess/" + str + "2.png");
			canvas.drawBitmap(bitmap, null, rect, paint);
		}
	}
}
