/*
 * Loads bitmaps from files under the app storage directory and keeps them in a process-wide map
 * keyed by path. Repeated loads of the same file therefore reuse one decoded bitmap until it is
 * recycled. A recycled or missing entry makes the file be decoded again, and the new bitmap
 * replaces the old entry.
 */
package com.midemex.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.midemex.app.AppManager;
import com.midemex.data.Config;
import com.midemex.data.StringUtils;

import java.util.HashMap;

public final class BitmapCache {
    private static BitmapCache instance;
    /**
     * Entries are never removed. A recycled bitmap stays in the map until a fresh decode
     * overwrites its key.
     */
    private HashMap cache = new HashMap();

    private static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public static Bitmap loadBitmap(String s) {
        // s is appended with no separator, so for a storage dir "/data/app/" and s "a.png" the
        // path is "/data/app/a.png" and the key is "path/data/app/a.png".
        String path = AppManager.getStorageDir() + s;
        String key = "path" + path;
        BitmapCache bitmapCache = getInstance();
        Bitmap bitmap;
        if (StringUtils.isEmpty(key)) {
            bitmap = null;
        } else {
            bitmap = (Bitmap) bitmapCache.cache.get(key);
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = null;
            }
        }
        if (bitmap == null || bitmap.isRecycled()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses two bytes per pixel instead of four and drops alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // inNativeAlloc 只在 API 14 以下通过反射设置，失败后不再尝试
            if (Build.VERSION.SDK_INT < 14 && !Config.debug) {
                try {
                    BitmapFactory.Options.class.getField("inNativeAlloc").setBoolean(options, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    Config.debug = true;
                }
            }
            // decodeFile returns null for a missing or undecodable file. In that case null is
            // returned and nothing is cached.
            bitmap = BitmapFactory.decodeFile(path, options);
            BitmapCache target = getInstance();
            if (bitmap != null && !bitmap.isRecycled()) {
                target.cache.put(key, bitmap);
            }
        }
        return bitmap;
    }
}
