/*
 * Static helpers for an empty-string test, dp-to-pixel conversion and lenient int parsing.
 */
package com.midemex.data;

import android.content.Context;

public final class StringUtils {
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5, so 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 0 when s is not a whole number.
	 */
	public static int toInt(String s) {
		try {
			// Trimming accepts " 42 " as 42. A null s also lands in the catch and gives 0.
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
