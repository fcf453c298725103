/*
 * Static holder the rest of the app reads from: init stores the Application, setPathProvider the
 * directory source, and getServer makes the DeviceInfo that channel and version come from. init
 * and setPathProvider must run before getBuildDate and the directory getters, which read those
 * fields without a null check. The tag set is a plain HashSet, so it records which tags are
 * present, not how many times they were added.
 */
package com.midemex.app;

import android.app.Application;
import android.content.pm.PackageManager;

import com.midemex.server.DeviceInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;

/**
 * Holds the application, its path provider and the one DeviceInfo, and counts the tags of the
 * screens that are alive (addToken/onStopDelayed) and shown (onResume/onPause).
 */
public final class AppManager {
	private static Application application;
	private static PathProvider pathProvider;
	private static DeviceInfo server;
	private static HashSet<String> tokens = new HashSet<String>();

	public static void init(Application app) {
		application = app;
	}

	public static Application getApplication() {
		return application;
	}

	/**
	 * The DeviceInfo is created when first asked for; its constructor runs the signature check.
	 */
	public static DeviceInfo getServer() {
		if (server == null) {
			server = new DeviceInfo();
		}
		return server;
	}

	public static void setPathProvider(PathProvider provider) {
		pathProvider = provider;
	}

	public static String getStorageDir() {
		return pathProvider.getStoragePath();
	}

	public static String getSdcardDir() {
		return pathProvider.getExternalPath();
	}

	public static String getChannel() {
		return getServer().getChannel();
	}

	public static String getVersion() {
		return getServer().getVersionName();
	}

	/**
	 * The day this build was installed or last updated, as yyyyMMdd.
	 */
	public static String getBuildDate() {
		try {
			long time = application.getPackageManager().getPackageInfo(
					application.getPackageName(), 0).lastUpdateTime;
			// Formatted in the device's default time zone.
			return new SimpleDateFormat("yyyyMMdd").format(new Date(time));
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package gives the empty string rather than a date.
			return "";
		}
	}

	public static void addToken(String tag) {
		tokens.add(tag);
	}

	public static void onResume(String tag) {
		tokens.add(tag);
	}

	public static void onPause(String tag) {
		// The set holds one copy per tag, so a pause drops the tag even when addToken also added
		// it.
		tokens.remove(tag);
	}

	public static void onStopDelayed(String tag) {
		tokens.remove(tag);
	}
}
