// Stand-in for ByteDance Hume channel reader (com.bytedance.hume.readapk), which is not served.
// This build writes no channel into its package, so there is none to find: getChannel answers null.
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
