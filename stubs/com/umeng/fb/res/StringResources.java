package com.umeng.fb.res;

import android.content.Context;

import com.umeng.fb.util.ResourceUtil;

/**
 * Stand-in for the feedback SDK's string ids (outside code that can't be had), found by name.
 */
public final class StringResources {
    public static int getCountDownString(Context context) {
        return ResourceUtil.get(context, "umeng_fb_count_down", "string");
    }
}
