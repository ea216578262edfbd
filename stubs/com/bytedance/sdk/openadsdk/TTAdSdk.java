// Stand-in for the GroMore/Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served:
// init answers at once on the calling thread; success when the config carries an app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {

    /** Code passed to InitCallback.fail when the config has no app id. */
    static final int ERROR_NO_APP_ID = 4000;
    /** Network name the ads report in their ecpm info: the stand-in serves Pangle's own slots. */
    static final String SDK_NAME = "pangle";

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (callback == null) {
            return;
        }
        if (config == null || TextUtils.isEmpty(config.appId())) {
            callback.fail(ERROR_NO_APP_ID, "app id is empty");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
