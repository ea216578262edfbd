// Stand-in for Umeng common SDK (com.umeng.commonsdk), which is not served: remembers that init ran and what it was given.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /** True once init ran; volatile because init is called from a background thread. */
    public static volatile boolean initialized;
    public static volatile String appKey;
    public static volatile String channel;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        initialized = true;
    }
}
