package com.umeng.fb.util;

import android.content.Context;

/**
 * Stand-in for the feedback SDK's resource lookup (outside code that can't be had), written from
 * its callers here: resources of the app are found by name, for the context given to init last.
 */
public final class ResourceUtil {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static int getLayout(String name) {
        return get(name, "layout");
    }

    public static int getId(String name) {
        return get(name, "id");
    }

    public static int getString(String name) {
        return get(name, "string");
    }

    public static int getDrawable(String name) {
        return get(name, "drawable");
    }

    public static int getStyle(String name) {
        return get(name, "style");
    }

    public static int getArray(String name) {
        return get(name, "array");
    }

    private static int get(String name, String type) {
        return get(context, name, type);
    }

    public static int get(Context c, String name, String type) {
        return c.getResources().getIdentifier(name, type, c.getPackageName());
    }
}
