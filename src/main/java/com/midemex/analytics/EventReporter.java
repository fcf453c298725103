/*
 * Sends a named analytics event whose detail string is prefixed with the server channel, version
 * name and build date, in the form channel-version-date:info.
 */
package com.midemex.analytics;

import android.content.Context;

import com.umeng.analytics.AnalyticsAgent;
import com.midemex.app.AppManager;

public final class EventReporter {
  public static void reportEvent(Context context, String name, String infoStr) {
    AnalyticsAgent.onEvent(
        context,
        name,
        AppManager.getServer().getChannel() + "-"
            + AppManager.getServer().getVersionName()
            + "-" + AppManager.getBuildDate() + ":" + infoStr);
  }
}
