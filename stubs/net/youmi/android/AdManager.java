package net.youmi.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the outside ad SDK: keeps the app id it is given; there is no ad network here.
 */
public final class AdManager {
	private static AdManager instance;
	private static boolean debugLog = true;
	private String appId;

	public static AdManager getInstance(Context context) {
		if (instance == null)
			instance = new AdManager();
		return instance;
	}

	public final void init(String appId, String appSecret, boolean testMode) {
		this.appId = appId;
	}

	public final boolean isInitialized() {
		return appId != null && appId.length() > 0;
	}

	public final void setEnableDebugLog(boolean enable) {
		debugLog = enable;
	}

	/** Logs what the stand-in does while debug logging is on. */
	public static void log(String message) {
		if (debugLog)
			Log.d("ads", message);
	}
}
