/*
 * Base for FragmentActivity hosts that writes a debug log entry when created and destroyed and
 * reports resume and pause to AnalyticsAgent. Unlike BaseActivity, it sets no layout and registers
 * no AppManager tags.
 */
package com.midemex.base.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.midemex.data.Logger;

/**
 * 支持FragmentManager
 */
public abstract class BaseFrameActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.logDebug();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        Logger.logDebug();
        super.onDestroy();
    }

    /**
     * These make the same AnalyticsAgent calls as BaseActivity, but always after super.
     */
    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.AnalyticsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.AnalyticsAgent.onResume(this);
    }
}
