/*
 * Initialises the Umeng common SDK as a phone device. The app key and channel come from the
 * manifest meta-data UMENG_APPKEY and UMENG_CHANNEL.
 */
package com.cf.push;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟初始化，appkey 和渠道取自 manifest 的 meta-data（推送未开启，见 Contansts.pushOpen）
 */
public class UmPushHelper {
    public static void init(Application application) {
        try {
            // GET_META_DATA is needed for metaData to be filled; without a meta-data block it is
            // null, and the resulting exception lands in the catch below.
            ApplicationInfo appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            String appKey = appInfo.metaData.getString("UMENG_APPKEY");
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            // The last argument is the push secret, passed empty.
            UMConfigure.init(application, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
            Log.v("gmad", "UMConfigure.init channel=" + channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
