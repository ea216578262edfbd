// Stand-in for the Pangrowth reward SDK (com.bytedance.pangrowth.reward), which is not served: the SDK config built
// by the app; of what it is given, only the red-packet part (the app's callbacks) is used by the stand-in.

package com.bytedance.pangrowth.reward.api;

import com.bytedance.ug.sdk.luckycat.api.config.WXAuthConfig;

public class RewardConfig {
    private final RedConfig redConfig;

    private RewardConfig(RedConfig redConfig) {
        this.redConfig = redConfig;
    }

    public RedConfig getRedConfig() {
        return redConfig;
    }

    public static class Builder {
        private RedConfig redConfig;

        public Builder siteId(String siteId) {
            return this;
        }

        public Builder appId(String appId) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder wxAuthConfig(WXAuthConfig wxAuthConfig) {
            return this;
        }

        public Builder applogConfig(AbsAppLogConfig applogConfig) {
            return this;
        }

        // The app only ever passes null here, so the callback's own type is not modelled.
        public Builder adVideoEventCallback(Object adVideoEventCallback) {
            return this;
        }

        public Builder redConfig(RedConfig redConfig) {
            this.redConfig = redConfig;
            return this;
        }

        public Builder initDpSDK(boolean initDpSDK) {
            return this;
        }

        public RewardConfig build() {
            return new RewardConfig(redConfig);
        }
    }
}
