// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the WeChat auth config; the app registers a token listener; no WeChat login happens here.

package com.bytedance.ug.sdk.luckycat.api.config;

public class WXAuthConfig {
    public static WXAuthConfig get() {
        return new WXAuthConfig();
    }

    public WXAuthConfig registerTokenListener(ITokenListener tokenListener) {
        return this;
    }

    public interface ITokenListener {
        void onTokenUpdate(String openId, String wxAuthCode, String extra);
    }
}
