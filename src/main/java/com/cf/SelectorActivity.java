/*
 * Entry activity that runs the startup chain: privacy consent, an occasional permission request,
 * device identifier lookup, then MainActivity. initPrivate shows PrivateDialog until consent is
 * stored, next decides whether to go through PermissionActivity, toInit fetches the OAID and IMEI
 * into AppConfig on Android O and later, and goToMainActivity sets the drama id and title in
 * AppConfig, opens MainActivity and finishes.
 */
package com.cf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.cf.analysis.AnalysisImpl;
import com.cf.config.AppConfig;
import com.cf.flutter_duanju.MainActivity;
import com.cf.push.UmPushHelper;
import com.cf.utils.DeviceInfo;
import com.cf.utils.MiitHelper;
import com.cf.utils.Seference;
import com.cf.widget.PrivateDialog;
import com.yf.xxyk.R;

public class SelectorActivity extends Activity {
    private static final String ONLY_SURE = "onlysure";
    private PrivateDialog dialog;
    /**
     * Set once PermissionActivity has been launched, so a second next call in this instance goes
     * straight to toInit.
     */
    private boolean isRequestPermission = false;

    public static void start(Context context, boolean onlySure) {
        Intent intent = new Intent(context, SelectorActivity.class);
        intent.putExtra(ONLY_SURE, onlySure);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //不是任务根 Activity 且由桌面图标启动时 直接关闭
        if (!isTaskRoot()) {
            // Finishing here leaves the task that is already running in front, instead of
            // repeating the startup chain on top of it.
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_start);
        initPrivate();
    }

    private void initPrivate() {
        try {
            // Called from onCreate on the UI thread, runOnUiThread runs the body at once, so an
            // exception inside it reaches the catch below, which skips consent and goes straight
            // to MainActivity.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final SharedPreferences sharedPreferences = getSharedPreferences("_record", Context.MODE_PRIVATE);
                    // An empty or absent priUrl means consent has not been given; after agreement
                    // the policy address is stored so the dialog is not shown again.
                    if (TextUtils.isEmpty(sharedPreferences.getString("priUrl", ""))) {
                        dialog = new PrivateDialog(SelectorActivity.this, getIntent().getBooleanExtra(ONLY_SURE, false), "隐私政策", "https://privacy.example/policy.html");
                        dialog.setCallback(new PrivateDialog.Callback() {
                            @Override
                            public void onSucceed() {
                                sharedPreferences.edit().putString("priUrl", "https://privacy.example/policy.html").apply();
                                next();
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                        dialog.show();
                    } else {
                        next();
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            goToMainActivity();
        }
    }

    /**
     * Works on the tk3 timestamp in "sinfo": the first call stores the current time and returns
     * false, and later calls return true only once more than a day has passed. Example: stored at
     * hour 0, a call at hour 20 returns false and one at hour 25 returns true.
     */
    private boolean needRequest() {
        final SharedPreferences sharedPreferences = getSharedPreferences("sinfo", Context.MODE_PRIVATE);
        long secondask = sharedPreferences.getLong("tk3", 0);
        if (secondask == 0) {
            sharedPreferences.edit().putLong("tk3", System.currentTimeMillis()).apply();
            return false;
        }
        if (System.currentTimeMillis() - secondask > DateUtils.DAY_IN_MILLIS) {
            return true;
        }
        return false;
    }


    private void next() {
        // PermissionActivity uses the runtime permission API from Android M, so older versions
        // skip it; any exception while launching it also falls back to toInit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (!isRequestPermission) {
                    if (needRequest()) {
                        PermissionActivity.requestPermission(this, new PermissionActivity.RequestListener() {
                            @Override
                            public void onRequestCallback() {
                                toInit();
                            }
                        });
                        // Resetting tk3 to 0 makes the next needRequest call store a fresh
                        // timestamp and return false, so another request waits at least another
                        // day.
                        getSharedPreferences("sinfo", Context.MODE_PRIVATE).edit().putLong("tk3", 0).apply();
                        isRequestPermission = true;
                    } else {
                        toInit();
                    }
                } else {
                    toInit();
                }
            } catch (Exception e) {
                toInit();
            }
        } else {
            toInit();
        }
    }

    private void toInit() {
        AnalysisImpl.afterGetPermission();
        // On Android O and later the hand-off waits for MiitHelper's OnGotOAID callback; a null or
        // empty OAID leaves the previous AppConfig.oaId in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnGotOAID(String oaid) {
                    Log.v("kk", "got oaid is " + oaid);
                    if (oaid != null && oaid.length() > 0) {
                        AppConfig.oaId = oaid;
                    }

                    Log.v("kk", "AppConfig.oaId = " + AppConfig.oaId);
                    AppConfig.imei = new DeviceInfo(SelectorActivity.this).getImei();
                    goToMainActivity();
                }
            });
            miitHelper.getDeviceIds(this);
        } else {
            goToMainActivity();
        }
    }

    private void goToMainActivity() {
        // UmPushHelper.init runs on its own thread so it does not hold up the switch to
        // MainActivity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UmPushHelper.init(SelectorActivity.this.getApplication());
            }
        }).start();
        Intent intent = new Intent(this, MainActivity.class);
        // The extras come from TipsService's notification intent; without them the last drama
        // saved under "drama" is used. The values go into AppConfig, not onto the MainActivity
        // intent.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("dramaId"))) {
            Seference seference = new Seference(this);
            AppConfig.title = seference.getPreferenceData("drama", "title");
            AppConfig.dramaId = seference.getPreferenceData("drama", "dramaId");
            Log.v("kk", "goToMainActivity dramaId=" + AppConfig.dramaId + " title=" + AppConfig.title);
        } else {
            AppConfig.dramaId = getIntent().getStringExtra("dramaId");
            AppConfig.title = getIntent().getStringExtra("title");
            Log.v("kkk", "  " + AppConfig.dramaId + "  " + AppConfig.title);
        }

        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_in);
        finish();
    }
}
