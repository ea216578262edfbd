// Stand-in for ByteDance's DP short-drama SDK (com.bytedance.sdk.dp), which is not served:
// parameters of the draw (feed) widget; the guide and luck-view options are dropped.
package com.bytedance.sdk.dp;

public class DPWidgetDrawParams {

    public boolean mIsHideClose;
    public IDPDrawListener mListener;

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams showGuide(boolean showGuide) {
        return this;
    }

    public DPWidgetDrawParams setDisableLuckView(boolean disableLuckView) {
        return this;
    }
}
