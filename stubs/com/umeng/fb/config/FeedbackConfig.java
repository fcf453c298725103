package com.umeng.fb.config;

import android.content.Context;

/**
 * Stand-in for the feedback SDK's settings (outside code that can't be had), written from its
 * callers here. Nothing here changes them: the welcome line is shown, with the layout's text.
 */
public class FeedbackConfig {
    private static FeedbackConfig instance;
    private boolean welcomeEnabled = true;
    private String welcomeInfo;

    public static synchronized FeedbackConfig getInstance(Context context) {
        if (instance == null) {
            instance = new FeedbackConfig();
        }
        return instance;
    }

    public boolean isWelcomeEnabled() {
        return welcomeEnabled;
    }

    /** Null means the layout's default welcome text. */
    public String getWelcomeInfo() {
        return welcomeInfo;
    }
}
