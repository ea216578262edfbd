// Stand-in for the Pangrowth reward SDK (com.bytedance.pangrowth.reward), which is not served: the reward (red
// packet) part of the SDK config; it keeps the app's schema handler and account service.

package com.bytedance.pangrowth.reward.api;

import com.bytedance.pangrowth.reward.IAppConfig;
import com.bytedance.pangrowth.reward.IPrivacyConfig;
import com.bytedance.pangrowth.reward.api.login.IAccountService;
import com.bytedance.ug.sdk.luckycat.api.redpacket.IRedPacketConfig;

public class RedConfig {
    private final AbsRedPackageFunc redPackageFunction;
    private final IAccountService accountService;

    private RedConfig(Builder builder) {
        redPackageFunction = builder.redPackageFunction;
        accountService = builder.accountService;
    }

    public AbsRedPackageFunc getRedPackageFunction() {
        return redPackageFunction;
    }

    public IAccountService getAccountService() {
        return accountService;
    }

    public static class Builder {
        private AbsRedPackageFunc redPackageFunction;
        private IAccountService accountService;

        public Builder redPackageFunction(AbsRedPackageFunc redPackageFunction) {
            this.redPackageFunction = redPackageFunction;
            return this;
        }

        public Builder accountService(IAccountService accountService) {
            this.accountService = accountService;
            return this;
        }

        /**
         * The red packet, privacy and app configs are dropped here, unlike in the SDK, which uses
         * them.
         */
        public Builder redPacketConfig(IRedPacketConfig redPacketConfig) {
            return this;
        }

        public Builder privacyConfig(IPrivacyConfig privacyConfig) {
            return this;
        }

        public Builder appConfig(IAppConfig appConfig) {
            return this;
        }

        public RedConfig build() {
            return new RedConfig(this);
        }
    }
}
