// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the WeChat auth config; it keeps the token listener it is given.

package com.bytedance.ug.sdk.luckycat.api.config;

public class WXAuthConfig {
    private ITokenListener tokenListener;

    public static WXAuthConfig get() {
        return new WXAuthConfig();
    }

    public WXAuthConfig registerTokenListener(ITokenListener tokenListener) {
        this.tokenListener = tokenListener;
        return this;
    }

    public ITokenListener getTokenListener() {
        return tokenListener;
    }

    public interface ITokenListener {
        void onTokenUpdate(String openId, String wxAuthCode, String extra);
    }
}
