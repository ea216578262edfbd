/*
 * Wraps the AppLog analytics SDK in static calls. init reads an app id from manifest metadata,
 * picks a channel through three fallbacks, configures and starts AppLog, and sets isTt only if all
 * of that succeeds. onResume, onPause, pushRegister and payment do nothing until then, and they
 * catch both Exception and NoClassDefFoundError so a missing SDK class does not crash the caller.
 * The ad and addiction event methods skip the isTt check and catch nothing, so they reach the SDK
 * directly.
 */
package com.cf.analysis.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.alink.IALinkListener;
import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.applog.game.WhalerGameHelper;
import com.bytedance.hume.readapk.HumeSDK;
import com.leon.channel.helper.ChannelReaderUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 头条数据统计SDK工具类
 */

public class TTHelper {
    private static final String TT_TAG = "gmad" + ".TTHelper." + "toutiao";
    /**
     * Set only at the end of a successful init and never reset to false.
     */
    private static boolean isTt = false;
    public static String CHANNEL = "toutiao";
    /**
     * Last uid passed to pushRegister, stored only after both SDK calls there succeed.
     */
    public static String tempuid = "";

    public static void init(Context context) {
        Log.d(TT_TAG, "TTHelper.init()");

        String channel = getAgent(context);
        // Stays "0" if metadata cannot be read, and "0" later means init is skipped.
        String aid = "0";
        String appname = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // getTouTiaoAid returns 0 on any failure, so aid becomes "0" then too; metadata
            // toutiao_aid=123456 gives "123456".
            aid = getTouTiaoAid(context) + "";
            // A null metaData throws here and appname falls back to empty; appname is used only in
            // the log line.
            appname = appInfo.metaData.getString("toutiao_appname");
        } catch (Exception e) {
            appname = "";
        }
        // Init runs only with a non-zero aid; otherwise isTt stays false and every guarded call is
        // skipped.
        if (!TextUtils.equals(aid, "0")) {
            try {
                final InitConfig config = new InitConfig(aid, channel);
                //AppLog 配置初始化的一些必要的设置，比如设置上报的 URI、数据隔离策略和是否记录 log
                config.setUriConfig(0); //默认上报地址

                //无埋点
                config.setAutoTrackEnabled(false);   //关闭无埋点事件采集

                config.setLogEnable(false); //控制台 log 日志输出
                //开启延时deepLink
                config.enableDeferredALink();

                //设置AppLog initconfig相关配置需要在applog init调用前调用，否则会设置失败
                //开启加密压缩上报
                AppLog.setEncryptAndCompress(true);
                //注册监听事件
                AppLog.setALinkListener(new IALinkListener() {
                    @Override
                    public void onALinkData(Map<String, String> data, Exception e) {
                        // Deep-link and attribution results are only logged; the exception
                        // argument is ignored.
                        Log.v(TT_TAG, String.valueOf(data));
                    }


                    @Override
                    public void onAttributionData(Map<String, String> data, Exception e) {
                        Log.v(TT_TAG, String.valueOf(data));
                    }
                });
                config.setAutoStart(true); //初始化后AppLog自动启动

                config.setEnablePlay(true);
                AppLog.init(context, config);
                Log.i(TT_TAG, "init:appName=" + appname + " channel=" + channel + " aid=" + aid);
                // Reached only if AppLog.init did not throw, so a failed init leaves every guarded
                // method inert.
                isTt = true;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
            }
        } else {
            Log.d(TT_TAG, "TTHelper.init()toutiao_aid=0");
        }
    }

    public static void onResume(Context context) {
        // Skipped entirely when init did not succeed.
        if (isTt) {
            try {
                AppLog.onResume(context);
                Log.i(TT_TAG, "onResume");
            } catch (Exception e) {
                e.printStackTrace();
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
            }
        }
    }

    public static void onPause(Context context) {
        if (isTt) {
            try {
                AppLog.onPause(context);
                Log.i(TT_TAG, "onPause");
            } catch (Exception e) {
                e.printStackTrace();
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
            }
        }
    }

    public static void pushRegister(String uid) {
        if (isTt) {
            try {
                // If either SDK call throws, tempuid keeps its old value, because the assignment
                // comes after both calls.
                AppLog.setUserUniqueID(uid);//设置自定义用户唯一标识
                // Registration is reported with method "mobile" and success true, whatever the
                // uid.
                GameReportHelper.onEventRegister("mobile", true);
                tempuid = uid;
                Log.i(TT_TAG, "pushRegister:uid=" + uid);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
            }
        }
    }

    public static void payment(String amount) {
        if (isTt) {
            try {
                // amount must be an integer string: "6" reports 6, while "6.00" throws
                // NumberFormatException, which is caught, so no purchase event is sent. All other
                // arguments are fixed literals.
                GameReportHelper.onEventPurchase("", "", "", 1, "1", "¥", true, Integer.parseInt(amount));
                Log.i(TT_TAG, "payment:amount=" + amount);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 if the package lookup fails, metaData is null or the key is absent, because
     * Bundle.getInt returns 0 for a missing key.
     */
    private static int getTouTiaoAid(Context context) {
        int aid = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            aid = appInfo.metaData.getInt("toutiao_aid");
        } catch (Exception e) {
        }
        return aid;
    }

    /**
     * Tries three channel sources in order and returns the first non-empty one: HumeSDK, then
     * ChannelReaderUtil, then the agent property of the sijiu.properties asset.
     */
    private static String getAgent(Context context) {
        //头条分包渠道
        try {
            String ttChannel = HumeSDK.getChannel(context);
            Log.d("kk", "ttChannel is " + ttChannel);
            if (!TextUtils.isEmpty(ttChannel)) {
                return ttChannel;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        //预生成渠道包解析
        try {
            String newAgent = ChannelReaderUtil.getChannel(context);
            Log.d("kk", "newAgent is " + newAgent);
            if (!TextUtils.isEmpty(newAgent)) {
                return newAgent;
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        Properties p = new Properties();
        // Default used when the asset cannot be opened or read.
        String old_agent = "49app";
        try {
            try (InputStream in = context.getAssets().open("sijiu.properties")) {
                p.load(in);
            }
            // If the file loads but has no agent key, getProperty returns null, and null is
            // returned instead of the default.
            old_agent = p.getProperty("agent");
        } catch (IOException e1) {
            e1.printStackTrace();
            old_agent = "49app";
        }
        Log.d("kk", "old Agent is " + old_agent);
        return old_agent;
    }

    /**
     * 广告按钮点击事件
     *
     * @param adType         广告类型
     * @param adPositionType 广告位类型
     * @param adPosition     广告位
     */

    public static void adButtonClick(String adType, String adPositionType, String adPosition) {
        // No isTt check and no catch here, so a call before a successful init goes straight to the
        // SDK; adShow and adShowEnd behave the same way.
        WhalerGameHelper.adButtonClick(adType, adPositionType, adPosition, null);
        Log.i(TT_TAG, "adButtonClick ad_type" + adType + " ad_position_type=" + adPositionType + " ad_position=" + adPosition);
    }

    /**
     * 广告展示事件
     *
     * @param adType         广告类型
     * @param adPositionType 广告位类型
     * @param adPosition     广告位
     */

    public static void adShow(String adType, String adPositionType, String adPosition) {
        WhalerGameHelper.adShow(adType, adPositionType, adPosition, null);
        Log.i(TT_TAG, "adShow ad_type" + adType + " ad_position_type=" + adPositionType + " ad_position=" + adPosition);
    }

    /**
     * 广告播放结束事件
     *
     * @param adType         广告类型
     * @param adPositionType 广告位类型
     * @param adPosition     广告位
     * @param result         播放广告的结果
     */

    public static void adShowEnd(String adType, String adPositionType, String adPosition, String result) {
        WhalerGameHelper.adShowEnd(adType, adPositionType, adPosition, result, null);
        Log.i(TT_TAG, "adShowEnd ad_type" + adType + " ad_position_type=" + adPositionType + " ad_position=" + adPosition + " result=" + result);
    }

    /**
     * 游戏防沉迷事件
     *
     * @param origin_event 用户行为标定
     */

    public static void gameAddiction(String origin_event) {
        JSONObject params = new JSONObject();
        try {
            params.put("origin_event", origin_event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends one event named game_addiction whose only property is origin_event.
        AppLog.onEventV3("game_addiction", params);
        Log.i(TT_TAG, "game_addiction ad_type=" + origin_event + " " + params.toString());
    }

}
