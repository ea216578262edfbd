// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the listener for ad cpm reports.

package com.bytedance.ug.sdk.luckycat.api.callback;

import org.json.JSONObject;

public interface ICpmCallback {
    void onCpmGet(int type, JSONObject jsonObject);

    void onError(int code, String msg);
}
