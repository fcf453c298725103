/*
 * Hosts the app's fragments in one content slot. On creation it copies board and piece images from
 * assets to storage and runs one-time setup. It then starts analytics, parses the online ad and
 * URL configs, connects the server and shows MainFragment. Later switches replace the slot and go
 * on the back stack, and a back press goes to the current fragment first.
 */
package com.midemex.chchess.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.umeng.analytics.AnalyticsAgent;
import com.midemex.base.ui.BaseFragment;
import com.midemex.base.ui.BaseFrameActivity;
import com.midemex.base.ui.FragmentSwitchListener;
import com.midemex.chchess.R;
import com.midemex.chchess.config.PathConfig;
import com.midemex.chchess.fragment.MainFragment;
import com.midemex.common.ads.AdConfig;
import com.midemex.common.ads.AdManager2;
import com.midemex.app.AppManager;
import com.midemex.data.AssetUtil;
import com.midemex.data.FileUtil;
import com.midemex.data.Logger;
import com.midemex.core.net.UrlManager;
import com.midemex.server.SettingsStore;

public class RFragmentActivity extends BaseFrameActivity implements FragmentSwitchListener {
    /**
     * These assets are copied to storage at startup; the piece names match the ones PieceDrawer
     * builds from a prefix, a letter and 2.png.
     */
    private static String[] assetPaths = {
            "chessboard.png",
            "chess/board.jpg",
            "chess/ba2.png",
            "chess/bb2.png",
            "chess/bc2.png",
            "chess/bk2.png",
            "chess/bn2.png",
            "chess/bp2.png",
            "chess/br2.png",
            "chess/ra2.png",
            "chess/rb2.png",
            "chess/rc2.png",
            "chess/rk2.png",
            "chess/rn2.png",
            "chess/rp2.png",
            "chess/rr2.png",
            "chess/selected.png",
            "chess/selected2.png"
    };

    @Override
    public final boolean interceptBack() {
        // Pops the last switch that onFragmentSwitch pushed, and always returns false.
        getSupportFragmentManager().popBackStack();

        return false;
    }

    @Override
    public final boolean onFragmentSwitch(BaseFragment fragment, Bundle args) {
        // Arguments are attached before the transaction so the fragment has them when it is
        // created.
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_content, fragment);
        // Each switch is pushed onto the back stack, so popBackStack in interceptBack returns to
        // the previous fragment.
        transaction.addToBackStack(null);
        transaction.commit();
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_DOWN of KEYCODE_BACK is passed on, so the fragment sees each press
        // once. The content slot must hold a BaseFragment here or the cast fails.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
                // Returning true stops the key here; otherwise the default dispatch handles it.
                if (fragment.handleBackPressed()) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.logLifecycle();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            BaseFragment.isCacheable();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.logLifecycle();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rfragment_activity);
        AdManager2.getInstance().isLoaded(this);
        // Debug mode copies every listed asset on each launch; otherwise only paths missing under
        // PathConfig.dataDir are copied.
        if (AppManager.getServer().isDebugMode()) {
            for (int i = 0; i < assetPaths.length; i++) {
                AssetUtil.copyAssetToStorage(this, assetPaths[i]);
            }
        } else {
            for (int i = 0; i < assetPaths.length; i++) {
                if (!FileUtil.exists2(PathConfig.dataDir + assetPaths[i])) {
                    AssetUtil.copyAssetToStorage(this, assetPaths[i]);
                }
            }
        }
        // The flag is written before FirstRunSetup.apply runs, so apply runs at most once for the
        // stored settings, even if it throws.
        if (!SettingsStore.getBoolean("short_config", false)) {
            SettingsStore.put("short_config", Boolean.valueOf(true));
            FirstRunSetup.apply(this);
        }
        AnalyticsAgent.countLaunch(this);
        AnalyticsAgent.enableSessionTracking();
        AnalyticsAgent.enableEventCounting();
        // Ad rules and URL rules come from the online config keys admgr2 and http_url_manager.
        AdConfig.parse(AnalyticsAgent.getOnlineConfig(this, "admgr2"));
        AppManager.getServer().connect();
        UrlManager.parseUrls(AnalyticsAgent.getOnlineConfig(this, "http_url_manager"));
        BaseFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // Turns on debug logging in the support FragmentManager for the transactions that follow.
        FragmentManager.enableDebugLogging(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first fragment is not pushed onto the back stack, so popping the stack never removes
        // MainFragment itself.
        transaction.replace(R.id.fragment_content, fragment);
        transaction.commit();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String managerInfo = "get mTelephonyMgr " + telephonyManager.toString();
        Logger.logLifecycle();
        String str = "imsi " + telephonyManager.getSubscriberId();
        Logger.logLifecycle();
    }
}
