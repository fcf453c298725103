/*
 * Handles result codes for AppUpgradeService on the main looper where the service built it. what 0
 * shows a success toast and starts the installer for apkFile. what -1 shows a failure toast and
 * cancels notification 100, and any other code is ignored. Messages come from
 * UpgradeCallback.onComplete and from DownloadTask when Downloader.download throws.
 */
package com.midemex.server;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.midemex.R;

final class UpgradeHandler extends Handler {

    final AppUpgradeService service;

    UpgradeHandler(AppUpgradeService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 0: {
            Toast.makeText(service.getApplicationContext(),
                    R.string.app_upgrade_download_sucess, Toast.LENGTH_LONG)
                    .show();
            service.installApk(service.apkFile);
            break;
        }
        case -1: {
            Toast.makeText(service.getApplicationContext(),
                    R.string.app_upgrade_download_fail, Toast.LENGTH_LONG)
                    .show();
            service.notificationManager.cancel(100);
            break;
        }
        default:
            break;
        }
    }
}
