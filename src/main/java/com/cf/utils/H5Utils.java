/*
 * Reads channel values from the assets file sijiu.properties, the device's first IPv4 address, and
 * integer meta-data from the manifest. Each getter returns "" or 0 instead of throwing.
 */
package com.cf.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Properties;

/**
 * 渠道、网络和 manifest 配置信息
 */
public class H5Utils {

    /**
     * Loads the whole file on every call, so getId and getAgent each open it again. A missing or
     * unreadable file leaves p empty, and every key then answers "".
     */
    private static String getProperty(Context context, String key) {
        Properties p = new Properties();
        try (InputStream in = context.getAssets().open("sijiu.properties")) {
            p.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return p.getProperty(key, "");
    }

    /**
     * 渠道ID
     */
    public static String getId(Context context) {
        return getProperty(context, "id");
    }

    /**
     * 渠道 agent
     */
    public static String getAgent(Context context) {
        return getProperty(context, "agent");
    }

    /**
     * 本机 IPv4 地址，取不到时为空串
     */
    public static String getIPAddress(Context context) {
        try {
            // Walks interfaces and addresses in the order the system lists them. It returns the
            // first non-loopback address whose raw form is 4 bytes, i.e. IPv4; 16-byte IPv6
            // addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // An error, like finding no match, ends with "".
            e.printStackTrace();
        }
        return "";
    }

    /**
     * manifest 中 int 型 meta-data，没有时为 0
     */
    public static int getXmlInt(Context context, String name) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt gives 0 for an absent key or a non-int value, so 0 also means "not
            // set".
            return appInfo.metaData == null ? 0 : appInfo.metaData.getInt(name);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
