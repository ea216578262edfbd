// Stand-in for ByteDance's DP short-drama SDK (com.bytedance.sdk.dp), which is not served:
// parameters of the drama detail (player) widget.
package com.bytedance.sdk.dp;

public class DPWidgetDramaDetailParams {

    public long id;
    public int index;

    DPDramaDetailConfig config;

    private DPWidgetDramaDetailParams() {
    }

    public static DPWidgetDramaDetailParams obtain() {
        return new DPWidgetDramaDetailParams();
    }

    public DPWidgetDramaDetailParams detailConfig(DPDramaDetailConfig config) {
        this.config = config;
        return this;
    }
}
