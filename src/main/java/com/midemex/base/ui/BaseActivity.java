/*
 * Base for activities that hide the title bar, inflate the subclass layout and report lifecycle
 * events to AppManager, Logger and AnalyticsAgent. Each instance builds two tags from its hash
 * code and creation time. allTag is registered with AppManager in onCreate and handed to
 * onStopDelayed in onDestroy. showTag is passed to onResume and onPause, so visible periods are
 * tracked apart from the activity's whole life. Most lifecycle callbacks also call
 * Logger.logLifecycle.
 */
package com.midemex.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.midemex.app.AppManager;
import com.midemex.data.Logger;

public abstract class BaseActivity extends Activity {
    /**
     * onCreate/onDestroy时传给AppManager的标记
     */
    protected String allTag = hashCode() + "-" + System.currentTimeMillis()
            + "ALL";
    /**
     * onResume/onPause时传给AppManager的标记
     */
    protected String showTag = hashCode() + "-" + System.currentTimeMillis()
            + "SHOW";
    protected boolean visible = true;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addToken(allTag);
        // requestWindowFeature must run before setContentView, because Android throws
        // AndroidRuntimeException once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(getLayoutId());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.onStopDelayed(allTag);
        Logger.logLifecycle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.logLifecycle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.AnalyticsAgent.onPause(this);
        AppManager.onPause(showTag);
        Logger.logLifecycle();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Logger.logLifecycle();
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Logger.logLifecycle();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.logLifecycle();
    }

    @Override
    public void onResume() {
        // Here the tracking calls run before super.onResume, while onPause makes them after
        // super.onPause.
        Logger.logLifecycle();
        AppManager.onResume(showTag);
        com.umeng.analytics.AnalyticsAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.logLifecycle();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.logLifecycle();
    }

}
