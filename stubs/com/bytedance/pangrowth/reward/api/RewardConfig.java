// Stand-in for the Pangrowth reward SDK (com.bytedance.pangrowth.reward), which is not served: the SDK config built by the app; it keeps what it is given.

package com.bytedance.pangrowth.reward.api;

import com.bytedance.ug.sdk.luckycat.api.config.WXAuthConfig;

public class RewardConfig {
    private final String siteId;
    private final String appId;
    private final boolean debug;
    private final WXAuthConfig wxAuthConfig;
    private final AbsAppLogConfig applogConfig;
    private final Object adVideoEventCallback;
    private final RedConfig redConfig;
    private final boolean initDpSDK;

    private RewardConfig(Builder builder) {
        siteId = builder.siteId;
        appId = builder.appId;
        debug = builder.debug;
        wxAuthConfig = builder.wxAuthConfig;
        applogConfig = builder.applogConfig;
        adVideoEventCallback = builder.adVideoEventCallback;
        redConfig = builder.redConfig;
        initDpSDK = builder.initDpSDK;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    public WXAuthConfig getWxAuthConfig() {
        return wxAuthConfig;
    }

    public AbsAppLogConfig getApplogConfig() {
        return applogConfig;
    }

    public RedConfig getRedConfig() {
        return redConfig;
    }

    public boolean isInitDpSDK() {
        return initDpSDK;
    }

    public static class Builder {
        private String siteId;
        private String appId;
        private boolean debug;
        private WXAuthConfig wxAuthConfig;
        private AbsAppLogConfig applogConfig;
        private Object adVideoEventCallback;
        private RedConfig redConfig;
        private boolean initDpSDK;

        public Builder siteId(String siteId) {
            this.siteId = siteId;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder wxAuthConfig(WXAuthConfig wxAuthConfig) {
            this.wxAuthConfig = wxAuthConfig;
            return this;
        }

        public Builder applogConfig(AbsAppLogConfig applogConfig) {
            this.applogConfig = applogConfig;
            return this;
        }

        // The app only ever passes null here, so the callback's own type is not modelled.
        public Builder adVideoEventCallback(Object adVideoEventCallback) {
            this.adVideoEventCallback = adVideoEventCallback;
            return this;
        }

        public Builder redConfig(RedConfig redConfig) {
            this.redConfig = redConfig;
            return this;
        }

        public Builder initDpSDK(boolean initDpSDK) {
            this.initDpSDK = initDpSDK;
            return this;
        }

        public RewardConfig build() {
            return new RewardConfig(this);
        }
    }
}
