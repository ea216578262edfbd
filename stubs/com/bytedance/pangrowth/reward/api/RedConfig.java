// Stand-in for the Pangrowth reward SDK (com.bytedance.pangrowth.reward), which is not served: the reward (red packet) part of the SDK config; it keeps what it is given.

package com.bytedance.pangrowth.reward.api;

import com.bytedance.pangrowth.reward.IAppConfig;
import com.bytedance.pangrowth.reward.IPrivacyConfig;
import com.bytedance.pangrowth.reward.api.login.IAccountService;
import com.bytedance.ug.sdk.luckycat.api.redpacket.IRedPacketConfig;

public class RedConfig {
    private final AbsRedPackageFunc redPackageFunction;
    private final IAccountService accountService;
    private final IRedPacketConfig redPacketConfig;
    private final IPrivacyConfig privacyConfig;
    private final IAppConfig appConfig;

    private RedConfig(Builder builder) {
        redPackageFunction = builder.redPackageFunction;
        accountService = builder.accountService;
        redPacketConfig = builder.redPacketConfig;
        privacyConfig = builder.privacyConfig;
        appConfig = builder.appConfig;
    }

    public AbsRedPackageFunc getRedPackageFunction() {
        return redPackageFunction;
    }

    public IAccountService getAccountService() {
        return accountService;
    }

    public IRedPacketConfig getRedPacketConfig() {
        return redPacketConfig;
    }

    public IPrivacyConfig getPrivacyConfig() {
        return privacyConfig;
    }

    public IAppConfig getAppConfig() {
        return appConfig;
    }

    public static class Builder {
        private AbsRedPackageFunc redPackageFunction;
        private IAccountService accountService;
        private IRedPacketConfig redPacketConfig;
        private IPrivacyConfig privacyConfig;
        private IAppConfig appConfig;

        public Builder redPackageFunction(AbsRedPackageFunc redPackageFunction) {
            this.redPackageFunction = redPackageFunction;
            return this;
        }

        public Builder accountService(IAccountService accountService) {
            this.accountService = accountService;
            return this;
        }

        public Builder redPacketConfig(IRedPacketConfig redPacketConfig) {
            this.redPacketConfig = redPacketConfig;
            return this;
        }

        public Builder privacyConfig(IPrivacyConfig privacyConfig) {
            this.privacyConfig = privacyConfig;
            return this;
        }

        public Builder appConfig(IAppConfig appConfig) {
            this.appConfig = appConfig;
            return this;
        }

        public RedConfig build() {
            return new RedConfig(this);
        }
    }
}
