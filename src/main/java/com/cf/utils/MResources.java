/*
 * Looks up resource ids by name at run time in this app's package; getIdentifier returns 0 when no
 * resource of that name and type exists.
 */
package com.cf.utils;

import android.content.Context;

/**
 * 按名字查找应用包内的资源 id
 */
public class MResources {
    public static int resourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return resourceId(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return resourceId(context, name, "id");
    }
}
