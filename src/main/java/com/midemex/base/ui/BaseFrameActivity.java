package com.midemex.base.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.midemex.data.Logger;

/**
 * 支持FragmentManager
 */
public abstract class BaseFrameActivity extends FragmentActivity {

    /**
     * Unlike BaseActivity, this class registers no AppManager tags and requests no window feature.
     */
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
     * These make the same b_2 calls as BaseActivity, but always after super.
     */
    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.a.b_2.b(this);
    }
}
