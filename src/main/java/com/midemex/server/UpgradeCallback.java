package com.midemex.server;

import android.app.Notification;
import android.os.Message;
import android.view.View;

import com.midemex.R;
import com.midemex.data.DownloadListener;
import com.midemex.data.Logger;

/**
 * Updates the upgrade notification from download events. It runs on the main thread because
 * DownloadTask calls it from onProgressUpdate and onPostExecute.
 */
final class UpgradeCallback implements DownloadListener {

    final AppUpgradeService service;

    UpgradeCallback(AppUpgradeService service) {
        this.service = service;
    }

    @Override
    public final void onComplete() {
        // Hides the progress block and shows the finished text on notification 100.
        service.notification.contentView.setViewVisibility(
                R.id.app_upgrade_progressblock, View.GONE);
        service.notification.defaults = Notification.DEFAULT_SOUND;
        service.notification.contentIntent = service.pendingIntent;
        service.notification.contentView.setTextViewText(
                R.id.app_upgrade_progresstext, "下载完成");
        service.notificationManager.notify(100, service.notification);

        // A missing or invalid package is reported as a failed download.
        Message msg = service.handler.obtainMessage();
        msg.what = -1;
        if (service.apkFile.exists() && service.apkFile.isFile()) {
            if (service.isValidApk(service.apkFile.getPath())) {
                msg.what = 0;
            }
        }
        service.handler.sendMessage(msg);

        // Removes the notification right after the result message is queued.
        service.notificationManager.cancel(100);

    }

    @Override
    public final void onProgress(int newProgress) {
        // The maximum is 100, so newProgress is a percentage: 42 fills 42 of 100 and shows "42%".
        service.notification.contentView.setProgressBar(
                R.id.app_upgrade_progressbar, 100, newProgress, false);
        service.notification.contentView.setTextViewText(
                R.id.app_upgrade_progresstext, newProgress + "%");
        
        Logger.logLifecycle();

        service.notificationManager.notify(100, service.notification);
    }
}
