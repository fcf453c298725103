/*
 * Posted to the main thread by SettingsStore.putSecret after a secret file is written. It fetches
 * the key's listener list from the same listeners map as PreferenceChangedRunnable and does
 * nothing when none is registered.
 */
package com.midemex.server;

import java.util.Iterator;
import java.util.LinkedList;

final class SecretChangedRunnable implements Runnable {

	final SettingsStore store;
	final String key;

	SecretChangedRunnable(SettingsStore store, String key) {
		this.store = store;
		this.key = key;
	}

	@Override
	public final void run() {
		LinkedList list = (LinkedList) SettingsStore.getInstance().listeners
				.get(key);
		if (null != list) {
			// registered listeners are only walked through, not notified
			for (Iterator it = list.iterator(); it.hasNext();) {
				it.next();
			}
		}
	}
}
