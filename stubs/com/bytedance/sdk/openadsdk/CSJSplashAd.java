// Stand-in for the GroMore/Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served:
// a blank splash. Its view reports onSplashAdShow once when first attached to a window, then
// closes after a countdown posted on the view (SPLASH_DURATION_MS), or at once when clicked (skip);
// taken off the window, it no longer counts down.
// onSplashAdClose is reported at most once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {

    static final long SPLASH_DURATION_MS = 5000L;
    /** Close type when the view was clicked. */
    static final int CLOSE_TYPE_CLICK_SKIP = 1;
    /** Close type when the countdown ran out. */
    static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;

    private final String codeId;
    private final FrameLayout splashView;
    private final Runnable countdown = () -> close(CLOSE_TYPE_COUNT_DOWN_OVER);
    private SplashAdListener splashAdListener;
    private boolean shown;
    private boolean closed;

    CSJSplashAd(Context context, String codeId) {
        this.codeId = codeId;
        splashView = new FrameLayout(context);
        splashView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A click here closes the ad as a skip and never reports onSplashAdClick. In the real SDK,
        // a click on the ad reports onSplashAdClick.
        splashView.setOnClickListener(v -> close(CLOSE_TYPE_CLICK_SKIP));
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown || closed) {
                    return;
                }
                shown = true;
                if (splashAdListener != null) {
                    splashAdListener.onSplashAdShow(CSJSplashAd.this);
                }
                splashView.postDelayed(countdown, SPLASH_DURATION_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                splashView.removeCallbacks(countdown);
            }
        });
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        splashView.removeCallbacks(countdown);
        if (splashAdListener != null) {
            splashAdListener.onSplashAdClose(this, closeType);
        }
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.splashAdListener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public MediationBaseManager getMediationManager() {
        return () -> new MediationAdEcpmInfo(TTAdSdk.SDK_NAME, codeId);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
