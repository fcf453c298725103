package com.umeng.fb.res;

import android.content.Context;

import com.umeng.fb.util.ResourceUtil;

/**
 * Stand-in for the feedback SDK's view ids (outside code that can't be had), found by name.
 */
public final class IdResources {
    public static int getInputEditId(Context context) {
        return ResourceUtil.get(context, "umeng_fb_send_content", "id");
    }

    public static int getContactTitleId(Context context) {
        return ResourceUtil.get(context, "umeng_fb_reply_item_view_tag", "id");
    }

    public static int getContactInfoId(Context context) {
        return ResourceUtil.get(context, "umeng_fb_reply_content", "id");
    }

    public static int getTopLineId(Context context) {
        return ResourceUtil.get(context, "umeng_fb_reply_item_view_line", "id");
    }
}
