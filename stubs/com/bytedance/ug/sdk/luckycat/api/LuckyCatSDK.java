// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the SDK's version constants; these are the stand-in's own version.

package com.bytedance.ug.sdk.luckycat.api;

public final class LuckyCatSDK {
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final String VERSION_NAME_SHORT = "1.0";

    private LuckyCatSDK() {
    }
}
