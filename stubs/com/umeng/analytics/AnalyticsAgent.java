package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.HashMap;

/**
 * Stand-in for the outside analytics and online-config SDK. Nothing is sent anywhere: sessions and
 * events are counted in memory, and the online config is read from the local store, the shared
 * preferences file "online_config" (key -> JSON text), which a test may fill.
 */
public final class AnalyticsAgent {
	private static boolean tracking = false;
	private static boolean counting = false;
	private static int launches = 0;
	private static final HashMap<String, Long> resumedAt = new HashMap<String, Long>();
	private static final HashMap<String, Long> timeSpent = new HashMap<String, Long>();
	private static final HashMap<String, Integer> events = new HashMap<String, Integer>();

	/** Counts an app launch. */
	public static void countLaunch(Context context) {
		launches++;
	}

	/** Turns session bookkeeping on. */
	public static void enableSessionTracking() {
		tracking = true;
	}

	/** Turns event counting on. */
	public static void enableEventCounting() {
		counting = true;
	}

	/** Online config value for key, empty when none. */
	public static String getOnlineConfig(Context context, String key) {
		SharedPreferences store = context.getSharedPreferences("online_config", Context.MODE_PRIVATE);
		return store.getString(key, "");
	}

	/** Session start of a screen (onResume). */
	public static void onResume(Context context) {
		if (tracking)
			resumedAt.put(context.getClass().getName(), SystemClock.elapsedRealtime());
	}

	/** Session end of a screen (onPause): adds the time since its start. */
	public static void onPause(Context context) {
		Long start = resumedAt.remove(context.getClass().getName());
		if (start != null) {
			String name = context.getClass().getName();
			Long spent = timeSpent.get(name);
			timeSpent.put(name, (spent == null ? 0 : spent) + SystemClock.elapsedRealtime() - start);
		}
	}

	/** Counts an event with its label. */
	public static void onEvent(Context context, String event, String label) {
		if (!counting)
			return;
		String key = event + ":" + label;
		Integer count = events.get(key);
		events.put(key, count == null ? 1 : count + 1);
	}
}
