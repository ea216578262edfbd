// Stand-in for ByteDance's DP short-drama SDK (com.bytedance.sdk.dp), which is not served:
// SDK configuration; only the builder the app uses, whose debug flag is dropped.
package com.bytedance.sdk.dp;

public final class DPSdkConfig {

    private DPSdkConfig() {
    }

    public static final class Builder {

        public Builder debug(boolean debug) {
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig();
        }
    }
}
