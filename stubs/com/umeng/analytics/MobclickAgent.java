// Stand-in for Umeng analytics (com.umeng.analytics), which is not served: records events sent after UMConfigure.init ran and drops earlier ones.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MobclickAgent {
    /** Recorded events in order, as "eventId map-json" (keys sorted, "{}" when the map is null). */
    public static final List<String> EVENTS = new CopyOnWriteArrayList<>();

    private MobclickAgent() {
    }

    // Map<String, ?>: the app passes a Kotlin HashMap<String, String>
    public static void onEventObject(Context context, String eventId, Map<String, ?> map) {
        if (!UMConfigure.initialized) {
            return;
        }
        EVENTS.add(eventId + " " + new JSONObject(map == null ? new TreeMap<>() : new TreeMap<>(map)));
    }
}
