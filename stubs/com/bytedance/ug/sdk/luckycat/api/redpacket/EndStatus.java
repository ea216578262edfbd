// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: how a red packet dialog ended.

package com.bytedance.ug.sdk.luckycat.api.redpacket;

public enum EndStatus {
    SUCCESS
}
