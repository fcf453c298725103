package com.umeng.fb.res;

import android.content.Context;

import com.umeng.fb.util.ResourceUtil;

/**
 * Stand-in for the feedback SDK's contact resources (outside code that can't be had): the labels
 * of the contact types, in the order of umeng_fb_contact_key_array.
 */
public final class ContactResources {
    public static int getContactArray(Context context) {
        return ResourceUtil.get(context, "umeng_fb_contact_type_array", "array");
    }
}
