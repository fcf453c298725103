/*
 * Downloads a newer application package from the URL in the start intent and then opens the system
 * installer for it. onStartCommand reads the target version code from the "Preferences" store. If
 * the package manager can parse a file already saved at getApkPath, it installs that file.
 * Otherwise it posts notification 100 and hands the work to DownloadTask on the network thread.
 * The static downloading flag, set by DownloadTask and cleared when it completes, makes repeated
 * starts return at once. UpgradeCallback and UpgradeHandler read the notification, pendingIntent,
 * handler and apkFile fields set here.
 */
package com.midemex.server;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.midemex.R;
import com.midemex.app.AppManager;
import com.midemex.data.DownloadListener;
import com.midemex.data.Md5;

import java.io.File;

public class AppUpgradeService extends Service {

	/**
	 * Static, so it outlives a single service instance; DownloadTask sets it before downloading
	 * and clears it in onPostExecute.
	 */
	public static boolean downloading = false;

	protected SharedPreferences prefs;
	String downloadUrl = null;
	private int newVersion = 0;
	NotificationManager notificationManager = null;
	Notification notification = null;
	PendingIntent pendingIntent = null;
	File downloadDir = null;
	File apkFile = null;
	/**
	 * Created while the service object is constructed on the main thread, so UpgradeHandler's
	 * toasts and installApk run on that thread.
	 */
	Handler handler = new UpgradeHandler(this);
	DownloadListener progressCallback = new UpgradeCallback(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (downloading) {
			return super.onStartCommand(intent, flags, startId);
		}

		prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
		// Appended to the file name in getApkPath; 0 when no version was ever stored.
		newVersion = prefs.getInt("new_ver", 0);

		// A sticky restart brings no intent.
		downloadUrl = intent == null ? null : intent.getStringExtra("downloadUrl");

		// A missing or empty URL ends the start without touching storage or notifications.
		if (downloadUrl == null || downloadUrl.length() == 0) {
			return super.onStartCommand(intent, flags, startId);
		}
		
		// 检测SD card，如果没有，不进行upgrade
		String sdStatus = Environment.getExternalStorageState();
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			return super.onStartCommand(intent, flags, startId);
		}

		// 如果apk已经下载，则直接安装
		downloadDir = new File(AppManager.getSdcardDir());
		// An earlier complete download for the same URL and version is installed directly, and the
		// service stops without downloading.
		if (downloadDir.exists()) {
			File file = new File(getApkPath());
			if (file.exists() && file.isFile()) {
				if (isValidApk(file.getPath())) {
					installApk(file);
			
					stopSelf();

					return super.onStartCommand(intent, flags, startId);

				}
			}
		}

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.contentView = new RemoteViews(getApplication()
				.getPackageName(), R.layout.app_upgrade_notification);

		Intent it = new Intent();

		it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		it.setClass(getApplication().getApplicationContext(),
				AppUpgradeService.class);
		pendingIntent = PendingIntent.getService(this,
				R.string.app_name, it, PendingIntent.FLAG_UPDATE_CURRENT);

		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = "开始下载";
		notification.contentIntent = pendingIntent;
		notification.contentView.setProgressBar(R.id.app_upgrade_progressbar,
				100, 0, false);
		notification.contentView.setTextViewText(
				R.id.app_upgrade_progresstext, "0%");
		// Id 100 is shared with UpgradeCallback and UpgradeHandler, which update and cancel this
		// same entry.
		notificationManager.cancel(100);
		notificationManager.notify(100, notification);
		// The argument is never read, because DownloadTask.doInBackground takes everything from
		// this service's fields.
		new DownloadTask(this).execute("");

		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * The name is the MD5 digest of the URL bytes followed by the version code. With newVersion 12
	 * it becomes the digest string plus "12" inside the download directory, so a new URL or
	 * version gets a new file. downloadUrl must be non-null.
	 */
	public final String getApkPath() {
		return AppManager.getSdcardDir() + "/"
				+ Md5.digest(downloadUrl.getBytes()) + newVersion;
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from a service rather
	 * than an activity.
	 */
	public final void installApk(File file) {
		Uri uri = Uri.fromFile(file);
		Intent installIntent = new Intent(Intent.ACTION_VIEW);
		installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
		startActivity(installIntent);
	}

	/**
	 * Counts a file as valid whenever the package manager can parse it into package info. Versions
	 * and signatures are not compared. A null result or any exception gives false.
	 */
	public final boolean isValidApk(String apkPath) {
		PackageInfo info = null;
		try {
			info = getPackageManager().getPackageArchiveInfo(apkPath,
					PackageManager.GET_ACTIVITIES);
			if (info != null) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
