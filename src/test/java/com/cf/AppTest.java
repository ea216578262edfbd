/*
 * Base for the app tests. Before each test it resets the static state of the classes listed in
 * STATEFUL. Its helpers launch the app as a user would (icon, privacy OK, MainActivity) and act as
 * the Dart side of djPlugin. call sends a method with key/value arguments and then idles the main
 * looper, so replies and queued work have run before assertions. lastToDart and methodsToDart read
 * back what native code sent.
 */
package com.cf;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;


import com.cf.flutter_duanju.MainActivity;
import com.yf.xxyk.R;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** Runs the app as a user starts it, and plays the Dart side of {@code djPlugin} against MainActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    // classes whose static state outlives a test in Robolectric's shared class loader
    private static final String[] STATEFUL = {
            "com.cf.config.AppConfig", "com.cf.ad.GMAd", "com.cf.analysis.utils.TTHelper", "com.cf.PermissionActivity",
            "com.bytedance.sdk.dp.DPSdk", "com.bytedance.sdk.openadsdk.TTAdSdk", "com.bytedance.sdk.openadsdk.TTRewardVideoAd",
            "com.bytedance.pangrowth.reward.api.RewardSDK",
            "com.bytedance.applog.AppLog", "com.umeng.analytics.MobclickAgent", "com.umeng.commonsdk.UMConfigure",
            "com.bun.miitmdid.core.MdidSdkHelper"};
    /**
     * First-seen value of each reset field, keyed by Field; it is static, so it lasts across
     * tests.
     */
    private static final Map<Field, Object> INITIAL = new HashMap<>();

    protected Application app;
    protected MainActivity main;
    protected FlutterEngine engine;

    /**
     * For each listed class, its static fields and then the instance fields of its singleton, if
     * any, go back to their first-seen values.
     */
    @Before
    public void resetState() throws Exception {
        for (String name : STATEFUL) {
            Class<?> c = Class.forName(name);
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    // The owner is null because the field is static.
                    restore(f, null);
                }
            }
            // A class counts as having a singleton only if it has a static field of its own type,
            // such as RewardSDK.INSTANCE; the first such field found is used.
            Object instance = c.getDeclaredFields().length > 0 ? instanceOf(c) : null;
            if (instance != null) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        restore(f, instance);
                    }
                }
            }
        }
        app = RuntimeEnvironment.getApplication();
    }

    private static Object instanceOf(Class<?> c) throws Exception {
        for (Field f : c.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                f.setAccessible(true);
                return f.get(null);
            }
        }
        return null;
    }

    /**
     * The first time a field is met, its current value is recorded rather than reset. Later calls
     * put that value back unless the field is final.
     */
    private static void restore(Field f, Object owner) throws Exception {
        f.setAccessible(true);
        if (!INITIAL.containsKey(f)) {
            INITIAL.put(f, f.get(owner));
        } else if (!Modifier.isFinal(f.getModifiers())) {
            f.set(owner, INITIAL.get(f));
        }
        Object value = f.get(owner);
        // Whatever the value is now, a Collection, Map or SparseArray is emptied in place, which
        // covers final fields too. INITIAL holds the same object, so every test starts with these
        // containers empty.
        if (value instanceof Collection) {
            ((Collection<?>) value).clear();
        } else if (value instanceof Map) {
            ((Map<?, ?>) value).clear();
        } else if (value instanceof SparseArray) {
            ((SparseArray<?>) value).clear();
        }
    }

    /** Taps the launcher icon: SelectorActivity, as the system starts it. */
    protected ActivityController<SelectorActivity> tapIcon() {
        // setup runs create, start and resume, as a system launch would.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SelectorActivity.class);
        return Robolectric.buildActivity(SelectorActivity.class, intent).setup();
    }

    /** Presses OK in the privacy dialog that is showing. */
    protected static void agreePrivacy() {
        // A dialog must already be showing; the latest one is used.
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok);
        ok.performClick();
    }

    /** Starts the next activity the app asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> follow() {
        // Fails with an assertion when nothing was started, so a missing navigation shows up at
        // this point.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", next);
        try {
            // The class comes from the intent's component name, so the caller's T must match it.
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** First launch: the icon, OK in the privacy dialog, then MainActivity. */
    protected MainActivity launch() {
        tapIcon();
        agreePrivacy();
        // MainActivity is what the app starts after the privacy OK; its engine is kept for channel
        // calls.
        main = this.<MainActivity>follow().get();
        engine = main.getFlutterEngine();
        return main;
    }

    /** The Dart side calls {@code method} on djPlugin with key/value arguments. */
    protected FlutterEngine.Reply call(String method, Object... keyValues) {
        // A reply can stay unanswered until later work runs, e.g. load_reward with load_show
        // false.
        FlutterEngine.Reply reply = engine.callFromDart("djPlugin", method, args(keyValues));
        idle();
        return reply;
    }

    protected static Map<String, Object> args(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key and value, so args("type", 1) gives {type=1}. An odd count
        // throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** The Dart side starts the SDKs (gminit). */
    protected void gminit(boolean hasZuanqian, int defaultIdx) {
        // hasZuanqian and defaultIdx vary per test, while appid and appname stay fixed.
        call("gminit", "appid", "5517067", "appname", "xxyk", "hasZuanqian", hasZuanqian, "defaultIdx", defaultIdx);
    }

    /** Whether the app logged {@code text} under its tag "gmad". */
    protected static boolean logged(String text) {
        return ShadowLog.getLogsForTag("gmad").stream().anyMatch(l -> l.msg.contains(text));
    }

    protected static void idle() {
        // Runs every task due now on the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last call native code made to Dart under {@code method}, with its JSON argument; null when none. */
    protected JSONObject lastToDart(String method) throws Exception {
        JSONObject found = null;
        // Each match overwrites the last, so the latest call wins; the arguments must be a JSON
        // string.
        for (MethodCall c : engine.callsToDart) {
            if (c.method.equals(method)) {
                found = new JSONObject((String) c.arguments);
            }
        }
        return found;
    }

    protected String prefs(String file, String key) {
        // Returns null, not "", when the key is absent.
        return app.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }
}
