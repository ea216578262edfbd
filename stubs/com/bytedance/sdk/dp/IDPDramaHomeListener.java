// Stand-in for ByteDance's DP short-drama SDK (com.bytedance.sdk.dp), which is not served:
// events of the drama home widget: a click on one of its dramas.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDramaHomeListener {

    public void onItemClick(DPDrama drama, Map<String, Object> map) {
    }
}
