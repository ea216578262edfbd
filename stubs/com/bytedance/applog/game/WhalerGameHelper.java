// Stand-in for ByteDance AppLog's WhalerGameHelper (com.bytedance.applog.game), which is not served: builds the ad event params and hands them to AppLog.onEventV3.
package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class WhalerGameHelper {
    private WhalerGameHelper() {
    }

    public static void adButtonClick(String adType, String adPositionType, String adPosition, JSONObject otherParams) {
        AppLog.onEventV3("ad_button_click", params(adType, adPositionType, adPosition, null, otherParams));
    }

    public static void adShow(String adType, String adPositionType, String adPosition, JSONObject otherParams) {
        AppLog.onEventV3("ad_show", params(adType, adPositionType, adPosition, null, otherParams));
    }

    public static void adShowEnd(String adType, String adPositionType, String adPosition, String result,
                                 JSONObject otherParams) {
        AppLog.onEventV3("ad_show_end", params(adType, adPositionType, adPosition, result, otherParams));
    }

    private static JSONObject params(String adType, String adPositionType, String adPosition, String result,
                                     JSONObject otherParams) {
        JSONObject params = new JSONObject();
        try {
            if (otherParams != null) {
                for (Iterator<String> keys = otherParams.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    params.put(key, otherParams.get(key));
                }
            }
            params.put("ad_type", adType);
            params.put("ad_position_type", adPositionType);
            params.put("ad_position", adPosition);
            if (result != null) {
                params.put("result", result);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }
}
