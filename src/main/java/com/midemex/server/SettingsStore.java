/*
 * Wraps the "Preferences" SharedPreferences in a singleton created on first use, with typed static
 * getters and a put that picks the storage call from the value's runtime type. Secrets take a
 * separate path. putSecret serializes a KeyValueMessage, encrypts it with DesCipher under the
 * server's key, and writes it to a file named after the key in the storage directory; getSecret
 * reverses these steps. Each successful write posts a change runnable to the main thread, which
 * looks up listeners in the shared listeners map.
 */
package com.midemex.server;

import android.content.Context;
import android.content.SharedPreferences;

import com.midemex.app.AppManager;
import com.midemex.data.FileUtil;
import com.midemex.data.Logger;
import com.midemex.message.KeyValueMessage;

import java.util.HashMap;

public final class SettingsStore {

	private static SettingsStore instance = null;
	private SharedPreferences prefs = AppManager.getApplication()
			.getSharedPreferences("Preferences", Context.MODE_PRIVATE);

	/**
	 * Maps a key to a LinkedList of listeners; both change runnables read it through getInstance.
	 */
	HashMap listeners = new HashMap();


	public static int getInt(String key, int defaultValue) {
		SettingsStore store = getInstance();
		// The literal 1 only selects the Integer branch of getValue; its value is ignored.
		Object val = store.getValue(key, 1, defaultValue);
		return ((Integer) val).intValue();
	}

	public static SettingsStore getInstance() {
		if (instance == null) {
			instance = new SettingsStore();
		}
		return instance;
	}

	/**
	 * A null value returns true without writing or posting any change. A Double is stored as a
	 * float, so 0.1 reads back as about 0.10000000149. An unsupported type logs an error and
	 * returns false.
	 */
	public static boolean put(String key, Object value) {
		SettingsStore store = getInstance();
		if (store.prefs == null) {
			store.prefs = AppManager.getApplication().getSharedPreferences(
					"Preferences", Context.MODE_PRIVATE);
		}
		boolean ret = false;
		if (null == value) {
			ret = true;
		} else {
			if (value instanceof Integer) {
				ret = store.prefs.edit().putInt(key, (Integer) value).commit();
			} else if (value instanceof Boolean) {
				ret = store.prefs.edit().putBoolean(key, (Boolean) value)
						.commit();
			} else if (value instanceof String) {
				ret = store.prefs.edit().putString(key, (String) value)
						.commit();
			} else if (value instanceof Long) {
				ret = store.prefs.edit().putLong(key, (Long) value).commit();
			} else if (value instanceof Float) {
				ret = store.prefs.edit().putFloat(key, (Float) value).commit();
			} else if (value instanceof Double) {
				ret = store.prefs.edit().putFloat(key, ((Double) value).floatValue()).commit();
			} else {
				Logger.logError();
			}
			// Only a committed write posts the change runnable.
			if (ret) {
				ThreadHandlers.getMainHandler().post(
						new PreferenceChangedRunnable(store, key));
			}
			Logger.logLifecycle();
		}
		return ret;
	}

	/**
	 * Any exception returns false and skips the change post. For example, a null ciphered array
	 * from failed encryption fails at ciphered.length.
	 */
	public static boolean putSecret(String key, String value) {
		Logger.logLifecycle();
		KeyValueMessage message = KeyValueMessage.newBuilder().build();
		message.setKey(key);
		message.setValue(value);
		try {
			byte[] sec = message.toByteArray();
			byte[] ciphered = DesCipher.encrypt(sec, AppManager.getServer().getKey());
			FileUtil.writeBytes(AppManager.getStorageDir() + key, ciphered,
					ciphered.length);
			SettingsStore store = getInstance();
			ThreadHandlers.getMainHandler().post(
					new SecretChangedRunnable(store, key));
		} catch (Exception e) {
			Logger.logLifecycle();
			e.printStackTrace();
			return false;
		}

		Logger.logLifecycle();
		return true;
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		SettingsStore store = getInstance();
		Object val = store.getValue(key, true, defaultValue);
		return ((Boolean) val).booleanValue();
	}

	/**
	 * Returns defaultValue when the file cannot be read, and also when decrypting or parsing
	 * throws.
	 */
	public static String getSecret(String key, String defaultValue) {
		byte[] bytes = FileUtil.readBytes(AppManager.getStorageDir() + key);
		if (null != bytes) {
			try {
				byte[] original = DesCipher.decrypt(bytes, AppManager
						.getServer().getKey());
				KeyValueMessage message = KeyValueMessage.parseFrom(original);
				return message.getValue();
			} catch (Exception e) {
				Logger.logLifecycle();
			}
		}
		return defaultValue;
	}

	/**
	 * type only chooses a branch by its runtime class. defaultValue must be of that same class or
	 * the cast throws ClassCastException. A null or empty key returns defaultValue, and other keys
	 * are trimmed before the lookup.
	 */
	public final Object getValue(String key, Object type, Object defaultValue) {
		if (prefs == null) {
			prefs = AppManager.getApplication().getSharedPreferences(
					"Preferences", Context.MODE_PRIVATE);
		}
		if (key == null || key.length() == 0) {
			return defaultValue;
		}
		key = key.trim();

		if (type instanceof Integer) {
			defaultValue = prefs.getInt(key, (Integer) defaultValue);
		} else if (type instanceof Boolean) {
			defaultValue = prefs.getBoolean(key, (Boolean) defaultValue);
		} else if (type instanceof String) {
			defaultValue = prefs.getString(key, (String) defaultValue);
		} else if (type instanceof Long) {
			defaultValue = prefs.getLong(key, (Long) defaultValue);
		} else if (type instanceof Float) {
			defaultValue = prefs.getFloat(key, (Float) defaultValue);
		} else if (type instanceof Double) {
			// Doubles are kept as floats, so the value is read as a float and widened back to
			// double.
			double ret = prefs.getFloat(key, ((Double) defaultValue).floatValue());
			defaultValue = ret;
		} else {
			// An unknown type returns defaultValue unchanged.
			Logger.logError();
			Logger.logLifecycle();
		}

		return defaultValue;
	}

	public static String getString(String key, String defaultValue) {
		SettingsStore store = getInstance();
		Object val = store.getValue(key, "", defaultValue);
		return (String) val;
	}

}
