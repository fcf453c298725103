package com.umeng.fb.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the feedback SDK's permission check (outside code that can't be had).
 */
public final class PermissionUtil {
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
