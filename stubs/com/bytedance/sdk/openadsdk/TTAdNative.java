// Stand-in for the GroMore/Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served:
// the ad loader. A slot with a non-empty code id answers at once, on the calling thread,
// with a blank ad made of plain Views; an empty or null code id answers the error callback.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TTAdNative {

    /** Code reported when the slot has no code id. */
    static final int ERROR_NO_CODE_ID = 40006;
    static final String ERROR_NO_CODE_ID_MSG = "code id is empty";
    /** Most ads one feed load answers with. */
    private static final int MAX_FEED_ADS = 3;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private static boolean hasCodeId(AdSlot adSlot) {
        return adSlot != null && !TextUtils.isEmpty(adSlot.codeId());
    }

    /**
     * The timeout argument is ignored in this stub, and every load here answers at once on the
     * calling thread; the real SDK loads over the network and reports a failure if the timeout
     * passes first.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        if (!hasCodeId(adSlot)) {
            listener.onSplashLoadFail(new CSJAdError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG));
            return;
        }
        listener.onSplashLoadSuccess();
        listener.onSplashRenderSuccess(new CSJSplashAd(context, adSlot.codeId()));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (!hasCodeId(adSlot)) {
            listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(adSlot.codeId(), adSlot.mediationAdSlot());
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (!hasCodeId(adSlot)) {
            listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        if (!hasCodeId(adSlot)) {
            listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
            return;
        }
        TTNativeExpressAd ad = new TTNativeExpressAd(context, adSlot.acceptedWidth(), adSlot.acceptedHeight());
        listener.onNativeExpressAdLoad(Collections.singletonList(ad));
    }

    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        if (!hasCodeId(adSlot)) {
            listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
            return;
        }
        int count = Math.max(1, Math.min(adSlot.adCount(), MAX_FEED_ADS));
        List<TTFeedAd> ads = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            ads.add(new TTFeedAd(context, adSlot.codeId(), adSlot.acceptedWidth(), adSlot.acceptedHeight()));
        }
        listener.onFeedAdLoad(ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}
