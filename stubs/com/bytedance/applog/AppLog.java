// Stand-in for ByteDance AppLog (com.bytedance.applog), which is not served: records what it is given.
package com.bytedance.applog;

import android.content.Context;

import com.bytedance.applog.alink.IALinkListener;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog {
    /** Every event given to onEventV3, in order, as "name params-json" (params "{}" when null). */
    public static final List<String> EVENTS = new CopyOnWriteArrayList<>();
    /** Lifecycle calls in order: "onResume" / "onPause". */
    public static final List<String> LIFECYCLE = new CopyOnWriteArrayList<>();
    /** Config given to init; null until init ran. */
    public static volatile InitConfig config;
    /** True once init ran. */
    public static volatile boolean started;
    public static volatile String userUniqueId;
    /** The listener given to setALinkListener; the SDK would call it with the deferred link's answer. */
    public static volatile IALinkListener aLinkListener;

    private AppLog() {
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        started = true;
    }

    public static void onResume(Context context) {
        LIFECYCLE.add("onResume");
    }

    public static void onPause(Context context) {
        LIFECYCLE.add("onPause");
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    /**
     * Ignored here, since this stub sends nothing.
     */
    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setALinkListener(IALinkListener listener) {
        aLinkListener = listener;
    }

    public static void onEventV3(String event, JSONObject params) {
        EVENTS.add(event + " " + (params == null ? "{}" : params.toString()));
    }
}
