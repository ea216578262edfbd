// Stand-in for ByteDance's DP short-drama SDK (com.bytedance.sdk.dp), which is not served:
// parameters of the draw (feed) widget.
package com.bytedance.sdk.dp;

public class DPWidgetDrawParams {

    public boolean mIsHideClose;
    public IDPDrawListener mListener;

    private boolean showGuide = true;
    private boolean disableLuckView;

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams showGuide(boolean showGuide) {
        this.showGuide = showGuide;
        return this;
    }

    public DPWidgetDrawParams setDisableLuckView(boolean disableLuckView) {
        this.disableLuckView = disableLuckView;
        return this;
    }
}
