/*
 * Runs the package download for AppUpgradeService on the shared network handler thread. download()
 * checks storage again and makes sure the directory exists. It then installs an already valid file
 * or downloads into getApkPath, sending what -1 to the service handler if Downloader.download
 * throws. The Boolean result reaches onPostExecute on the main thread, which clears the
 * downloading flag and calls UpgradeCallback.onComplete on success. Progress values reach
 * UpgradeCallback.onProgress by the same route.
 */
package com.midemex.server;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.midemex.R;
import com.midemex.app.AppManager;
import com.midemex.data.Downloader;

import java.io.File;

final class DownloadTask extends BackgroundTask {

    final AppUpgradeService service;
    boolean downloadSucceeded = false;
    /**
     * Set only when storage is not mounted, so onPostExecute can show the storage toast instead of
     * treating it as an ordinary failure.
     */
    private boolean storageUnavailable = false;

    DownloadTask(AppUpgradeService service) {
        this.service = service;
    }

    private Boolean download() {

        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            storageUnavailable = true;
            return false;
        } else {
            if (service.downloadDir == null) {
                service.downloadDir = new File(AppManager.getSdcardDir());
            }
            // When the directory neither exists nor can be created, nothing is downloaded, the
            // service stops, and false is returned without any toast.
            if (service.downloadDir.exists() || service.downloadDir.mkdirs()) {
                service.apkFile = new File(service.getApkPath());
                if (service.apkFile.exists() && service.apkFile.isFile()) {
                    if (service.isValidApk(service.apkFile.getPath())) {
                        // Installing an existing file leaves downloadSucceeded false, so
                        // onPostExecute shows nothing more.
                        service.installApk(service.apkFile);
                    } else {
                        try {
                            AppUpgradeService.downloading = true;
                            Downloader.download(service.downloadUrl,
                                    service.apkFile,
                                    new DownloadProgressListener(this));
                        } catch (Exception e) {
                            // what -1 makes UpgradeHandler show the failure toast and cancel
                            // notification 100.
                            Message msg = service.handler.obtainMessage();
                            msg.what = -1;
                            service.handler.sendMessage(msg);
                            e.printStackTrace();
                        }

                    }
                } else {

                    try {
                        AppUpgradeService.downloading = true;
                        Downloader.download(service.downloadUrl,
                                service.apkFile, new DownloadProgressListener(
                                        this));
                    } catch (Exception e) {
                        Message msg = service.handler.obtainMessage();
                        msg.what = -1;
                        service.handler.sendMessage(msg);
                        e.printStackTrace();
                    }

                }
            }
            service.stopSelf();
        }

        // true only if the listener's onComplete set the flag before Downloader.download returned.
        return downloadSucceeded;

    }

    @Override
    public final Handler getHandler() {
        // Shares the network looper, so this download waits behind any other work already posted
        // there.
        return ThreadHandlers.getNetHandler();
    }

    @Override
    public final void onPostExecute(Object result) {
        final Boolean success = (Boolean) result;
        // doInBackground always returns a non-null Boolean, so the unboxing in the test below
        // cannot meet null.
        super.onPostExecute(success);
        AppUpgradeService.downloading = false;
        if (success) {
            service.progressCallback.onComplete();
        } else if (storageUnavailable) {
            Toast.makeText(service, R.string.sdcardnotfound, Toast.LENGTH_SHORT)
                    .show();
        }

    }

    @Override
    public final void onProgressUpdate(Object[] values) {

        // DownloadProgressListener passes a new Integer[] as the whole varargs array, so values
        // really is an Integer[] and this cast succeeds.
        final Integer[] progress = (Integer[]) values;
        super.onProgressUpdate(progress);
        int newProgress = progress[0];
        service.progressCallback.onProgress(newProgress);

    }

    @Override
    public final Object doInBackground() {
        return this.download();
    }
}
