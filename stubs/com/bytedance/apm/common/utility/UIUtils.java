// Stand-in for the ByteDance APM utility class (com.bytedance.apm.common.utility), which is not served:
// screen size in pixels from the context's DisplayMetrics.
package com.bytedance.apm.common.utility;

import android.content.Context;

public final class UIUtils {

    private UIUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
