package com.umeng.fb.util;

import android.util.Log;

/**
 * Stand-in for the feedback SDK's logger (outside code that can't be had): trace logs the
 * calling method; the audio code logs it as info or, inside a catch, as an error.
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

    public static void trace() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d("feedback", caller.getClassName() + "." + caller.getMethodName());
    }
}
