/*
 * Tests the non-ad djPlugin calls end to end through a launched MainActivity: device ids, logging,
 * the continue-watching notification from TipsService and its daily alarm, the web and Alipay
 * pages, the privacy dialog, analytics and the file provider. Each test checks the effect where
 * the app leaves it: replies, shared preferences, started intents and services, scheduled alarms,
 * or the event lists kept by AppLog and MobclickAgent. When a test needs a given OAID,
 * MdidSdkHelper.setDeviceOaid is called before launch.
 */
package com.cf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bytedance.applog.AppLog;
import com.cf.ad.CFProvider;
import com.cf.analysis.utils.TTHelper;
import com.cf.config.AppConfig;
import com.cf.widget.PrivateDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yf.xxyk.R;

import io.flutter.embedding.engine.FlutterEngine;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** The djPlugin calls that report device data, keep the notification, open web/pay pages and report analytics. */
public class ChannelTest extends AppTest {

    /** AppLog events named {@code name}, as JSON params. */
    private static List<JSONObject> appLog(String name) throws Exception {
        // AppLog.EVENTS entries have the form "name {json}". Matching on "name " with the space
        // keeps "ad_show" from also taking "ad_show_end". For example, "purchase
        // {\"currency_amount\":6}" yields {currency_amount:6}.
        List<JSONObject> found = new ArrayList<>();
        for (String e : AppLog.EVENTS) {
            if (e.startsWith(name + " ")) {
                found.add(new JSONObject(e.substring(name.length() + 1)));
            }
        }
        return found;
    }

    @Test
    public void initAnswersTheDeviceOaidElseARandomUuid() {
        // With an OAID available, both the reply and AppConfig.oaId carry it.
        MdidSdkHelper.setDeviceOaid("oaid-123");
        launch();
        FlutterEngine.Reply reply = call("init");
        assertEquals("oaid-123", reply.value);
        assertEquals("oaid-123", AppConfig.oaId);

        MdidSdkHelper.setDeviceOaid(null);
        // Without one, the reply is a random UUID, which fromString checks by parsing; it is
        // stored as well.
        reply = call("init");
        UUID.fromString((String) reply.value);
        assertEquals(reply.value, AppConfig.oaId);

        int sdk = Build.VERSION.SDK_INT; // below Android O: no OAID, the answer is empty
        // Restored in finally, so a failing call cannot leave later tests on the lowered level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            reply = call("init");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("", reply.value);
    }

    @Test
    public void getDeviceInfoAndroidAnswersImeiOaidIpAgent() throws Exception {
        MdidSdkHelper.setDeviceOaid("oaid-9");
        launch();
        JSONObject info = new JSONObject((String) call("getDeviceInfoAndroid").value);
        // Only the key's presence is checked, since without the phone-state permission its value
        // is "".
        assertTrue(info.has("imei"));
        assertEquals("oaid-9", info.getString("oaid"));
        assertEquals("xxyk", info.getString("agent"));
        // Accepts a dotted IPv4 address or an empty string; on failure the message shows the
        // actual value.
        assertTrue(info.getString("ip"), info.getString("ip").matches("(\\d{1,3}\\.){3}\\d{1,3}|"));
    }

    @Test
    public void logWritesToTheAndroidLog() {
        launch();
        call("log", "tag", "dart", "msg", "hello");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("dart").get(0);
        // Dart logs arrive at verbose level under the tag Dart passed.
        assertEquals(Log.VERBOSE, item.type);
        assertEquals("hello", item.msg);
    }

    @Test
    public void currinfoIsShownByTipsServiceAndItsTapOpensTheDrama() {
        launch();
        // currinfo saves sort, title and dramaId in the "drama" preferences file, which
        // TipsService reads when it is created.
        call("currinfo", "imgpath", "", "title", "Drama", "sort", "3", "dramaId", "77");
        assertEquals("3", prefs("drama", "sort"));
        assertEquals("Drama", prefs("drama", "title"));
        assertEquals("77", prefs("drama", "dramaId"));

        TipsService service = Robolectric.buildService(TipsService.class).create().get();
        Notification n = shadowOf(service).getLastForegroundNotification();
        // The text is built from sort: "3" gives 继续观看第3集.
        assertEquals("继续观看第3集", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Drama", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Tapping the notification opens SelectorActivity with dramaId and title as extras.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SelectorActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("77", open.getStringExtra("dramaId"));
        assertEquals("Drama", open.getStringExtra("title"));
    }

    @Test
    public void setAlarmRepeatsTipsServiceDaily() {
        launch();
        long now = System.currentTimeMillis();
        call("set_alarm");
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The first trigger is one day from now, with a minute's tolerance for the time the call
        // takes.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - now - AlarmManager.INTERVAL_DAY) < 60_000);
        // The alarm starts TipsService directly rather than through a broadcast.
        assertTrue(shadowOf(alarm.operation).isServiceIntent());
        assertEquals(TipsService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void setNotiOffStopsTipsServiceAndItsNotification() {
        launch();
        call("setNoti", "isNoti", false);
        // The setting is stored as isNoti in the "flu" file; reading it with a default of true
        // proves false was written.
        assertFalse(app.getSharedPreferences("flu", Context.MODE_PRIVATE).getBoolean("isNoti", true));
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(TipsService.class.getName(), stop.getComponent().getClassName());
        // The stop request is TipsService itself, started with isFinish true.
        assertTrue(stop.getBooleanExtra("isFinish", false));

        // Handling that intent leaves no foreground notification and stops the service.
        TipsService service = Robolectric.buildService(TipsService.class, stop).create().startCommand(0, 1).get();
        assertNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void eventGoesToUmengWithChannelAndVersion() throws Exception {
        launch();
        // Umeng comes up after launch returns, so the test polls for it for up to 5 s.
        for (long end = System.currentTimeMillis() + 5000; !UMConfigure.initialized && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertTrue("Umeng not initialised", UMConfigure.initialized);
        call("event", "event", "play", "uid", "u1", "dramaId", "77");
        // Besides the Dart params, the event carries chnId and ver, which the app adds.
        assertEquals(Collections.singletonList("play {\"chnId\":\"1\",\"dramaId\":\"77\",\"uid\":\"u1\",\"ver\":\"xxyk\"}"),
                MobclickAgent.EVENTS);
    }

    @Test
    public void webActionLoadsTheUrlClosesAtEndUrlAndHandsDownloadsToTheSystem() {
        launch();
        // endUrl and downloadUrl are stored before WebActivity starts, and its handleUrl reads
        // them there.
        call("web_action", "url", "https://h5.example/start", "type", 1,
                "endUrl", "https://h5.example/end", "downloadUrl", "https://dl.example/app.apk");
        WebActivity web = this.<WebActivity>follow().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://h5.example/start", shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // The download URL is consumed and sent out as an ACTION_VIEW intent, while the page stays
        // open.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://dl.example/app.apk"));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://dl.example/app.apk"), view.getData());
        assertFalse(web.isFinishing());

        // The end URL followed by a query still matches the prefix and finishes the activity.
        client.onPageStarted(webView, "https://h5.example/end?code=0", null);
        assertTrue(web.isFinishing());
    }

    @Test
    public void alipayOpensPayActivityThatClosesOnTheAnswer() throws Exception {
        launch();
        // PayActivity receives orderInfo as the "orderinfo" extra.
        call("alipay", "orderInfo", "app_id=1&biz_content=x");
        PayActivity pay = this.<PayActivity>follow().get();
        assertEquals("app_id=1&biz_content=x", pay.getIntent().getStringExtra("orderinfo"));
        // Payment runs on a background thread. The loop sleeps and idles the main looper until the
        // result message finishes the page, giving up after 5 s.
        for (long end = System.currentTimeMillis() + 5000; !pay.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(pay.isFinishing());
        // The result the SDK returned here is logged with resultStatus 6001.
        assertTrue(logged("resultStatus=6001"));
    }

    @Test
    public void showPrivateShowsOnlyOkWhichDismisses() {
        launch();
        // Type "1" shows only the OK button.
        call("show_private", "type", "1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivateDialog);
        assertTrue(dialog.isShowing());
        Button ok = dialog.findViewById(R.id.btn_ok);
        assertEquals("确定", ok.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_reject).getVisibility());
        ok.performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void registerSetsTheAppLogUserAndEvent() throws Exception {
        launch();
        assertTrue(AppLog.started);
        // register sets the AppLog user id and records one register event.
        call("register", "uid", "u9");
        assertEquals("u9", AppLog.userUniqueId);
        assertEquals(1, appLog("register").size());
        // no deferred link nor attribution: the SDK answers with no data and its error
        AppLog.aLinkListener.onALinkData(null, new Exception("no link"));
        AppLog.aLinkListener.onAttributionData(null, new Exception("no attribution"));
    }

    @Test
    public void paymentReportsAPurchaseAndSkipsANonNumericAmount() throws Exception {
        launch();
        // An amount of "6" is reported as currency_amount 6.
        call("payment", "amount", "6", "billno", "b1");
        List<JSONObject> purchases = appLog("purchase");
        assertEquals(1, purchases.size());
        assertEquals(6, purchases.get(0).getInt("currency_amount"));

        // Cleared so that the second payment is checked on its own.
        AppLog.EVENTS.clear();
        // "abc" is not numeric, so no purchase event is recorded.
        call("payment", "amount", "abc", "billno", "b2");
        assertTrue(appLog("purchase").isEmpty());
    }

    @Test
    public void adAndAddictionEventsReachAppLog() throws Exception {
        // Called without launch(); each helper adds one AppLog event carrying the given fields.
        TTHelper.adButtonClick("reward", "incentive", "p1");
        TTHelper.adShow("reward", "incentive", "p1");
        TTHelper.adShowEnd("reward", "incentive", "p1", "success");
        TTHelper.gameAddiction("play_1h");
        assertEquals("p1", appLog("ad_button_click").get(0).getString("ad_position"));
        assertEquals("reward", appLog("ad_show").get(0).getString("ad_type"));
        assertEquals("success", appLog("ad_show_end").get(0).getString("result"));
        assertEquals("play_1h", appLog("game_addiction").get(0).getString("origin_event"));
    }

    @Test
    public void fileProviderServesFilesOfTheFilesDir() throws Exception {
        // The provider authority resolves to CFProvider.
        assertEquals(CFProvider.class.getName(),
                app.getPackageManager().resolveContentProvider("com.yf.xxyk.fileprovider", 0).name);
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "note.txt"))) {
            out.write("hello".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = app.getContentResolver()
                .openInputStream(Uri.parse("content://com.yf.xxyk.fileprovider/note.txt"))) {
            assertNotNull(in);
            assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
