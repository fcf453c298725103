package com.umeng.fb.res;

import android.content.Context;

import com.umeng.fb.util.ResourceUtil;

/**
 * Stand-in for the feedback SDK's colour ids (outside code that can't be had), found by name.
 */
public final class ColorResources {
    public static int getGrayColor(Context context) {
        return ResourceUtil.get(context, "umeng_fb_gray", "color");
    }

    public static int getThemeColor(Context context) {
        return ResourceUtil.get(context, "umeng_fb_lightblue", "color");
    }

    public static int getSecondaryColor(Context context) {
        return ResourceUtil.get(context, "umeng_fb_secondary_text_light", "color");
    }
}
