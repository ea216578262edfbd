// Stand-in for ByteDance's DP short-drama SDK (com.bytedance.sdk.dp), which is not served:
// detail-page configuration. Episodes with index > lockSet are locked; lockSet < 0 (the default) locks nothing.
package com.bytedance.sdk.dp;

public class DPDramaDetailConfig {

    public static final String SPECIFIC = "specific";

    public long id;
    public int index;
    /** Number of free episodes; episodes with index > lockSet are locked. Negative: nothing locked. */
    public int lockSet = -1;
    public boolean mIsHideLeftTopTips;
    public boolean mIsHideMore;
    public boolean mInfiniteScrollEnabled = true;
    public int mBottomOffset;
    public IDPDramaListener mListener;
    public IDPAdListener mAdListener;

    private final String mode;

    private DPDramaDetailConfig(String mode) {
        this.mode = mode;
    }

    public static DPDramaDetailConfig obtain(String mode) {
        return new DPDramaDetailConfig(mode);
    }

    public DPDramaDetailConfig lockSet(int lockSet) {
        this.lockSet = lockSet;
        return this;
    }
}
