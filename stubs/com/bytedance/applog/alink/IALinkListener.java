// Stand-in for ByteDance AppLog's IALinkListener (com.bytedance.applog.alink), which is not served.
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {
    void onALinkData(Map<String, String> data, Exception e);

    void onAttributionData(Map<String, String> data, Exception e);
}
