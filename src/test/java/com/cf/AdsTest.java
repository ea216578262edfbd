/*
 * Drives the ad calls of the djPlugin channel from the Dart side against a launched MainActivity:
 * gminit, setconfig, splash, reward, full-screen and platform-view ads. Assertions read the view
 * tree under android.R.id.content, the "gmad" log and the calls native code made back to Dart.
 * Most tests call gminit before their first ad call; the first test checks what happens when a
 * splash is asked for before it.
 */
package com.cf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cf.ad.GMAd;
import com.cf.config.AppConfig;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;

public class AdsTest extends AppTest {

    /**
     * Starts the SDKs with default index 1, then sets the ad units (a JSON array built with unit)
     * as config_str, with a reward amount of 10.
     */
    private void gminit(String units) {
        gminit(false, 1);
        call("setconfig", "config_str", units, "reward_amount", 10);
    }

    /**
     * unit(1, "S1") gives {"adver_type":1,"adver_id":"S1"}. In these tests, type 0 is reward, 1
     * splash, 2 banner, 3 feed and 4 full screen.
     */
    private static String unit(int type, String id) {
        return "{\"adver_type\":" + type + ",\"adver_id\":\"" + id + "\"}";
    }

    private ViewGroup content() {
        return main.findViewById(android.R.id.content);
    }

    /**
     * The last child of the content view, which is the splash overlay while one is attached.
     */
    private ViewGroup top() {
        return (ViewGroup) content().getChildAt(content().getChildCount() - 1);
    }

    /**
     * Space-joined method names of every call to Dart, in order, e.g. "onShowAd onFinish".
     */
    private String methodsToDart() {
        StringBuilder s = new StringBuilder();
        for (MethodCall c : engine.callsToDart) {
            s.append(c.method).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void gminitStartsTheSdksAndASplashAskedBeforeItShowsNothing() {
        launch();
        // Child count before any splash, used to check that nothing was added.
        int screen = content().getChildCount();
        call("setconfig", "config_str", "[" + unit(1, "S1") + "]", "reward_amount", 10);
        // Asked before gminit: it logs the failure, adds no overlay and sends nothing to Dart.
        call("showsplashad");
        assertTrue(logged("showSplashAd fail adsdk not init"));
        assertEquals(0, top().getChildCount());
        assertEquals(screen, content().getChildCount());
        assertTrue(engine.callsToDart.isEmpty());

        // Default index 0 is stored in AppConfig.defaultIdx, and the AppLog, ad and content SDKs
        // come up.
        gminit(false, 0);
        assertEquals(0, AppConfig.defaultIdx);
        assertTrue(AppLog.started);
        assertTrue(logged("TTAdSdk.init.success()"));
        boolean[] started = {false};
        // The content SDK reports a successful start once gminit has run.
        DPSdk.start((ok, msg) -> started[0] = ok);
        assertTrue(started[0]);
        call("showsplashad");
        // Now the overlay holds the ad view, and one call, onShowAd, has reached Dart.
        assertEquals(1, top().getChildCount());
        assertEquals(1, engine.callsToDart.size());
    }

    @Test
    public void setconfigReplacesTheUnitsLaterAdsUse() throws Exception {
        launch();
        gminit("[" + unit(0, "R1") + "," + unit(4, "F1") + "]");
        // The second setconfig drops R1 and F1, so rewards use R2 and the full-screen ad finds no
        // unit.
        call("setconfig", "config_str", "[" + unit(0, "R2") + "," + unit(1, "S2") + "]", "reward_amount", 5);
        // load_show true loads the ad and shows it at once.
        call("load_reward", "orderid", "ORDER", "uid", "7", "load_show", true);
        JSONObject shown = lastToDart("onShowAd");
        assertEquals("R2", shown.getString("adUnitId"));
        assertEquals("pangle", shown.getString("sdk"));
        call("showsplashad");
        assertEquals("S2", lastToDart("onShowAd").getString("adUnitId"));
        call("showFullScreenAd");
        // With no type-4 unit, the full-screen ad fails to load and is never shown.
        assertTrue(logged("FullScreen load fail"));
        assertFalse(logged("InterstitialFull onAdShow"));
    }

    @Test
    public void loadRewardAnswersTheBillnoOnRewardAndEmptyWithoutAUnit() throws Exception {
        launch();
        gminit("[" + unit(1, "S1") + "]");
        // No reward unit is configured, so the reply is "" and Dart hears nothing.
        FlutterEngine.Reply none = call("load_reward", "orderid", "ORDER", "uid", "7", "load_show", true);
        assertEquals("", none.value);
        assertTrue(engine.callsToDart.isEmpty());

        call("setconfig", "config_str", "[" + unit(0, "R1") + "]", "reward_amount", 10);
        FlutterEngine.Reply reply = call("load_reward", "orderid", "ORDER", "uid", "7", "load_show", true);
        // After the ad has finished, the reply is "billno:" followed by the order id.
        assertEquals("billno:ORDER", reply.value);
        assertEquals("onShowAd onFinish", methodsToDart());
        assertEquals("R1", lastToDart("onShowAd").getString("adUnitId"));
        assertEquals("R1", lastToDart("onFinish").getString("adUnitId"));
    }

    @Test
    public void showRewardShowsWhatWasLoadedElseFails() {
        launch();
        gminit("[" + unit(0, "R1") + "]");
        // Nothing has been loaded yet, so the answer is "fail".
        assertEquals("fail", call("show_reward").value);

        // load_show false only loads; the reply stays open until show_reward plays the ad.
        FlutterEngine.Reply load = call("load_reward", "orderid", "ORDER", "uid", "7", "load_show", false);
        assertFalse(load.answered);
        // show_reward answers "success" and completes the earlier load reply.
        assertEquals("success", call("show_reward").value);
        assertEquals("billno:ORDER", load.value);
        assertEquals("onShowAd onFinish", methodsToDart());
    }

    @Test
    public void splashShowsCountsDownAndHidesAndItsEcpmIsLogged() throws Exception {
        launch();
        gminit("[" + unit(1, "S1") + "]");
        int screen = content().getChildCount();
        call("showsplashad");
        // The overlay adds one child to content, and that child holds the ad view.
        assertEquals(screen + 1, content().getChildCount());
        assertEquals(1, top().getChildCount());
        assertEquals("S1", lastToDart("onShowAd").getString("adUnitId"));
        // onFinish waits for the countdown to end.
        assertNull(lastToDart("onFinish"));
        // Six seconds of main-looper time run the countdown out; onFinish then reaches Dart and
        // the overlay is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("S1", lastToDart("onFinish").getString("adUnitId"));
        assertEquals(screen, content().getChildCount());

        // hidesplashad removes an overlay that is still counting down.
        call("showsplashad");
        assertEquals(screen + 1, content().getChildCount());
        call("hidesplashad");
        assertEquals(screen, content().getChildCount());

        // Loads a splash directly through the ad SDK, with a 3500 ms timeout, to check that
        // printShowInfo logs the slot id and network name of the shown ad.
        CSJSplashAd[] loaded = {null};
        TTAdSdk.getAdManager().createAdNative(main).loadSplashAd(new AdSlot.Builder().setCodeId("S9").build(),
                new TTAdNative.CSJSplashAdListener() {
                    public void onSplashLoadSuccess() { }
                    public void onSplashLoadFail(CSJAdError e) { }
                    public void onSplashRenderSuccess(CSJSplashAd ad) { loaded[0] = ad; }
                    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError e) { }
                }, 3500);
        GMAd.printShowInfo(loaded[0].getMediationManager(), loaded[0]);
        assertTrue(logged("SlotId: S9"));
        assertTrue(logged("SdkName: pangle"));
    }

    @Test
    public void fullScreenAdShowsAndCloses() {
        launch();
        gminit("[" + unit(4, "F1") + "]");
        // Loading, showing and closing all happen within the call's idle.
        call("showFullScreenAd");
        assertTrue(logged("InterstitialFull onAdShow"));
        assertTrue(logged("InterstitialFull onAdClose"));
    }

    @Test
    public void adPlatformViewHoldsTheBannerOrTheFeed() {
        launch();
        gminit("[" + unit(2, "B1") + "," + unit(3, "X1") + "]");
        // The same view type gives a banner for type 1 and a feed ad for type 2.
        PlatformView banner = engine.openPlatformView("plugins.flutter.io/ad_platform_view", args("type", 1));
        PlatformView feed = engine.openPlatformView("plugins.flutter.io/ad_platform_view", args("type", 2));
        // Runs the queued loads, so both containers hold their ad view.
        idle();
        assertEquals(1, ((ViewGroup) banner.getView()).getChildCount());
        assertTrue(logged("banner showed"));
        assertEquals(1, ((ViewGroup) feed.getView()).getChildCount());
        assertTrue(logged("feed express show"));
        banner.dispose();
        feed.dispose();
    }
}
