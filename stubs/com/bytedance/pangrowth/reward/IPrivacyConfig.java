// Stand-in for the Pangrowth reward SDK (com.bytedance.pangrowth.reward), which is not served: the device ids the app lets the SDK use.

package com.bytedance.pangrowth.reward;

public interface IPrivacyConfig {
    String getOaid();

    String getAndroidId();

    boolean isCanUseAndroidId();

    boolean isCanUseOaid();
}
