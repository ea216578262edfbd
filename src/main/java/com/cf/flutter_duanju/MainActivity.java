/*
 * Hosts the Flutter UI and registers the native plugins on its engine. EventChannelPlugin gets
 * this activity as its Callback, so Dart can ask for a splash ad, end it, or log the user out.
 * Lifecycle events are forwarded to analytics and the ad SDK. A splash ad is drawn in a
 * FrameLayout laid over the Flutter view, and its show and finish events go back to Dart through
 * p.callback. p is set in configureFlutterEngine, which FlutterActivity calls during onCreate; the
 * splash callbacks and toJuChang rely on it being set.
 */
package com.cf.flutter_duanju;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.pangrowth.reward.PangrowthAccount;
import com.bytedance.pangrowth.reward.api.RewardSDK;
import com.cf.ad.GMAd;
import com.cf.analysis.AnalysisImpl;
import com.cf.config.AppConfig;
import com.cf.widget.AdViewPlugin;
import com.cf.widget.DarmaPlugin;
import com.cf.widget.DramaDetailPlugin;
import com.yf.xxyk.R;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class MainActivity extends FlutterActivity implements EventChannelPlugin.Callback {
    /**
     * Set in configureFlutterEngine; null before that.
     */
    public EventChannelPlugin p;
    /**
     * Non-null only while a splash overlay is attached; endSplash resets it.
     */
    private FrameLayout splashContainer;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        p = new EventChannelPlugin(this, this);
        flutterEngine.getPlugins().add(p);
        flutterEngine.getPlugins().add(new AdViewPlugin());
        flutterEngine.getPlugins().add(new DarmaPlugin());
        flutterEngine.getPlugins().add(new DramaDetailPlugin());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen container added on top of the Flutter view, found elsewhere by
        // R.id.fragment_dp.
        FrameLayout dpContainer = new FrameLayout(this);
        dpContainer.setId(R.id.fragment_dp);
        addContentView(dpContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AnalysisImpl.onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalysisImpl.onResume(this);
        GMAd.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalysisImpl.onPause(this);
        GMAd.onPause(this);
    }

    @Override
    public void showSplashAd() {
        // Removes any splash still on screen first, so two overlays never stack.
        endSplash();
        splashContainer = new FrameLayout(this);
        // Added after the drama container, so it lies on top of both that container and the
        // Flutter view.
        addContentView(splashContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GMAd.showSplashAd(this, splashContainer, new GMAd.Callback() {
            @Override
            public void onDismiss() {
                endSplash();
            }

            @Override
            public void onFail() {
                endSplash();
            }

            @Override
            public void onFinish(int type, String unitId) {
                p.callback("onFinish", unitId, "", "");
            }

            @Override
            public void onShowAd(int type, String unitId, String ecpm, String sdkName) {
                p.callback("onShowAd", unitId, ecpm, sdkName);
            }

            @Override
            public void onReward(String adOrderId) {
            }
        });
    }

    @Override
    public void endSplash() {
        // A second call finds null and does nothing.
        if (splashContainer != null) {
            ((ViewGroup) splashContainer.getParent()).removeView(splashContainer);
            splashContainer = null;
        }
    }

    @Override
    public void autoLogout() {
        // Clears the stored user id, then tells the reward SDK the account is no longer logged in.
        Log.v(GMAd.GM_AD, "autoLogout uid is " + AppConfig.currUserId);
        AppConfig.currUserId = null;
        PangrowthAccount user = new PangrowthAccount();
        user.setLogin(false);
        RewardSDK.INSTANCE.updateAccount(user);
    }

    /**
     * Forwards to the channel plugin, so p must already be set.
     */
    public void toJuChang() {
        p.toJuChang();
    }
}
