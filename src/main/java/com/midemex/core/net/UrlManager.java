/*
 * Keeps a name-to-URL map filled from a JSON object; each parse adds or replaces entries and keeps
 * names absent from the new JSON.
 */
package com.midemex.core.net;

import com.midemex.data.Logger;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The named addresses that the online config "http_url_manager" gives, as a JSON object of
 * name to url.
 */
public final class UrlManager {
	private static HashMap<String, String> urls = new HashMap<String, String>();

	public static void parseUrls(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			for (Iterator<String> it = obj.keys(); it.hasNext();) {
				String key = it.next();
				urls.put(key, obj.getString(key));
			}
		} catch (Exception e) {
			// Entries put before a failing key stay in the map.
			Logger.logLifecycle();
		}
	}
}
