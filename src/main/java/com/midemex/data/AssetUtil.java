/*
 * readAsset reads an asset whole into memory; the bytes are then either written under the storage
 * directory or decoded as UTF-8 text. The storage directory comes from AppManager, so its path
 * provider, and for readInfoXml its application, must be set first.
 */
package com.midemex.data;

import android.content.Context;

import com.midemex.app.AppManager;
import com.midemex.core.data.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies assets to the storage directory and reads the info XML asset.
 */
public final class AssetUtil {
	private static byte[] readAsset(Context context, String path) throws IOException {
		InputStream in = null;
		try {
			in = context.getAssets().open(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			// Drains the stream into a growing buffer; the stream is closed even when a read
			// fails.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			IoUtils.closeQuietly(in);
		}
	}

	/**
	 * Copies the asset at path to the same relative path under the storage directory,
	 * overwriting it; false when the asset can't be read or written.
	 */
	public static boolean copyAssetToStorage(Context context, String path) {
		try {
			byte[] data = readAsset(context, path);
			// path is appended to the storage directory exactly as given.
			return FileUtil.writeBytes(AppManager.getStorageDir() + path, data, data.length);
		} catch (IOException e) {
			Logger.logError();
			return false;
		}
	}

	public static boolean copyAssetIfMissing(Context context, String path) {
		// An existing file is kept as it is and never compared with the asset.
		if (FileUtil.exists2(AppManager.getStorageDir() + path)) {
			return true;
		}
		return copyAssetToStorage(context, path);
	}

	/**
	 * The text of the asset info.xml, empty when it can't be read.
	 */
	public static String readInfoXml() {
		try {
			return new String(readAsset(AppManager.getApplication(), "info.xml"), "UTF-8");
		} catch (IOException e) {
			Logger.logError();
			return "";
		}
	}
}
