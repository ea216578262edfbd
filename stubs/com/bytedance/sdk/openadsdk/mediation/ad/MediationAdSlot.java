// Stand-in for the GroMore/Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served:
// the mediation options of one ad request; it holds what it is given. The three getters are
// how the ad stand-ins (another package) read the reward name, amount and extras back.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {

    private final boolean splashPreLoad;
    private final boolean muted;
    private final float volume;
    private final boolean allowShowCloseBtn;
    private final boolean bidNotify;
    private final MediationSplashRequestInfo mediationSplashRequestInfo;
    private final String rewardName;
    private final int rewardAmount;
    private final Map<String, Object> extraObject;

    private MediationAdSlot(Builder builder) {
        splashPreLoad = builder.splashPreLoad;
        muted = builder.muted;
        volume = builder.volume;
        allowShowCloseBtn = builder.allowShowCloseBtn;
        bidNotify = builder.bidNotify;
        mediationSplashRequestInfo = builder.mediationSplashRequestInfo;
        rewardName = builder.rewardName;
        rewardAmount = builder.rewardAmount;
        extraObject = Collections.unmodifiableMap(new HashMap<>(builder.extraObject));
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public Map<String, Object> getExtraObject() {
        return extraObject;
    }

    public static class Builder {
        private boolean splashPreLoad;
        private boolean muted;
        private float volume = 1.0f;
        private boolean allowShowCloseBtn;
        private boolean bidNotify;
        private MediationSplashRequestInfo mediationSplashRequestInfo;
        private String rewardName;
        private int rewardAmount;
        private final Map<String, Object> extraObject = new HashMap<>();

        public Builder setSplashPreLoad(boolean splashPreLoad) {
            this.splashPreLoad = splashPreLoad;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allowShowCloseBtn) {
            this.allowShowCloseBtn = allowShowCloseBtn;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            this.bidNotify = bidNotify;
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            this.mediationSplashRequestInfo = info;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            extraObject.put(key, value);
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
