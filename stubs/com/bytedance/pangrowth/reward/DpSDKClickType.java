// Stand-in for the Pangrowth reward SDK (com.bytedance.pangrowth.reward), which is not served: which Douyin content page a button asks for.

package com.bytedance.pangrowth.reward;

public enum DpSDKClickType {
    DRAW_VIDEO,
    NEWS
}
