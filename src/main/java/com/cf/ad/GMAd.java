/*
 * Wraps three SDKs behind static methods: TTAdSdk for mediated splash, reward, banner, feed and
 * full-screen ads, DPSdk for the short-drama feed and drama home, and RewardSDK for task, sign-in,
 * timer, wallet and treasure-box pendants. Startup runs through init, then initCsj; only when
 * TTAdSdk reports success does it optionally start RewardSDK through initJifen, set sInit and call
 * initDPSdk. Every ad method scans the TypeCode list given to setConfig and keeps the last
 * matching unit id. All state lives in static fields shared across activities, so the latest
 * callback, order id, widget and fragments win. startDp and stopDp swap DPSdk and task fragments
 * inside one container, and initRegister shows or hides the floating pendant containers as
 * activities resume and pause.
 */
package com.cf.ad;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.apm.common.utility.UIUtils;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.pangrowth.reward.IAppConfig;
import com.bytedance.pangrowth.reward.IPrivacyConfig;
import com.bytedance.pangrowth.reward.PangrowthAccount;
import com.bytedance.pangrowth.reward.api.AbsAppLogConfig;
import com.bytedance.pangrowth.reward.api.RedConfig;
import com.bytedance.pangrowth.reward.api.RewardConfig;
import com.bytedance.pangrowth.reward.api.RewardSDK;
import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPDramaDetailConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetDramaHomeParams;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDramaHomeListener;
import com.bytedance.sdk.dp.IDPDramaListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.bytedance.ug.sdk.luckycat.api.callback.ICheckRewardCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.ICpmCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.ITaskRewardListener;
import com.bytedance.ug.sdk.luckycat.api.callback.ITaskTabCallback;
import com.bytedance.ug.sdk.luckycat.api.config.WXAuthConfig;
import com.bytedance.ug.sdk.luckycat.api.custom_task.AutoRewardResult;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IMultiTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IOneTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IUpdateOneTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.TaskExtra;
import com.bytedance.ug.sdk.luckycat.api.custom_task.TaskProgress;
import com.bytedance.ug.sdk.luckycat.api.custom_task.TaskStatus;
import com.bytedance.ug.sdk.luckycat.api.model.CheckRewardResult;
import com.bytedance.ug.sdk.luckycat.api.model.TaskReward;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.AppPendantConfig;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.IAppPendantView;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.IPendantViewCreatedCallback;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.ISigninPendantView;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.ITimerPendantView;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.ITreasureBoxPendantView;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.IWalletPendantView;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.PendantConfig;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.WalletPendantConfig;
import com.bytedance.ug.sdk.luckycat.api.redpacket.DialogType;
import com.bytedance.ug.sdk.luckycat.api.redpacket.EndStatus;
import com.bytedance.ug.sdk.luckycat.api.redpacket.IRedPacketConfig;
import com.bytedance.ug.sdk.luckycat.api.view.IEventListener;
import com.bytedance.ug.sdk.luckycat.api.view.ITaskTabFragment;
import com.cf.ad.luckycat.MyAccountImpl;
import com.cf.ad.luckycat.MyLuckyCatCallback;
import com.cf.analysis.utils.TTHelper;
import com.cf.config.AppConfig;
import com.cf.flutter_duanju.MainActivity;
import com.cf.flutter_duanju.OuterPlayActivity;
import com.cf.utils.DpPxUtils;
import com.cf.utils.H5Utils;
import com.cf.utils.Seference;
import com.cf.widget.MoveGroup;
import com.qq.e.ads.cfg.VideoOption;
import com.yf.xxyk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Never instantiated in this code; every member is static, so calls from any activity read and
 * overwrite the same ad objects, callback and fragment references.
 */
public class GMAd {


    /**
     * Log tag used by every Log call here, so filtering on it shows the whole ad and reward flow.
     */
    public static final String GM_AD="gmad";


    /**
     * Reward quantity from setConfig, sent as the reward amount in each reward-ad request built by
     * loadRewardAd.
     */
    private static int rewardAmount;
    /**
     * Becomes true only inside TTAdSdk's init success callback; showSplashAd fails at once while
     * it is false, and initCsj returns early once it is true.
     */
    private static boolean sInit;
    private static boolean isLoad;
    /**
     * onSplashAdClose reports onFinish only while this is false.
     */
    private static boolean isSkip;
    /**
     * Unit id of the most recent splash or reward request; both showSplashAd and loadRewardAd
     * write it, and it is the id reported to Callback for those two formats.
     */
    private static String mAdUnitId;
    /**
     * Trimmed app id from init; it feeds the TTAdConfig, the splash fallback request info and the
     * RewardSDK siteId, so init must set it before initCsj runs.
     */
    private static String appid;
    private static String appName;
    /**
     * Type last passed to showDp; when MainActivity resumes with value 3, its left-bottom and
     * right-top containers stay hidden, and setIsSelfDetail(true) resets it to 0.
     */
    private static int currType;
    /**
     * Key of the one-time task that reward callbacks mark done and that the status and progress
     * queries read.
     */
    public static final String TASK_KEY_1 = "custom_task_1";
    /**
     * Latest loaded banner, kept so its show listener can read media extra info.
     */
    private static TTNativeExpressAd mBannerAd;
    private static TTFeedAd mTTFeedAd;
    private static TTFullScreenVideoAd mTTFullScreenVideoAd;
    /**
     * Most recent cached reward video; showReward shows this object and fails when it is still
     * null.
     */
    private static TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Order id from the latest loadRewardAd; it is attached to the request under each network key
     * and passed back through onReward after a valid reward.
     */
    static String adOrderId;

    /**
     * Set once baoxiang creates the treasure box; onResume refreshes it.
     */
    private static ITreasureBoxPendantView iTreasureBoxPendantView;

    /**
     * Result channel for checkTask. leftbottom creates the sign-in pendant only for status 0, and
     * the pendant's end listener hides it when the status is 1.
     */
    interface MCallback{
        void onSucceed(int status,String message);
        void onFail(int code,String msg);
    }
    /**
     * App-facing event sink. The type argument is a TypeCode constant, or 20 for ads shown inside
     * the drama detail page.
     */
    public interface Callback{
        void onDismiss();
        void onFail();
        void onFinish(int type,String unitId);
        void onShowAd(int type,String unitId,String ecpm,String sdkName);

        void onReward(String adOrderId);
    }
    /**
     * Listener for reward-video events; loadRewardAd sets it and showReward's listener reads it
     * each time an event fires, so a newer loadRewardAd redirects events from an ad that is still
     * playing.
     */
    static Callback callback;
    /**
     * Unit configuration replaced by setConfig; when a type appears more than once, the last entry
     * with that type is the one used.
     */
    private static List<TypeCode> adUnitCodes=new ArrayList<>();

    /**
     * TTHelper is initialised before the ad SDK, and appid and appName are stored before initCsj,
     * which reads appid when it builds the config. A null appId or appName throws at trim.
     */
    public static void init(Context context, String appId, String appName,boolean hasZuanqian){
        TTHelper.init(context);
        appid=appId.trim();
        GMAd.appName=appName.trim();
        GMAd.hasZuanqian=hasZuanqian;
        initCsj(context,hasZuanqian);

    }

    /**
     * Copies the entries instead of keeping the caller's list, so later edits to that list have no
     * effect until setConfig is called again.
     */
    public static void setConfig(ArrayList<TypeCode> unitCodes, int amount){
        GMAd.rewardAmount=amount;
        adUnitCodes.clear();
        adUnitCodes.addAll(unitCodes);
        Log.v(GM_AD,"setConfig ==" +adUnitCodes.size());

    }
    /**
     * Requires sInit; before TTAdSdk init succeeds, the listener gets onFail and nothing loads.
     * Example: entries [splash "A", splash-default "B", splash "C"] give mAdUnitId "C" and
     * defaultCode "B". With no splash entry, mAdUnitId keeps whatever an earlier splash or reward
     * call left in it.
     */
    public static void showSplashAd(Activity activity, ViewGroup container, Callback listener){
        if(!sInit){
            Log.v(GM_AD,"showSplashAd fail adsdk not init");
            if(listener!=null){
                listener.onFail();
            }
            return ;
        }
        Log.v(GM_AD,"showSplashAd");
        // Stays empty when no splash-default entry exists, so the fallback request info is built
        // with an empty code.
        String defaultCode="";
        Log.v(GM_AD,"showSplashAd ==" +adUnitCodes.size());
        for(TypeCode adUnitCode:adUnitCodes){
            Log.v(GM_AD,"code"+adUnitCode.adver_id+" type"+adUnitCode.adver_type);
            if(adUnitCode.adver_type==TypeCode.TYPE_CODE_AD_SPLASH){
                mAdUnitId=adUnitCode.adver_id;
                Log.v(GM_AD,"splash adunitid="+mAdUnitId);
            }else  if(adUnitCode.adver_type==TypeCode.TYPE_CODE_SPLASH_DEFAULT){
                defaultCode=adUnitCode.adver_id;
            }
        }

        Log.v(GM_AD,"mAdUnitId="+mAdUnitId+" mDefaultCode="+defaultCode);
        // 默认开屏代码位
        MediationSplashRequestInfo mediationSplashRequestInfo = new MediationSplashRequestInfo("pangle",defaultCode,appid,null) {
        };

        // Builds the splash request: preloading on, sound on at full volume, a fallback request
        // built from defaultCode and appid, and the image size set to the full screen size from
        // UIUtils.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setSplashPreLoad(true)
                        .setMuted(false)
                        .setVolume(1.0f)
                        .setMediationSplashRequestInfo(mediationSplashRequestInfo)
                        .build())
                .setImageAcceptedSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity))
                .build();
        // Waits up to 3500 ms. Load success only logs, because the view is shown after rendering
        // succeeds; a load failure and a render failure both reach the listener as onFail.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                Log.v(GM_AD,"onSplashLoadSuccess");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.v(GM_AD,"onSplashLoadFail "+csjAdError.getCode()+" "+csjAdError.getMsg());
                if(listener!=null){
                    listener.onFail();
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                showSplashAd(csjSplashAd,listener,container);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.v(GM_AD,"onSplashRenderFail");
                if(listener!=null){
                    listener.onFail();
                }

            }
        },3500);

    }


    /**
     * Sets the ad listener before adding the splash view, so the show event cannot be missed.
     * Every existing child of container is removed first, so it holds only the splash.
     */
    public static void showSplashAd(CSJSplashAd csjSplashAd,Callback listener,ViewGroup container){
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                Log.v(GM_AD,"onAdShow");

                // ecpm and sdkName stay empty strings when no mediation data exists; any Throwable
                // while reading them is swallowed, so onShowAd is still delivered.
                if(listener!=null){
                    String ecpm="";
                    String sdkName="";
                    try {
                        MediationBaseManager mediationManager = csjSplashAd.getMediationManager();
                        if (mediationManager != null) {
                            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                            if (showEcpm != null) {
                                ecpm = showEcpm.getEcpm();
                                sdkName = showEcpm.getSdkName();
                            }
                        }
                    }catch (Throwable throwable){
                        throwable.printStackTrace();
                    }

                    listener.onShowAd(TypeCode.TYPE_CODE_AD_SPLASH,mAdUnitId,ecpm,sdkName);

                }

            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                Log.v(GM_AD,"onAdDismiss");
                // onDismiss always fires on close, and onFinish follows only while isSkip is
                // false; the close-type argument i is not examined.
                if(listener!=null){
                    listener.onDismiss();
                    if(!isSkip){
                        listener.onFinish(TypeCode.TYPE_CODE_AD_SPLASH,mAdUnitId);
                    }
                }



            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {


            }
        });

        View splashView = csjSplashAd.getSplashView();
        container.removeAllViews();
        container.addView(splashView);

    }

    /**
     * Logs show-time eCPM details from the splash ad's own mediation manager, and only when that
     * manager and its show info both exist.
     */
    public static void printShowInfo(MediationBaseManager manager, CSJSplashAd csjSplashAd) {
        MediationAdEcpmInfo showEcpm = null;
        MediationBaseManager mediationManager = csjSplashAd.getMediationManager();
        if (mediationManager != null) {
            showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                logEcpmInfo(showEcpm);
            }
        }
    }
    /**
     * Joins every field of the eCPM record into one multi-line debug log entry under GM_AD.
     */
    public static void logEcpmInfo(MediationAdEcpmInfo ecpmBean) {
        StringBuilder builder = new StringBuilder();
        builder.append("SdkName: ")
                .append(ecpmBean.getSdkName())
                .append(",\nCustomSdkName: ")
                .append(ecpmBean.getCustomSdkName())
                .append(",\nSlotId: ")
                .append(ecpmBean.getSlotId())
                .append(",\nEcpm: ")
                .append(ecpmBean.getEcpm())
                .append(",\nReqBiddingType: ")
                .append(ecpmBean.getReqBiddingType())
                .append(",\nErrorMsg: ")
                .append(ecpmBean.getErrorMsg())
                .append(",\nRequestId: ")
                .append(ecpmBean.getRequestId())
                .append(",\nRitType: ")
                .append(ecpmBean.getRitType())
                .append(",\nAbTestId: ")
                .append(ecpmBean.getAbTestId())
                .append(",\nScenarioId: ")
                .append(ecpmBean.getScenarioId())
                .append(",\nSegmentId: ")
                .append(ecpmBean.getSegmentId())
                .append(",\nChannel: ")
                .append(ecpmBean.getChannel())
                .append(",\nSubChannel: ")
                .append(ecpmBean.getSubChannel())
                .append(",\ncustomData: ")
                .append(ecpmBean.getCustomData());
        Log.d(GM_AD, "EcpmInfo: \n" + builder.toString());
    }
    /**
     * Stores callback and adOrderId in static fields and picks the last reward unit from the
     * configured list. When isShow is true the ad is shown as soon as it is cached; otherwise the
     * caller must call showReward later. Load errors call callback.onFail directly.
     */
    public static void loadRewardAd(Activity activity, String adOrderId, String uid, String rewardName, boolean isShow, Callback callback) {
        GMAd.callback=callback;
        GMAd.adOrderId=adOrderId;
        String rewardCode="";
        for(TypeCode adUnitCode:adUnitCodes){

            if(adUnitCode.adver_type==TypeCode.TYPE_CODE_AD_REWARD){
                rewardCode=adUnitCode.adver_id;

            }
        }

        Log.v(GM_AD,"loadRewardAd adOrderId="+adOrderId+" uid="+uid+" rewardName="+rewardName+" loadAndShow="+isShow);
        // Overwrites the splash unit id, so later callbacks report the reward unit instead.
        mAdUnitId=rewardCode;

        // 创建激励广告请求类型参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setUserID(uid)
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0f)
                        .setRewardName(rewardName)//奖励的名称
                        .setRewardAmount(rewardAmount)//奖励的数量
                        .setExtraObject("pangle", adOrderId)
                        .setExtraObject("gdt", adOrderId)
                        .setExtraObject("ks", adOrderId)
                        .setExtraObject("baidu", adOrderId)
                        .setExtraObject("admob", adOrderId)
                        .setExtraObject("gromoreExtra", adOrderId)
                        .build())
                .build();
        // The request is muted, in portrait orientation 1, carries the reward name and amount, and
        // passes adOrderId as the extra object under every network key as well as the mediation
        // extra key.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                Log.v(GM_AD,"onError "+i+" "+s);
                callback.onFail();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.v(GM_AD,"onRewardVideoAdLoad "+ttRewardVideoAd.toString());
                // The ad is only stored here; showing waits for the cached callback, so the video
                // can play without buffering.
                mTTRewardVideoAd=ttRewardVideoAd;

            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // Replaces the stored ad with the cached instance before optionally showing it, so
                // showReward always shows the cached object.
                mTTRewardVideoAd = ttRewardVideoAd;
                if (isShow) {
                    showReward(activity);
                }
            }
        });
    }

    /**
     * Unit id shared by banner, feed and full-screen loads; each load overwrites it, and error
     * logs print its current value.
     */
    static String adUnitId="";
    /**
     * 横幅广告
     */
    public static void showBanner(Activity context, ViewGroup mBannerContainer,int width,int height) {
        // Loads one express banner and places it into mBannerContainer once it loads. Failures are
        // only logged, so the container keeps its old content.
        Log.d(GM_AD, "showBanner");
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // When several banner entries exist, the last one wins; with none, the id left by the last
        // banner, feed or full-screen call is reused.
        for(TypeCode adUnitCode:adUnitCodes){
            if(adUnitCode.adver_type==TypeCode.TYPE_CODE_AD_BANNER){
                adUnitId=adUnitCode.adver_id;
            }

        }
        // Express size and image size both use the caller's width and height. Video auto-play is
        // muted with policy 1, the download confirmation policy is 2, and a close button is
        // allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setExpressViewAcceptedSize(width, height)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("key_gdt_video_option", new VideoOption.Builder()
                                .setAutoPlayMuted(true)
                                .setAutoPlayPolicy(1)
                                .build())
                        .setExtraObject("key_baidu_request_parameters", new RequestParameters.Builder()
                                .downloadAppConfirmPolicy(2)
                                .build())
                        .setAllowShowCloseBtn(true)
                        .build())
                .setImageAcceptedSize(width, height)
                .build();
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(GM_AD, "banner load fail: " + "errCode: " + code + ", " + "errMsg: " + message + " adUnitId:" + adUnitId);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list ends here, leaving the container as it was.
                if (ads == null || ads.size() <= 0) {
                    Log.d(GM_AD, "banner load success, but list is null");
                    return;
                }
                Log.d(GM_AD, "banner load success " + ads.size());
                // Only the first returned ad is used, and it replaces any earlier banner held in
                // mBannerAd.
                mBannerAd = ads.get(0);

                mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(GM_AD, "banner clicked");
                    }


                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(GM_AD, "banner showed");

                        // Logs every key and value the mediation layer attached to the shown
                        // banner.
                        Map<String, Object> mediaExtraInfo = mBannerAd.getMediaExtraInfo();

                        for (String key : mediaExtraInfo.keySet()) {
                            Log.d(GM_AD, "key:"+key+" value:"+mediaExtraInfo.get(key));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.d(GM_AD, "banner renderFail, " +
                                "errCode" + code + ", " +
                                "errMsg: " + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.d(GM_AD, "banner render success");
                    }
                });
                // Selecting a dislike reason only logs; the banner view stays in the container.
                mBannerAd.setDislikeCallback(context, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        Log.d(GM_AD, "banner closed");
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onShow() {}
                });
                View bannerView = mBannerAd.getExpressAdView();


                Log.d(GM_AD, "bannerView " + "width=");


                // The view is attached only when both it and the container exist, replacing
                // earlier children and turning the container background white.
                if (bannerView != null&&mBannerContainer!=null) {
                    bannerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d(GM_AD, "click bannerview");
                        }
                    });
                    mBannerContainer.removeAllViews();
                    mBannerContainer.addView(bannerView);
                    mBannerContainer.setBackgroundColor(Color.WHITE);
                }
            }
        });
    }



    /**
     * 信息流广告
     */
    public static void showAdFeed(Activity context,ViewGroup mFeedContainer,int width,int height) {
        // Requests up to three feed ads, keeps only the first one, and attaches its view only
        // after express rendering succeeds.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // The last feed entry wins, using the same shared adUnitId as banner and full screen.
        for(TypeCode adUnitCode:adUnitCodes){
            if(adUnitCode.adver_type==TypeCode.TYPE_CODE_AD_FEED){
                adUnitId=adUnitCode.adver_id;
            }

        }
        // setAdCount(3) asks for three ads, but only ads.get(0) is ever used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setImageAcceptedSize(width, height)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(3)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("key_gdt_video_option", new VideoOption.Builder()
                                .setAutoPlayMuted(true)
                                .setAutoPlayPolicy(1)
                                .build())
                        .setExtraObject("key_baidu_request_parameters", new RequestParameters.Builder()
                                .downloadAppConfirmPolicy(2)
                                .build())
                        .build())
                .build();
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(GM_AD, "feed load fail, " +
                        "errCode: " + code + ", " +
                        "errMsg: " + message + " adUnitId:" + adUnitId);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.size() <= 0) {
                    Log.d(GM_AD, "feed load success, but list is null");
                    return;
                }
                Log.d(GM_AD, "feed load success");

                mTTFeedAd = ads.get(0);
                // Attaches the no-op dislike callback from getDislikeCallback.
                mTTFeedAd.setDislikeCallback(context, getDislikeCallback());

                MediationNativeManager mediationManager = mTTFeedAd.getMediationManager();
                // Only express ads reach the container; when the mediation manager is missing or
                // reports a non-express ad, nothing is rendered or attached.
                if (mediationManager != null && mediationManager.isExpress()) {
                    mTTFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                        @Override
                        public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                            Log.d(GM_AD, "feed express render success");
                            // Reads the static mTTFeedAd at render time, then swaps the
                            // container's children for the rendered view on a transparent
                            // background.
                            if(mTTFeedAd != null) {
                                Log.d(GM_AD,"feed width="+mTTFeedAd.getAdViewWidth()+" height="+mTTFeedAd.getAdViewHeight());
                                View expressAdView =mTTFeedAd.getAdView();
                                Log.d(GM_AD,"feed width="+expressAdView.getWidth()+" height="+expressAdView.getHeight());
                                mFeedContainer.removeAllViews();
                                mFeedContainer.addView(expressAdView);
                                mFeedContainer.setBackgroundColor(Color.TRANSPARENT);
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Log.d(GM_AD, "feed express render fail, errCode: " + code + ", errMsg: " + msg);
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(GM_AD, "feed express click");
                        }

                        @Override
                        public void onAdShow() {
                            Log.d(GM_AD, "feed express show");
                        }
                    });
                    // render() starts express rendering, and the listener set just above receives
                    // its result.
                    mTTFeedAd.render();
                }
            }
        });
    }


    /**
     * Loads a full-screen video and shows it as soon as it is cached. Events are only logged and
     * none reach the Callback interface.
     */
    public static void showAdFullScreen(Activity context) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        for(TypeCode adUnitCode:adUnitCodes){
            if(adUnitCode.adver_type==TypeCode.TYPE_CODE_AD_FULLSCREEN){
                adUnitId=adUnitCode.adver_id;
            }

        }
        // Portrait orientation 1, muted with volume 0.7, and bid notification on; three ads are
        // requested, and each cached callback delivers one ad.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setOrientation(1)
                .setAdCount(3)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .build())
                .build();
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(GM_AD, "FullScreen load fail, " +
                        "errCode: " + code + ", " +
                        "errMsg: " + message + " adUnitId:" + adUnitId);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mTTFullScreenVideoAd = ad;
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                mTTFullScreenVideoAd = ad;
                // The interaction listener only logs, so close, complete and skip have no side
                // effects.
                mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(GM_AD, "InterstitialFull onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(GM_AD, "InterstitialFull onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(GM_AD, "InterstitialFull onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(GM_AD, "InterstitialFull onVideoComplete");

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(GM_AD, "InterstitialFull onSkippedVideo");
                    }
                });
                // Showing starts straight from the cached callback, so a full-screen ad appears
                // without any further call.
                mTTFullScreenVideoAd.showFullScreenVideoAd(context);
            }
        });
    }

    /**
     * 信息流广告 交互事件
     */
    private static TTNativeAd.AdInteractionListener getAdInteractionListener() {
        // Returns a native-ad interaction listener whose three callbacks only log.
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Log.d(GM_AD, "feed click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Log.d(GM_AD, "feed creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Log.d(GM_AD, "feed show");

            }
        };
    }



    /**
     * 信息流 dislike动作
     */
    private static TTAdDislike.DislikeInteractionCallback getDislikeCallback() {
        // Dislike callback with empty handlers; showAdFeed attaches it to the feed ad.
        return new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {

            }

            @Override

            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        };
    }

    private static final int AD_TIME_OUT = 3000;
    /**
     * Saved by init; initCsj decides whether to start RewardSDK from its own parameter.
     */
    private static boolean hasZuanqian=false;

    /**
     * Returns "fail" when no reward video has been cached yet. Otherwise it attaches a fresh
     * listener and starts playback, and returns "success" as soon as playback is requested, before
     * any reward has arrived.
     */
    public static String showReward(Activity activity ) {
        if(mTTRewardVideoAd!=null){
            Log.v(GM_AD,"showReward");
            mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.v(GM_AD,"onAdShow");
                    try {
                        // onShowAd fires only when mediation eCPM info exists; if it is missing,
                        // the app receives no show event for this ad. Any Throwable is logged and
                        // swallowed.
                        MediationBaseManager mediationManager = mTTRewardVideoAd.getMediationManager();
                        if (mediationManager != null) {
                            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                            if (showEcpm != null) {
                                String ecpm = showEcpm.getEcpm();
                                String sdkName = showEcpm.getSdkName();
                                Log.v(GM_AD,"onAdShow:  sdk="+sdkName);
                                callback.onShowAd(TypeCode.TYPE_CODE_AD_REWARD, mAdUnitId, ecpm, sdkName);
                            }
                        }
                    }catch (Throwable th){
                        th.printStackTrace();
                        Log.v(GM_AD,"onAdShow");
                    }

                }

                @Override
                public void onAdVideoBarClick() {

                }

                @Override
                public void onAdClose() {
                    Log.v(GM_AD,"onAdClose");
                    // Closing maps to onDismiss whether or not the reward was earned; earning is
                    // signalled only through onReward.
                    callback.onDismiss();
                }

                @Override
                public void onVideoComplete() {
                    Log.v(GM_AD,"onVideoComplete");
                    // Completion maps to onFinish with the reward unit id, independent of the
                    // reward check.
                    callback.onFinish(TypeCode.TYPE_CODE_AD_REWARD, mAdUnitId);
                }

                @Override
                public void onVideoError() {
                    Log.v(GM_AD,"onVideoError");
                    callback.onFail();
                }

                // Left empty; reward handling runs in onRewardArrived.
                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    Log.v(GM_AD,"onRewardArrived "+extraInfo.toString()+" "+adOrderId);
                    // A reward counts only when it is valid and an order id exists. The one-time
                    // task is marked done first (a no-op while RewardSDK is not initialised), then
                    // the app gets onReward with the order id.
                    if(isRewardValid && !TextUtils.isEmpty(adOrderId)){
                        updateOneTimeTaskDoneByExtra();
                        callback.onReward(adOrderId);

                    }

                }

                @Override
                public void onSkippedVideo() {
                    Log.v(GM_AD,"onSkippedVideo");
                    // A skip is reported as onDismiss with no onFinish or onReward.
                    callback.onDismiss();
                }
            });

            mTTRewardVideoAd.showRewardVideoAd(activity);
            return "success";
        }else{
            Log.v(GM_AD,"showReward fail");
            return "fail";
        }
    }


    /**
     * Returns at once after a successful init. The app name is the decimal text of the integer
     * H5Utils.getXmlInt reads for "toutiao_appname", not the name passed to init. On failure the
     * code only logs, sInit stays false, and splash requests keep failing.
     */
    public static void initCsj(Context context,boolean hasZuanqian) {
        Log.v(GM_AD,"initCsj()"+hasZuanqian);
          if(sInit){
              return ;
          }
          String app_name = "" + H5Utils.getXmlInt(context,"toutiao_appname");

            /**
             * appId: 您的应用在巨量引擎平台的appId, 必填
             * useTextureView: 如果视频和其他SurfaceView消失有冲突，可以使用TextureView。
             * appName: app应用名
             * debug: 是否显示debug信息
             *
             */
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId(appid)
                    .useTextureView(true)//使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .appName(app_name)
                    .useMediation(true)
                    .titleBarTheme(1)
                    .allowShowNotify(true)  // 是否允许sdk展示通知栏提示
                    .debug(true) // 测试阶段打开，可以通过日志排查问题，上线时去除该调用
                    .directDownloadNetworkType(4, 3) // 允许直接下载的网络状态集合
                    .supportMultiProcess(true) // 是否支持多进程，true支持
                    .build();
            // On success RewardSDK is started first when hasZuanqian is true, then sInit is set,
            // then DPSdk is initialised; DPSdk therefore never starts when TTAdSdk init fails.
            TTAdSdk.init(context, config, new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log.v(GM_AD,"TTAdSdk.init.success()");
                    if(hasZuanqian){
                        initJifen(context);
                    }
                    sInit=true;
                    initDPSdk(context);
                }

                @Override
                public void fail(int code, String msg) {
                    Log.v(GM_AD,"TTAdSdk.init.fail()"+msg);
                }
            });





    }

    /**
     * Initialises DPSdk from its settings file with debug on; DPSdk.start is deferred to startDp
     * or requestAllDrama.
     */
    public static void initDPSdk(Context context) {
        Log.v(GM_AD,"initDPSdk()");
        DPSdk.init(context, "SDK_Setting_5517067.json", new DPSdkConfig.Builder()
                .debug(true)
                .build());
    }


    /**
     * Set from RewardSDK's init result; task, pendant, red-packet and login methods return at once
     * while it is false, and the prepare methods then build empty containers.
     */
    private static boolean jifenInited;
    /**
     * The RewardSDK appId is the decimal text of the "toutiao_aid" integer and the siteId is
     * appid. context must be an Activity, because onRewardInited casts it, and must be
     * MainActivity if a "video_page" schema is opened.
     */
    public static void initJifen(Context context) {
        String aidStr = "" + H5Utils.getXmlInt(context, "toutiao_aid");
        Log.v(GM_AD,"initJifen--------------->siteId="+appid+" appid="+aidStr);
        RewardConfig.Builder mConfigBuilder = new RewardConfig.Builder()
                .siteId(appid)
                .appId(aidStr)
                .debug(false)
                .wxAuthConfig(WXAuthConfig.get()
                        .registerTokenListener(new WXAuthConfig.ITokenListener() {
                            @Override
                            public void onTokenUpdate(String openId, String wxAuthCode, String extra) {

                            }
                        }))
                .applogConfig(new AbsAppLogConfig() {

                    @Override
                    public boolean autoInitAppLog() {
                        return true;
                    }

                    @Override
                    public IAppLogInstance provideAppLogInst() {
                        return null;
                    }

                    @Override
                    public boolean isPrivatizationDeployment() {
                        return true;
                    }
                })
                .adVideoEventCallback(null)
                .redConfig(new RedConfig.Builder()
                        .redPackageFunction(new MyLuckyCatCallback(){
                            @Override
                            public boolean openSchema(Context schemaContext,String schema){
                                // An empty schema returns false, and any non-empty one returns
                                // true. Host "video_page" hides the task tab through stopDp type 3
                                // and switches MainActivity to its drama tab; other hosts are
                                // accepted with no action.
                                if(!schema.isEmpty()){
                                    Uri uri = Uri.parse(schema);
                                    Log.d(GM_AD, "openSchema: host"+uri.getHost()+" ");
                                    if(uri.getHost().equals("video_page")){
                                        stopDp((Activity)context,3);
                                        ((MainActivity)context).toJuChang();
                                    }
                                }else{
                                    return false;
                                }

                                return true;
                            }
                        })
                        .accountService(new MyAccountImpl())
                        .redPacketConfig(getRedPacketConfig())
                        .privacyConfig(new IPrivacyConfig() {
                            // Allows the OAID from AppConfig and disallows the Android id, which
                            // is returned as null.
                            @Override
                            public String getOaid() {
                                return AppConfig.oaId;
                            }

                            @Override
                            public String getAndroidId() {
                                return null;
                            }

                            @Override
                            public boolean isCanUseAndroidId() {
                                return false;
                            }

                            @Override
                            public boolean isCanUseOaid() {
                                return true;
                            }
                        })
                        .appConfig(new IAppConfig() {
                            @Override
                            public JSONObject getExtraQuery() {
                                return null;
                            }
                        })
                        .build())
                .initDpSDK(false);
        // Initialises with the application context, but the callback still uses the original
        // context. On success it sets up listeners and pendants, then logs in when currUserId is
        // set; a non-numeric currUserId throws NumberFormatException from Long.parseLong.
        RewardSDK.INSTANCE.init(mConfigBuilder.build(), context.getApplicationContext(), isSuccess -> {
            jifenInited=isSuccess;
            Log.d(GM_AD, "RewardSDK onInitResult: " + isSuccess);
            if(isSuccess ){
                onRewardInited(context);
                Log.v(GM_AD,"------------>"+AppConfig.currUserId);
                if(!TextUtils.isEmpty(AppConfig.currUserId)){
                    PangrowthAccount user = new PangrowthAccount();
                    user.setLogin(true);
                    user.setUserId(Long.parseLong(AppConfig.currUserId));
                    RewardSDK.INSTANCE.updateAccount(user);
                    Log.d(GM_AD, "RewardSDK login-------------->"+Long.parseLong(AppConfig.currUserId));

                }
            }
        });
        Log.d(GM_AD, "RewardSDK init-------------->");
    }

    /**
     * Repeats the post-init login for a user id set later. It returns silently when there is no
     * user id or RewardSDK is not initialised, and a non-numeric id throws.
     */
    public static void combineLogin(){
        if(!TextUtils.isEmpty(AppConfig.currUserId)){
            if(!jifenInited){
                return;
            }
            PangrowthAccount user = new PangrowthAccount();
            user.setLogin(true);
            user.setUserId(Long.parseLong(AppConfig.currUserId));
            RewardSDK.INSTANCE.updateAccount(user);
            Log.d(GM_AD, "RewardSDK login-------------->"+Long.parseLong(AppConfig.currUserId));

        }
    }

    /**
     * Shows or hides both the left-bottom and right-top containers. If leftbottom is missing, it
     * returns before looking at righttop, so righttop keeps its state.
     */
    public static void toggleLeftBottom(Activity activity,boolean show){
        LinearLayout leftbottom = activity.findViewById(R.id.leftbottom);

        if (leftbottom == null) {
            return;
        }else{
            if(show){
                leftbottom.setVisibility(View.VISIBLE);
            }else{
                leftbottom.setVisibility(View.GONE);
            }

        }
        LinearLayout righttop = activity.findViewById(R.id.righttop);//顶部
        if (righttop == null) {
            return;
        }else{
            if(show){
                righttop.setVisibility(View.VISIBLE);
            }else{
                righttop.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Most recently prepared timer container; toggleTime acts on this reference rather than a view
     * lookup, so it affects whichever activity built it last.
     */
    private static LinearLayout leftTopContent;
    /**
     * No-op until prepareLeftTop has run at least once.
     */
    public static void toggleTime(boolean show){
        if (leftTopContent == null) {
            return;
        }else{
            if(show){
                leftTopContent.setVisibility(View.VISIBLE);
            }else{
                leftTopContent.setVisibility(View.GONE);
            }

        }

    }


    /**
     * Set by setIsSelfDetail; on MainActivity resume it decides whether the timer container is
     * visible.
     */
    private static boolean isSelfDetail=false;

    /**
     * Registers listeners that only log task rewards and CPM results, then adds the left-bottom,
     * left-top and right-top containers to the activity. The cast fails unless the init context is
     * an Activity.
     */
    private static void onRewardInited(Context context) {
        RewardSDK.INSTANCE.registerTaskRewardListener(new ITaskRewardListener() {
            @Override
            public void onTaskReward(TaskReward taskReward) {
                Log.d(GM_AD, "onTaskReward: " + taskReward.toString());
            }
        });
        RewardSDK.INSTANCE.registerCpmListener(new ICpmCallback() {
            @Override
            public void onCpmGet(int type, JSONObject jsonObject) {
                Log.d(GM_AD, "onCpmGet: " + type+"--------->"+jsonObject.toString());

            }

            @Override
            public void onError(int code, String msg) {
                Log.d(GM_AD, "onError: " + code+"--------->"+msg);
            }
        });
        Activity activity = (Activity) context;
        prepareLeftBottom(activity);

        prepareLeftTop(activity);
        prepareRightTop(activity);


    }

    /**
     * Adds a draggable vertical container 600 dp from the top of the content FrameLayout and
     * returns it right away, even when RewardSDK is not initialised. The sign-in check then fills
     * it through leftbottom, and a check failure is treated as status 0, which shows the sign-in
     * pendant.
     */
    private static LinearLayout prepareLeftBottom(Activity activity) {
        MoveGroup leftbottom = new MoveGroup(activity);
        leftbottom.setId(R.id.leftbottom);
        leftbottom.setOrientation(LinearLayout.VERTICAL);//竖排
        leftbottom.setGravity(Gravity.CENTER_HORIZONTAL);
        FrameLayout.LayoutParams leftbottomParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        leftbottomParams.topMargin = DpPxUtils.dp2Px(activity, 600);

        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(leftbottom, leftbottomParams);


        if(!jifenInited){
            return leftbottom;
        }
        checkTask("sign_in",new MCallback() {
            @Override
            public void onSucceed(int status, String message) {
                Log.v(GM_AD,status+" "+message);
                leftbottom(status, activity);
            }

            @Override
            public void onFail(int code, String msg) {
                leftbottom(0, activity);
            }
        });

        return leftbottom;

    }

    /**
     * Adds a right-aligned container at 120 dp top and 220 dp left margin. When RewardSDK is
     * initialised, it requests the wallet pendant and then the treasure box, which is requested on
     * both success and failure, so the box always comes after the wallet.
     */
    private static LinearLayout prepareRightTop(Activity activity) {
        MoveGroup rightTop = new MoveGroup(activity);//顶部
        rightTop.setId(R.id.righttop);
        Log.d(GM_AD, "prepareRightTop: ");
        rightTop.setOrientation(LinearLayout.VERTICAL);//竖排
        rightTop.setGravity(Gravity.RIGHT);
        FrameLayout.LayoutParams rightTopParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );


        rightTopParams.topMargin = DpPxUtils.dp2Px(activity, 120);
       rightTopParams.leftMargin=DpPxUtils.dp2Px(activity, 220);

        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(rightTop, rightTopParams);
        rightTop.setVisibility(View.VISIBLE);
        if(!jifenInited){
            return rightTop;
        }
        WalletPendantConfig config = new WalletPendantConfig(activity, 120);
        RewardSDK.createPendantView(config, new IPendantViewCreatedCallback<IWalletPendantView>() {
            @Override
            public void onSuccess(IWalletPendantView iWalletPendantView) {
                Log.d(GM_AD, "createPendantView onSuccess: ");

                View view = iWalletPendantView.getView();
                // Scaled to 0.8 with a 15 dp top margin; any earlier R.id.pendant child is removed
                // first, so repeated calls keep a single wallet.
                view.setId(R.id.pendant);
                ViewGroup.MarginLayoutParams rightParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT
                );
                rightParams.topMargin = DpPxUtils.dp2Px(activity, 15);
                view.setScaleX(0.8f);
                view.setScaleY(0.8f);
                // Finds the container by id at callback time; if the activity no longer holds it,
                // the wallet view is dropped.
                LinearLayout rt = activity.findViewById(R.id.righttop);//顶部
                if (rt != null) {
                    View pendant = rt.findViewById(R.id.pendant);
                    if (pendant != null) {
                        rt.removeView(pendant);
                    }
                    rt.addView(view, rightParams);
                }

                baoxiang(activity);

            }

            @Override
            public void onFailed(int i, String s) {
                Log.d(GM_AD, "createPendantView onFailed: " + i + "--------->" + s);
                baoxiang(activity);
            }
        });

        return rightTop;
    }
    /**
     * Draw-feed fragment created once in showDp type 1 and then only hidden and shown; destoryIDP
     * clears it so the next call builds a new one.
     */
    static Fragment idpFragment;
    /**
     * Adds the treasure box at 0.6 scale to the right-top container, replacing any earlier
     * R.id.baoxiang child, and keeps it for onResume refreshes.
     */
    private static void baoxiang(Activity activity){
        PendantConfig config = new PendantConfig(activity);
        RewardSDK.createPendantView(config, new IPendantViewCreatedCallback<ITreasureBoxPendantView>() {
            @Override
            public void onSuccess(ITreasureBoxPendantView iPendantView) {
                Log.d(GM_AD, "createPendantView onSuccess: ");
                iTreasureBoxPendantView = iPendantView;
                View view = iPendantView.getView();
                view.setId(R.id.baoxiang);

                view.setScaleX(0.6f);
                view.setScaleY(0.6f);
                ViewGroup.MarginLayoutParams rightParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT
                );
                LinearLayout rt = activity.findViewById(R.id.righttop);//顶部
                if (rt != null) {
                    View pendant = rt.findViewById(R.id.baoxiang);
                    if (pendant != null) {
                        rt.removeView(pendant);
                    }
                    rt.addView(view, rightParams);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                Log.d(GM_AD, "createPendantView onFailed: " + i + "--------->" + s);
            }
        });
    }
    /**
     * Latest timer pendant view and controller; drama playback and ad callbacks pause and resume
     * the controller.
     */
    static View timerView;
    static ITimerPendantView iTimerPendantView;
    /**
     * Creates a hidden container and stores it in leftTopContent. It is added to the content view
     * only after the timer pendant succeeds, so until then, or while RewardSDK is not initialised,
     * findViewById(R.id.lefttop) returns null and each matching resume prepares another container.
     */
    private static LinearLayout prepareLeftTop(Activity activity) {
        MoveGroup leftTopContent = new MoveGroup(activity);
        GMAd.leftTopContent = leftTopContent;
        leftTopContent.setId(R.id.lefttop);
        leftTopContent.setOrientation(LinearLayout.VERTICAL);
        leftTopContent.setVisibility(View.GONE);
        if(!jifenInited){
            return leftTopContent;
        }
        PendantConfig config = new PendantConfig(activity);
        RewardSDK.createPendantView(config, new IPendantViewCreatedCallback<ITimerPendantView>() {
            @Override
            public void onSuccess(ITimerPendantView timerPendantView) {


                iTimerPendantView=timerPendantView;


                timerView=timerPendantView.getView();
                // Scaled to 0.8 and placed at the top-left with a 120 dp top margin.
                timerView.setScaleX(0.8f);
                timerView.setScaleY(0.8f);


                            FrameLayout.LayoutParams timerParentParams = new FrameLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            timerParentParams.gravity = Gravity.TOP | Gravity.LEFT;


                            timerParentParams.topMargin = DpPxUtils.dp2Px(activity, 120);


                            ((FrameLayout) (activity.findViewById(android.R.id.content))).addView(leftTopContent, timerParentParams);

                            leftTopContent.addView(timerView);


                            // Each completed timer round starts the next one at once, so the timer
                            // keeps cycling.
                            timerPendantView.setDoneOnceCallback(new ITimerPendantView.IDoneOnceCallback() {
                                @Override
                                public void doneOnce() {
                                    timerPendantView.start();
                                }
                            });


            }

            @Override
            public void onFailed(int i, String s) {
                Log.d(GM_AD, "showJishi onFailed: " + i+" "+s);
            }
        });

        return leftTopContent;

    }

    /**
     * Fetches the one-time task status and only logs it; the drama ad-show callback calls it.
     */
    public static void getTimeTaskStatus(){
        if(!jifenInited){
            return;
        }
        RewardSDK.INSTANCE.getOneTimeTaskStatus(
                TASK_KEY_1,
                new IOneTimeTaskCallback() {
                    @Override
                    public void onSuccess(TaskStatus taskStatus) {
                        // 任务状态
                        Log.v(GM_AD,taskStatus.getTaskKey());
                        Log.v(GM_AD,taskStatus.toString());
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        Log.v(GM_AD,"onFailed:"+i+" "+s);
                    }
                }
        );
    }
    /**
     * Marks TASK_KEY_1 done with a TaskExtra of zeros, an empty string, "rmb", false and an empty
     * JSON object. Both the reward-video arrival and the drama reward check call it.
     */
    public static void updateOneTimeTaskDoneByExtra(){
        if(!jifenInited){
            return;
        }
        RewardSDK.INSTANCE.updateOneTimeTaskDoneByExtra(TASK_KEY_1,
                true,
                (new TaskExtra(0,0,0, "",
                        "rmb",
                        false, new JSONObject())),
                new IUpdateOneTimeTaskCallback() {
                    @Override
                    public void onSuccess(TaskStatus taskStatus,
                                          AutoRewardResult autoRewardResult) {
                        Log.v(GM_AD,"onSuccess:"+autoRewardResult.isSuccess());
                        // 奖励自动下发结果
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        Log.v(GM_AD,"onFailed:"+i+" "+s);
                    }
                }, new JSONObject());

    }
    /**
     * Reads the multi-time progress of the same task key and only logs it.
     */
    public static void getMultiTimeTaskProgress(){
        if(!jifenInited){
            return;
        }
        RewardSDK.INSTANCE.getMultiTimeTaskProgress(TASK_KEY_1,
                new IMultiTimeTaskCallback() {
                    @Override
                    public void onSuccess(TaskProgress taskProgress) {
                        Log.v(GM_AD,"onSuccess-------------->");

                        Log.v(GM_AD,taskProgress.getTaskKey());
                        Log.v(GM_AD,taskProgress.toString());
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        Log.v(GM_AD,"onFailed:"+i+" "+s);
                    }
                }
        );
    }

    /**
     * Requests an app pendant for the given key; both callbacks are empty, so the created view is
     * never attached.
     */
    public static void showDaoliang(Context context,String key) {
        if(!jifenInited){
            return;
        }
        AppPendantConfig config = new AppPendantConfig(context, key);
        RewardSDK.createPendantView(config, new IPendantViewCreatedCallback<IAppPendantView>() {
            @Override
            public void onSuccess(IAppPendantView iAppPendantView) {

            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
    }
    /**
     * Task-tab fragment created once in showDp type 3 when RewardSDK is initialised; destoryIDP
     * clears it.
     */
    static Fragment taskFragment;
    /**
     * Last sign-in pendant view; a nonzero status hides it.
     */
    private static View mSignPendantView ;
    /**
     * Status 0 creates a sign-in pendant and makes it the container's only child. Any other status
     * just hides an existing pendant and creates nothing.
     */
    private static void leftbottom(int taskStatus, Activity activity) {
        Log.d(GM_AD, "leftbottom taskStatus: " + taskStatus);
        if(!jifenInited){
            return;
        }
        if (taskStatus == 0) {
            PendantConfig config = new PendantConfig(activity);

            RewardSDK.createPendantView(config, new IPendantViewCreatedCallback<ISigninPendantView>() {
                @Override
                public void onSuccess(ISigninPendantView iSigninPendantView) {
                    Log.d(GM_AD, "createPendantView onSuccess: ");

                    iSigninPendantView.registerEventListener(new IEventListener() {
                        @Override
                        public void onEvent(String eventName, Map<String, String> params) {
                            Log.d(GM_AD, "ISigninPendantView onEvent: " + eventName + " ");
                            if (params != null) {
                                for (String key : params.keySet()) {
                                    Log.d(GM_AD, key + ":" + params.get(key));
                                }
                            }

                            // After the pendant's "end" event the sign-in task is checked again:
                            // status 1 hides the pendant, and a check failure makes it visible.
                            if ("end".equals(eventName)) {
                                if (iSigninPendantView != null && iSigninPendantView.getView() != null) {
                                    checkTask("sign_in", new MCallback() {
                                        @Override
                                        public void onSucceed(int status, String message) {
                                            Log.v(GM_AD, status + " " + message);
                                            if (status == 1) {
                                                iSigninPendantView.getView().setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onFail(int code, String msg) {
                                            iSigninPendantView.getView().setVisibility(View.VISIBLE);
                                        }
                                    });
                                }

                            }
                        }
                    });
                    //获取View
                    mSignPendantView = iSigninPendantView.getView();
                    // Scaled to 0.7; removeAllViews keeps exactly one pendant in the left-bottom
                    // container.
                    mSignPendantView.setScaleX(0.7f);
                    mSignPendantView.setScaleY(0.7f);

                    ViewGroup.MarginLayoutParams signParams = new ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT
                    );

                    LinearLayout leftBottom = activity.findViewById(R.id.leftbottom);
                    if (leftBottom != null) {
                        leftBottom.removeAllViews();
                        leftBottom.addView(mSignPendantView, signParams);
                    }


                }

                @Override
                public void onFailed(int i, String s) {
                    Log.d(GM_AD, "createPendantView onFailed: " + i + "--------->" + s);
                }
            });

        } else {
            if (mSignPendantView != null) {
                mSignPendantView.setVisibility(View.GONE);
            }
        }

    }



    /**
     * No callback fires at all while RewardSDK is not initialised, or when the result schema is
     * empty; onSucceed receives the task status and the schema only when the schema is non-empty.
     */
    public static void checkTask(String key,MCallback mCallback) {
        if(!jifenInited){
            return;
        }
        RewardSDK.INSTANCE.checkTaskReward(key, new ICheckRewardCallback() {
            @Override
            public void onSuccess(CheckRewardResult result) {
                        Log.i(GM_AD, "checkTaskReward success");
                        if (!TextUtils.isEmpty(result.getSchema())) {
                            String s = result.getSchema();

                            Log.i(GM_AD, "checkTaskReward success s = " + s+" ss="+result.getTaskStatus());
                            if(mCallback!=null){
                                mCallback.onSucceed(result.getTaskStatus(),s);
                            }
                        }
            }

            @Override
            public void onFail(int i, String s) {
                Log.e(GM_AD, "checkTaskReward error " + i + " " + s);
                if(mCallback!=null){
                    mCallback.onFail(i,s);
                }
            }
        });
    }

    /**
     * Red-packet config for RewardSDK init: auto display is off, so a red packet appears only
     * through tryShowRedPacket, and each dialog event is logged.
     */
    private static IRedPacketConfig getRedPacketConfig() {

        return new IRedPacketConfig() {
            @Override
            public boolean autoShowRedPacket() {
                return false;
            }

            @Override
            public void onShow(DialogType type) {
                Log.v(GM_AD,"onShow "+type.name());

            }

            @Override
            public void onClick(DialogType type, String url) {
                Log.v(GM_AD,"onClick"+type.name());

            }

            @Override
            public void onDismiss(DialogType type) {
                Log.v(GM_AD,"onDismiss "+type.name());

            }

            @Override
            public void onCloseClick(DialogType type) {
                Log.v(GM_AD,"onCloseClick"+type.name());

            }

            @Override
            public void onOpenClick() {
                Log.v(GM_AD,"onOpenClick");
            }

            @Override
            public void onEnd(EndStatus end) {
                Log.v(GM_AD,"onEnd");
            }
        };
    }
    /**
     * Asks RewardSDK to show a red packet with its own config, whose handlers are all empty, so
     * these dialog events are not logged.
     */
    public static void tryShowRedPacket(Activity activity) {
        if(!jifenInited){
            return;
        }
        RewardSDK.INSTANCE.tryShowRedPacket(activity, new IRedPacketConfig() {
            @Override
            public boolean autoShowRedPacket() {
                return false;
            }

            @Override
            public void onShow(DialogType dialogType) {

            }

            @Override
            public void onClick(DialogType dialogType, String s) {

            }

            @Override
            public void onDismiss(DialogType dialogType) {

            }

            @Override
            public void onCloseClick(DialogType dialogType) {

            }

            @Override
            public void onOpenClick() {

            }

            @Override
            public void onEnd(EndStatus endStatus) {

            }
        });
    }

    /**
     * Uses container id 0, which resolves to R.id.fragment_dp.
     */
    public static void startDp(Activity activity,final int type,final int num,final int csjDjid, final Callback listener){

        startDp(activity, 0, type,num,csjDjid, listener);

    }
    static boolean isStarting=false;
    /**
     * Per-type flag: startDp sets it true and stopDp sets it false. The start callback shows
     * content only while it is still true, so a stopDp arriving before DPSdk finishes starting
     * stops the show.
     */
    static private SparseArray<Boolean> typeState=new SparseArray<>();
    /**
     * Runs on the UI thread. When DPSdk has not started or isDpStart is false, DPSdk.start runs
     * first and showDp follows on completion, even when start reported failure. Otherwise showDp
     * runs right away. A vId of 0 means R.id.fragment_dp.
     */
    public static void startDp(Activity activity,final int vId,final int type,final int num,final int csjDjid, final Callback listener){
        Log.v(GM_AD, type+" true");
        typeState.put(type,true);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int viId=vId;
                if(viId==0){
                    viId= R.id.fragment_dp;
                }



                if (!DPSdk.isStartSuccess() || !isDpStart) {
                        Log.v(GM_AD,"try start");
                            DPSdk.StartListener dpStartListener = new DPSdk.StartListener() {
                                @Override
                                public void onStartComplete(boolean success, String msg) {
                                    isDpStart = success;

                                    int viId=vId;
                                    if(viId==0){
                                        viId= R.id.fragment_dp;
                                    }

                                    if(typeState.get(type)){
                                        Log.v(GM_AD, "dp_start "+isDpStart);
                                        showDp(activity, viId, type,num,csjDjid, listener);
                                    }
                                }
                            };


                       DPSdk.start(dpStartListener);
                    } else {
                        Log.v(GM_AD,"isStartSuccess vId="+viId);
                        showDp(activity, viId, type,num,csjDjid, listener);

                    }
            }
        });


    }
    /**
     * Passes straight through to the DPSdk factory; DPSdk must already be started.
     */
    public static void requestDrama(List<Long> list, IDPWidgetFactory.DramaCallback dramaCallback){

        DPSdk.factory().requestDrama(list, dramaCallback);
    }

    /**
     * Calls DPSdk.start on the UI thread every time, whatever its state, then requests the full
     * list, even after a failed start.
     */
    public static void requestAllDrama(Activity activity, int vid,int aid){

        Log.v(GM_AD,"try start");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DPSdk.start(new DPSdk.StartListener() {
                    @Override
                    public void onStartComplete(boolean b, String s) {
                        isDpStart=b;
                        readyToAllDrama(vid,aid);
                    }
                });
            }
        });


    }

    /**
     * Passes vid and aid as the two integer arguments of requestAllDrama with flag true, then logs
     * each drama returned; errors are only logged.
     */
    private static void readyToAllDrama(int vid,int aid){
        Log.v(GM_AD,"requestAllDrama");
        DPSdk.factory().requestAllDrama(vid, aid, true, new IDPWidgetFactory.DramaCallback() {
            @Override
            public void onError(int i, String s) {
                Log.v(GM_AD,"requestAllDrama onError "+i+" "+s);
            }

            @Override
            public void onSuccess(List<? extends DPDrama> list, Map<String, Object> map) {
                Log.v(GM_AD,"requestAllDrama onSuccess \n");
                for (DPDrama dpDrama : list) {
                    Log.v(GM_AD, dpDrama.toString() + " \n");
                }
            }
        });
    }


    /**
     * Registers lifecycle callbacks that manage the three pendant containers: drama detail screens
     * always show them, MainActivity shows them according to isSelfDetail and currType, and
     * pausing any activity hides them.
     */
    public static void  initRegister(Application application){
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d(GM_AD, activity+"onActivityCreated");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.d(GM_AD, activity+"onActivityStarted "+activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.v(GM_AD,"onActivityResumed currType="+currType);
                // Matched by simple class name. On these two screens each missing container is
                // prepared, then all three are shown.
                if("DPDramaDetailActivity".equals(activity.getClass().getSimpleName())||"OuterPlayActivity".equals(activity.getClass().getSimpleName())){
                    LinearLayout lefttop = activity.findViewById(R.id.lefttop);
                    if (lefttop == null) {
                        lefttop=prepareLeftTop(activity);
                    }
                    lefttop.setVisibility(View.VISIBLE);
                    LinearLayout leftbottom = activity.findViewById(R.id.leftbottom);
                    if (leftbottom == null) {
                        leftbottom=prepareLeftBottom(activity);
                    }
                    leftbottom.setVisibility(View.VISIBLE);
                    LinearLayout righttop = activity.findViewById(R.id.righttop);//顶部
                    if (righttop == null) {
                        righttop=prepareRightTop(activity);
                    }
                    righttop.setVisibility(View.VISIBLE);
                }else if ("MainActivity".equals(activity.getClass().getSimpleName())){


                    // Missing containers are prepared first; the timer container is shown only in
                    // self-detail mode, and while the task tab is current (currType 3) the
                    // left-bottom and right-top containers are hidden.
                    LinearLayout lefttop = activity.findViewById(R.id.lefttop);
                    if (lefttop == null) {
                        lefttop=prepareLeftTop(activity);
                    }
                    if(isSelfDetail){
                        lefttop.setVisibility(View.VISIBLE);
                    }else{
                        lefttop.setVisibility(View.GONE);
                    }



                    LinearLayout leftbottom = activity.findViewById(R.id.leftbottom);
                    if (leftbottom == null) {
                        leftbottom=prepareLeftBottom(activity);
                    }

                    LinearLayout righttop = activity.findViewById(R.id.righttop);//顶部
                    if (righttop == null) {
                        righttop=prepareRightTop(activity);
                    }

                    if(currType==3){
                        leftbottom.setVisibility(View.GONE);
                        righttop.setVisibility(View.GONE);
                        
                    }else{
                        leftbottom.setVisibility(View.VISIBLE);
                        righttop.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                    // Every activity's containers are hidden on pause, and the resume branches
                    // above decide what reappears.
                    LinearLayout leftbottom = activity.findViewById(R.id.leftbottom);
                    if (leftbottom != null) {
                        leftbottom.setVisibility(View.GONE);
                    }
                    LinearLayout lefttop=activity.findViewById(R.id.lefttop);
                    if (lefttop != null) {
                        lefttop.setVisibility(View.GONE);
                    }
                    LinearLayout righttop = activity.findViewById(R.id.righttop);//顶部
                    if (righttop != null) {
                        righttop.setVisibility(View.GONE);
                    }

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
    /**
     * Drama-home fragment; showDp type 2 removes it and replaces it on every call.
     */
    static Fragment idpDramaFragment;


    /**
     * Records currType and AppConfig.num, then branches: 1 shows the draw feed, 2 rebuilds the
     * drama home, 3 shows the task tab, and 4 opens OuterPlayActivity at episode 1 of csjDjid. Any
     * other type does nothing after recording these values.
     */
    private static void showDp(Activity activity, final int vId, final int type,final int num,final int csjDjid, final Callback listener){
        FragmentManager fm = activity.getFragmentManager();


        currType=type;
        AppConfig.num=num;

        switch (type){
            case 1:

                if(idpFragment==null){
                    Log.v(GM_AD,"idpWidget is Null");
                    // Draw feed without guide, without luck view and without close button; its
                    // play and pause overrides only call the defaults.
                    DPWidgetDrawParams drawParams = DPWidgetDrawParams.obtain();

                    drawParams.showGuide(false);

                    drawParams.setDisableLuckView(true);
                    drawParams.mIsHideClose=true;

                    //设置自定义监听器
                    drawParams.mListener=new IDPDrawListener() {

                        @Override
                        public  void onDPVideoPlay(Map<String, Object> map){
                            super.onDPVideoPlay(map);
                        }
                        @Override
                        public  void onDPVideoPause(Map<String, Object> map){
                            super.onDPVideoPause(map);
                        }


                    };

                    // idpWidget is shared with the drama home, so building the draw feed destroys
                    // the drama-home widget while idpDramaFragment still refers to its fragment.
                    if(idpWidget!=null){
                        idpWidget.destroy();
                    }
                    idpWidget= DPSdk.factory().createDraw(drawParams);

                    idpFragment= idpWidget.getFragment2();
                    fm.beginTransaction().add(vId, idpFragment).commit();
                }


                // Reverses the hide done by stopDp type 1.
                if(idpFragment.isHidden()){
                    fm.beginTransaction().show(idpFragment).commit();
                }

                toggleTime(true);



                break;
            case 2:
                    Log.v(GM_AD,"idpWidget is Null");
                    DPWidgetDramaHomeParams dramaHomeParams = DPWidgetDramaHomeParams.obtain();

                    //自定义点击
                    dramaHomeParams.mListener = new IDPDramaHomeListener() {
                        @Override
                        public void onItemClick(DPDrama dpDrama, Map<String, Object> map) {
                            // A tile click opens the drama in OuterPlayActivity, with the drama id
                            // narrowed to int, instead of the built-in detail page.
                            OuterPlayActivity.start(activity, (int) dpDrama.id, dpDrama.index);
                        }
                    };

                    // The detail config locks episodes after num. A nonzero csjDjid opens that
                    // drama at episode 1; 0 leaves the default selection.
                    dramaHomeParams.mDetailConfig = DPDramaDetailConfig.obtain(DPDramaDetailConfig.SPECIFIC);
                    //限制试看多少集后弹出解锁
                    dramaHomeParams.mDetailConfig.lockSet=num;
                    if(csjDjid!=0){
                        Log.v(GM_AD,"mDetailConfig is "+csjDjid);
                        dramaHomeParams.mDetailConfig.id=csjDjid;
                        dramaHomeParams.mDetailConfig.index=1;
                    }

                    dramaHomeParams.mDetailConfig.mListener = new IDPDramaListener() {
                        @Override
                        public void showAdIfNeeded(DPDrama dpDrama, IDPDramaListener.Callback callback, Map<String, Object> map) {
                            super.showAdIfNeeded(dpDrama, callback, map);

                        }

                        @Override
                        public void onDPVideoCompletion(Map<String, Object> map) {
                            for (String key : map.keySet()) {
                                Log.v(GM_AD, "onDPVideoCompletion key:"+key+" value:"+map.get(key));
                            }
                        }
                        @Override
                        public  void onDPVideoPlay(Map<String, Object> map){
                            super.onDPVideoPlay(map);
                            // While defaultIdx is 0, each play saves cover, id, index and title to
                            // AppConfig and to the "drama" preferences. The casts assume the map
                            // holds a long "drama_id" and an int "index"; other types throw
                            // ClassCastException.
                            if(map!=null&& AppConfig.defaultIdx==0){
                                AppConfig.csjImgpath=(String)map.get("cover_image");
                                AppConfig.csjDramaId=(long)map.get("drama_id")+"";
                                AppConfig.csjSort=(int)map.get("index")+"";
                                AppConfig.csjTitle=(String)map.get("title");
                                new Seference(activity).savePreferenceData("drama","sort",AppConfig.csjSort);
                                new Seference(activity).savePreferenceData("drama", "title", AppConfig.csjTitle);
                                new Seference(activity).savePreferenceData("drama", "imgpath", AppConfig.csjImgpath);
                                new Seference(activity).savePreferenceData("drama", "dramaId", AppConfig.csjDramaId);
                                Log.v(GM_AD,"imgpath="+AppConfig.csjImgpath+" title="+AppConfig.csjTitle+" sort="+AppConfig.csjSort+" dramaId="+AppConfig.csjDramaId);
                            }
                            // Playing and continuing resume the timer pendant, and pausing pauses
                            // it, so the timer only counts while video plays.
                            if(iTimerPendantView!=null){
                                iTimerPendantView.resume();
                            }
                        }
                        @Override
                        public  void onDPVideoPause(Map<String, Object> map){
                            super.onDPVideoPause(map);
                            if(iTimerPendantView!=null){
                                iTimerPendantView.pause();
                            }
                        }

                        @Override
                        public  void onDPVideoContinue(Map<String, Object> map){
                            super.onDPVideoContinue(map);
                            if(iTimerPendantView!=null){
                                iTimerPendantView.resume();
                            }
                        }

                        @Override
                        public  void onDPClose(){
                            super.onDPClose();
                        }
                    };


                    dramaHomeParams.mDetailConfig.mAdListener = new IDPAdListener() {
                        @Override
                        public void onDPAdRequestSuccess(Map<String, Object> map) {
                            super.onDPAdRequestSuccess(map);

                            for (String key : map.keySet()) {
                                Log.v(GM_AD, "key:"+key+" value:"+map.get(key));
                            }
                        }

                        @Override
                        public void onDPAdShow(Map<String, Object> map) {
                            // An ad inside the detail page pauses the timer, logs the task status
                            // and reports onShowAd with type 20 and empty id, eCPM and SDK name.
                            if(iTimerPendantView!=null){
                                iTimerPendantView.pause();
                            }
                                getTimeTaskStatus();
                            for (String key : map.keySet()) {

                                Log.v(GM_AD, "key:"+key+" value:"+map.get(key));
                            }
                            if(listener!=null){
                                listener.onShowAd(20,"","","");
                            }
                        }

                        @Override
                        public void onRewardVerify(Map<String, Object> map) {
                            // A missing "reward_verify" entry throws on unboxing; a true value
                            // marks the one-time task done.
                            final boolean rewardVerify = (boolean) map.get("reward_verify");
                            for (String key : map.keySet()) {
                                Log.v(GM_AD, "key:"+key+" value:"+map.get(key));
                            }
                            if(rewardVerify){
                                Log.v(GM_AD,"onRewardVerify:"+rewardVerify);
                                GMAd.updateOneTimeTaskDoneByExtra();
                            }


                        }

                    };



                    dramaHomeParams.showBackBtn(false);
                    // The previous widget is destroyed and its fragment removed before a new drama
                    // home is created and added, so each call starts with a fresh instance.
                    if(idpWidget!=null){
                        idpWidget.destroy();
                    }
                    if(idpDramaFragment!=null){
                        fm.beginTransaction().remove(idpDramaFragment).commit();
                    }
                    idpWidget = DPSdk.factory().createDramaHome(dramaHomeParams);
                    idpDramaFragment= idpWidget.getFragment2();
                    fm.beginTransaction().add(vId, idpDramaFragment).commit();


                    // While defaultIdx is 0 and a saved drama id and sort exist, playback resumes
                    // straight into OuterPlayActivity; non-numeric values throw
                    // NumberFormatException.
                    if(AppConfig.defaultIdx==0&&!TextUtils.isEmpty(AppConfig.dramaId) && !TextUtils.isEmpty(AppConfig.sort)){
                        OuterPlayActivity.start(activity, Integer.parseInt(AppConfig.dramaId),  Integer.parseInt(AppConfig.sort));
                    }
                    if(idpDramaFragment.isHidden()){
                        Log.v(GM_AD,"idpDramaFragment try show");
                        fm.beginTransaction().show(idpDramaFragment).commit();
                    }
                    // The drama home hides the timer container; only the draw feed and type 4 show
                    // it.
                    toggleTime(false);


            break;
            case 3:

                // Built once and only while RewardSDK is initialised; when it is not, nothing is
                // added, but the left-bottom and right-top containers are still hidden.
                if(taskFragment==null && jifenInited){
                    Log.v(GM_AD,"taskFragment is Null");
                    ITaskTabFragment taskTabFragment = RewardSDK.INSTANCE.getTaskTabFragment();
                    taskTabFragment.setTaskTabCallback(new ITaskTabCallback() {
                        @Override
                        public void onWebViewShow() {
                           Log.v(GM_AD,"taskFragment show");
                        }

                        @Override
                        public void onClose() {
                            Log.v(GM_AD,"taskFragment close");
                        }
                    });
                    taskFragment= taskTabFragment.getFragment2();
                    fm.beginTransaction().add(vId, taskFragment).commit();
                }
                toggleLeftBottom(activity,false);

                toggleTime(false);
                if(taskFragment!=null&&taskFragment.isHidden()){
                    fm.beginTransaction().show(taskFragment).commit();
                }
                break;
            case 4:
                toggleTime(true);
                // Stores the drama id in AppConfig and opens it at episode 1, with the timer
                // container visible.
                AppConfig.csjDjid=csjDjid;
                OuterPlayActivity.start(activity, csjDjid,1);
                break;
        }

    }
    private static void showDp(Activity activity,final int type,final int num,final int csjDjid, final Callback listener){
        showDp(activity, 0, type,num,csjDjid, listener);
    }


    /**
     * Single DPSdk widget shared by the draw feed and drama home, so creating either destroys the
     * other. setIdpWidget replaces it without destroying the old one.
     */
    private static IDPWidget idpWidget;
    /**
     * Result of the last DPSdk.start; false makes startDp start DPSdk again.
     */
    public static boolean isDpStart = false;
    /**
     * Destroys the widget and drops all three fragment references, so the next showDp builds new
     * ones. The fragments are not removed from their FragmentManager, and the next startDp
     * restarts DPSdk.
     */
    public static void destoryIDP(){
        if(idpWidget!=null){
            idpWidget.destroy();
        }
        isDpStart = false;
        idpFragment=null;
        idpDramaFragment=null;
        taskFragment=null;
    }

    /**
     * Clears the type's flag at once on the calling thread, so a pending start callback will not
     * show it, then hides that fragment on the UI thread. Type 1 also hides the timer, type 3
     * restores the left-bottom and right-top containers, and type 4 has no case.
     */
    public static void stopDp(Activity activity,int type) {
        typeState.put(type,false);

        Log.v(GM_AD, type+" false");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 1:
                        if (idpFragment != null) {
                            FragmentManager fm = activity.getFragmentManager();
                            fm.beginTransaction().hide(idpFragment).commit();


                            toggleTime(false);
                        }
                        break;
                    case 2:
                        if (idpDramaFragment != null) {
                            FragmentManager fm = activity.getFragmentManager();
                            fm.beginTransaction().hide(idpDramaFragment).commit();
                        }
                        break;
                    case 3:
                        if (taskFragment != null) {
                            FragmentManager fm = activity.getFragmentManager();
                            toggleLeftBottom(activity,true);
                            fm.beginTransaction().hide(taskFragment).commit();
                        }
                        break;
                }
            }
        });



    }


    /**
     * Refreshes the treasure box once it has been created; before that it does nothing.
     */
    public static void onResume(Context context) {
        if (iTreasureBoxPendantView != null) {
            iTreasureBoxPendantView.refresh();
        }
    }

    public static void onPause(Context context) {

    }

    /**
     * Stores the flag, updates the activity's timer container if present, and when true resets
     * currType to 0, so a MainActivity resume shows the left-bottom and right-top containers
     * again.
     */
    public static void setIsSelfDetail(Activity activity, boolean isSelfDetail) {
        Log.v(GM_AD,"isSelfDetail "+isSelfDetail);
        GMAd.isSelfDetail=isSelfDetail;

        LinearLayout lefttop = activity.findViewById(R.id.lefttop);

        if (lefttop != null) {
                 lefttop.setVisibility(GMAd.isSelfDetail?View.VISIBLE:View.GONE);
                Log.v(GM_AD,"linearLayout "+lefttop.getVisibility());
        }
        if(GMAd.isSelfDetail){
            currType=0;
        }
    }

    /**
     * Pauses or resumes the timer pendant; does nothing before the pendant exists.
     */
    public static void setLeftTopState(boolean enable) {
        if (iTimerPendantView != null) {
            if (enable) {
                iTimerPendantView.resume();
            } else {
                iTimerPendantView.pause();
            }
        }
    }

    /**
     * Replaces the shared widget reference without destroying the previous widget; the next showDp
     * type 1 or 2 destroys whatever is stored here.
     */
    public static void setIdpWidget(IDPWidget idpWidget) {
        GMAd.idpWidget = idpWidget;
    }
}
