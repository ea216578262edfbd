/*
 * Robolectric tests of the app's start path, each driven through the AppTest helpers tapIcon,
 * agreePrivacy and follow. The first test shows the privacy dialog, agrees to it and then checks
 * what the agreement leaves behind: the stored policy URL, the saved drama copied into AppConfig,
 * analytics set up, and the Flutter channel and platform views registered on MainActivity. The
 * second test shows that a stored priUrl skips the dialog. The third covers the phone-state
 * permission step, which runs when the tk3 time in "sinfo" is more than a day old.
 */
package com.cf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.cf.analysis.AnalysisImpl;
import com.cf.config.AppConfig;
import com.cf.flutter_duanju.MainActivity;
import com.cf.utils.Seference;
import com.yf.xxyk.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {
    private static final String PHONE = "android.permission.READ_PHONE_STATE";

    @Test
    public void firstLaunchAsksPrivacyThenOpensMainWithTheSavedDrama() {
        // Both values must be saved before tapIcon, because the AppConfig checks below expect
        // exactly "42" and "Saved".
        new Seference(app).savePreferenceData("drama", "dramaId", "42");
        new Seference(app).savePreferenceData("drama", "title", "Saved");
        SelectorActivity selector = tapIcon().get();
        // If no dialog was shown, getLatestDialog is null and this line throws instead of failing
        // the assertion.
        assertEquals("隐私政策", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());

        agreePrivacy();

        // The agreement is kept as priUrl in "_record", and the second test uses that same key to
        // stand for an earlier agreement.
        assertEquals("https://privacy.example/policy.html", prefs("_record", "priUrl"));
        MainActivity main = this.<MainActivity>follow().get();
        assertTrue(selector.isFinishing());
        assertEquals("42", AppConfig.dramaId);
        assertEquals("Saved", AppConfig.title);
        assertSame(app, AnalysisImpl.application);
        // The AppLog stub logs each lifecycle call, so this string allows exactly one onResume and
        // no onPause; any extra resume or pause would change it.
        assertEquals("[onResume]", AppLog.LIFECYCLE.toString());
        assertTrue(main.getFlutterEngine().hasChannel("djPlugin"));
        assertTrue(main.getFlutterEngine().hasViewType("plugins.flutter.io/ad_platform_view"));
        assertTrue(main.getFlutterEngine().hasViewType("plugins.flutter.io/darma_platform_view"));
        assertTrue(main.getFlutterEngine().hasViewType("plugins.flutter.io/darma_detail_platform_view"));
        assertTrue(main.findViewById(R.id.fragment_dp) != null);
    }

    @Test
    public void secondLaunchSkipsTheDialog() {
        // commit writes synchronously, so the value is on disk before tapIcon reads it; apply
        // might not be.
        app.getSharedPreferences("_record", Context.MODE_PRIVATE).edit().putString("priUrl", "x").commit();
        // Clears dialogs recorded earlier, so the null check below only sees a dialog this launch
        // shows.
        ShadowDialog.reset();
        tapIcon();
        assertNull(ShadowDialog.getLatestDialog());
        // getNextStartedActivity removes the intent it returns, so each later call sees only newer
        // starts.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionStepWhenDueCallsBackDeniedOrGrantedAtMostOnceADay() {
        // a day has passed since the first start: the permission step is due
        app.getSharedPreferences("sinfo", Context.MODE_PRIVATE).edit()
                .putLong("tk3", System.currentTimeMillis() - 86400001L).commit();
        // 86400001 ms is one millisecond over a day (86,400,000 ms), so the step is just due.
        tapIcon();
        agreePrivacy();
        PermissionActivity permission = this.<PermissionActivity>follow().get();
        assertEquals(PHONE, shadowOf(permission).getLastRequestedPermission().requestedPermissions[0]);
        // Delivers a denial by hand with request code 1; even a denial must finish the screen and
        // go on to MainActivity.
        permission.onRequestPermissionsResult(1, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(permission.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the next launch on the same day goes straight on
        tapIcon();
        // The privacy dialog does not show again either, since agreePrivacy above stored priUrl.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // granted already: no request, the listener is called back at once
        shadowOf(app).grantPermissions(PHONE);
        // A one-element array lets the lambda set a flag, because a captured local must be
        // effectively final.
        boolean[] called = {false};
        try {
            PermissionActivity.requestPermission(app, () -> called[0] = true);
        } catch (Exception e) {
            // Any exception from requestPermission fails the test, with the original kept as the
            // cause.
            throw new AssertionError(e);
        }
        PermissionActivity granted = this.<PermissionActivity>follow().get();
        // With PHONE already granted, no request is made, so the last requested permission stays
        // null.
        assertNull(shadowOf(granted).getLastRequestedPermission());
        assertTrue(called[0]);
        assertTrue(granted.isFinishing());
    }
}
