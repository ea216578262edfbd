// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the app's listener of the red packet dialog.

package com.bytedance.ug.sdk.luckycat.api.redpacket;

public interface IRedPacketConfig {
    boolean autoShowRedPacket();

    void onShow(DialogType type);

    void onClick(DialogType type, String url);

    void onDismiss(DialogType type);

    void onCloseClick(DialogType type);

    void onOpenClick();

    void onEnd(EndStatus end);
}
