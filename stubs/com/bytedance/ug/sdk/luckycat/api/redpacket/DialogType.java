// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the kind of red packet dialog.

package com.bytedance.ug.sdk.luckycat.api.redpacket;

public enum DialogType {
    RED_PACKET
}
