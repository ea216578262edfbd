// Stand-in for the GroMore/Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served:
// a blank rewarded video. showRewardVideoAd runs the listener at once, on the calling thread:
// onAdShow, onVideoComplete, onRewardVerify(verified, amount, name, 0, ""),
// onRewardArrived(verified, 0, extras), onAdClose. Amount, name and extras come from the
// MediationAdSlot the ad was loaded with; the ad server verifies every reward unless a test's own call
// (setRewardVerified) says it refuses them.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Map;

public class TTRewardVideoAd {

    private final String codeId;
    private final String rewardName;
    private final int rewardAmount;
    private final Bundle rewardExtra = new Bundle();
    private RewardAdInteractionListener listener;
    private static boolean rewardVerified = true;

    TTRewardVideoAd(String codeId, MediationAdSlot mediationAdSlot) {
        this.codeId = codeId;
        if (mediationAdSlot != null) {
            rewardName = mediationAdSlot.getRewardName() == null ? "" : mediationAdSlot.getRewardName();
            rewardAmount = mediationAdSlot.getRewardAmount();
            for (Map.Entry<String, Object> extra : mediationAdSlot.getExtraObject().entrySet()) {
                rewardExtra.putString(extra.getKey(), String.valueOf(extra.getValue()));
            }
        } else {
            rewardName = "";
            rewardAmount = 0;
        }
    }

    /**
     * Not part of the real SDK. The field is static, so the setting holds for every ad, and for
     * later tests, until set back to true.
     */
    public static void setRewardVerified(boolean verified) {
        rewardVerified = verified;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (listener == null) {
            return;
        }
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(rewardVerified, rewardAmount, rewardName, 0, "");
        listener.onRewardArrived(rewardVerified, 0, new Bundle(rewardExtra));
        listener.onAdClose();
    }

    public MediationBaseManager getMediationManager() {
        return () -> new MediationAdEcpmInfo(TTAdSdk.SDK_NAME, codeId);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
