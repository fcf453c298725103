package com.umeng.fb.i;

import android.util.Log;

/**
 * Stand-in for the feedback SDK's audio logger (outside code that can't be had): logs the calling
 * method, as info or, inside a catch, as an error.
 */
public final class Logger {
    public static void logInfo() {
        Log.i("feedback", caller());
    }

    public static void logError() {
        Log.e("feedback", caller());
    }

    private static String caller() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        return caller.getClassName() + "." + caller.getMethodName();
    }
}
