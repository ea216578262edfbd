// Stand-in for the Pangrowth reward SDK (com.bytedance.pangrowth.reward), which is not served: extra app settings handed to the SDK.

package com.bytedance.pangrowth.reward;

import org.json.JSONObject;

public interface IAppConfig {
    JSONObject getExtraQuery();
}
