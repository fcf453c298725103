package com.umeng.fb.util;

import android.util.Log;

/**
 * Stand-in for the feedback SDK's logger (outside code that can't be had): trace logs the
 * calling method.
 */
public final class Logger {
    public static void trace() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d("feedback", caller.getClassName() + "." + caller.getMethodName());
    }
}
