// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the listener of pendant events.

package com.bytedance.ug.sdk.luckycat.api.view;

import java.util.Map;

public interface IEventListener {
    void onEvent(String eventName, Map<String, String> params);
}
