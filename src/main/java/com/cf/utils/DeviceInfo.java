/*
 * Wraps a Context to read device identifiers: the IMEI when permitted, the model name, and the id
 * kept in AppConfig.oaId.
 */
package com.cf.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.cf.config.AppConfig;

/**
 * 设备信息
 */
public class DeviceInfo {
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * 有 READ_PHONE_STATE 权限且系统允许时返回 IMEI，否则返回空串
     */
    public String getImei() {
        // Checked first, so TelephonyManager is never queried without the permission.
        if (context.checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getImei();
            return imei == null ? "" : imei;
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getModel() {
        return Build.MODEL;
    }

    /**
     * 设备唯一标识（oaid，取不到时为 init 生成的随机 id）
     */
    public String getUuid() {
        // Empty until AppConfig.oaId has been set.
        return AppConfig.oaId == null ? "" : AppConfig.oaId;
    }
}
