// Stand-in for ByteDance's DP short-drama SDK (com.bytedance.sdk.dp), which is not served:
// parameters of the drama home (catalogue) widget; the back-button option is dropped.
package com.bytedance.sdk.dp;

public class DPWidgetDramaHomeParams {

    public IDPDramaHomeListener mListener;
    public DPDramaDetailConfig mDetailConfig;

    private DPWidgetDramaHomeParams() {
    }

    public static DPWidgetDramaHomeParams obtain() {
        return new DPWidgetDramaHomeParams();
    }

    public DPWidgetDramaHomeParams showBackBtn(boolean showBackBtn) {
        return this;
    }
}
