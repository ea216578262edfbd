// Stand-in for the GroMore/Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served:
// a blank feed ad that is always "express": render() reports, at once on the calling thread,
// onRenderSuccess(adView, acceptedWidth, acceptedHeight, true) then onAdShow().
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd {

    private final String codeId;
    private final FrameLayout adView;
    private final float width;
    private final float height;
    private MediationExpressRenderListener expressRenderListener;

    TTFeedAd(Context context, String codeId, float width, float height) {
        this.codeId = codeId;
        this.width = width;
        this.height = height;
        adView = new FrameLayout(context);
    }

    /**
     * This stub has an empty body, so the callback is never called; the real SDK calls it from its
     * dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public MediationNativeManager getMediationManager() {
        return new MediationNativeManager() {
            @Override
            public boolean isExpress() {
                // This stub always answers true; the real SDK answers false for self-rendered feed
                // ads.
                return true;
            }

            @Override
            public MediationAdEcpmInfo getShowEcpm() {
                return new MediationAdEcpmInfo(TTAdSdk.SDK_NAME, codeId);
            }
        };
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.expressRenderListener = listener;
    }

    public void render() {
        if (expressRenderListener == null) {
            return;
        }
        expressRenderListener.onRenderSuccess(adView, width, height, true);
        expressRenderListener.onAdShow();
    }

    public View getAdView() {
        return adView;
    }

    public int getAdViewWidth() {
        return (int) width;
    }

    public int getAdViewHeight() {
        return (int) height;
    }
}
