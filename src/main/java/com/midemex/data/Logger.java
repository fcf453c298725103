/*
 * Writes the calling code's class, method and line under one shared tag to the Android log. Which
 * of five static methods is called picks the severity.
 */
package com.midemex.data;

import android.util.Log;

/**
 * Logs the class and method that called it, at the level the method names.
 */
public final class Logger {
	private static final String TAG = "midemex";

	private static String caller() {
		// Index 2 skips caller itself at 0 and the public log method at 1, so the element is the
		// code that called logX. Calling caller from any other depth would report the wrong frame.
		StackTraceElement e = new Throwable().getStackTrace()[2];
		return e.getClassName() + "." + e.getMethodName() + ":" + e.getLineNumber();
	}

	public static void logLifecycle() {
		Log.v(TAG, caller());
	}

	public static void logDebug() {
		Log.d(TAG, caller());
	}

	public static void logInfo() {
		Log.i(TAG, caller());
	}

	public static void logWarn() {
		Log.w(TAG, caller());
	}

	public static void logError() {
		Log.e(TAG, caller());
	}
}
