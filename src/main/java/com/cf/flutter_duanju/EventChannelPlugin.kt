/*
 * Bridges a Flutter app and its Android host over one method channel named "djPlugin". The handler
 * installed in onAttachedToEngine dispatches each incoming call by its method name to ad,
 * analytics, payment, web page, notification and playback helpers, while the public helper methods
 * push JSON-string messages the other way through invokeMethod. Much of the ad and device state is
 * written into AppConfig so later calls can read it; for example, currinfo stores the drama id and
 * title that ready then uses. The reply object of the latest incoming call is kept in lastResult,
 * so result and reward can answer that call later, at most once.
 */
package com.cf.flutter_duanju

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import com.cf.PayActivity
import com.cf.TipsService
import com.cf.WebActivity
import com.cf.ad.GMAd
import com.cf.ad.TypeCode
import com.cf.analysis.AnalysisImpl
import com.cf.config.AppConfig
import com.cf.utils.DeviceInfo
import com.cf.utils.H5Utils
import com.cf.utils.MiitHelper
import com.cf.utils.Seference
import com.cf.widget.DramaDetailView
import com.cf.widget.PrivateDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.umeng.analytics.MobclickAgent

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

import java.util.HashMap
import java.util.UUID

/**
 * Takes an Activity rather than a plain Context because several calls start activities or finish
 * this one. ctx is also the context for services, preferences and the alarm.
 */
class EventChannelPlugin(var ctx: Activity, callback: Callback) : FlutterPlugin {
    /**
     * Null until onAttachedToEngine runs. Every outgoing helper uses a safe call, so messages sent
     * before attachment are skipped.
     */
    var methodChannel: MethodChannel? = null
    lateinit var callback: Callback
    /**
     * Reply handle of the most recent incoming call, overwritten on each call. Because it is
     * lateinit, reading it before the first call arrives throws.
     */
    lateinit var lastResult: MethodChannel.Result
    /**
     * Set to true once result or reward has answered lastResult. It is reset to false at the start
     * of every incoming call, so those two methods can answer each call once.
     */
    var isResult = false
    /**
     * Assigned from outside this class; jumppage and onDramaRewardArrived do nothing while it is
     * null.
     */
    var detailView: DramaDetailView? = null
    init {
        this.callback = callback
    }
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel = MethodChannel(binding.binaryMessenger, "djPlugin")
        methodChannel!!.setMethodCallHandler { call, result ->
            isResult = false
            lastResult = result
            if (call.method.equals("init")) {
                AnalysisImpl.afterGetPermission()
                // On API 26 and above the reply waits for the asynchronous device-id callback;
                // below that it answers at once with an empty id.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    val miitHelper = MiitHelper {
                        AppConfig.oaId = it
                        // Fall back to a random id when no OAID is available
                        if (TextUtils.isEmpty(AppConfig.oaId)) {
                            AppConfig.oaId = UUID.randomUUID().toString()
                        }
                        // The IMEI is read inside this callback, so it is only filled in on the
                        // API 26+ path.
                        AppConfig.imei = DeviceInfo(ctx).imei
                        Log.v("kk", "got oaid is $it")
                        // Because the reply is sent inside the callback, Dart's await completes
                        // only after getDeviceIds reports back.
                        result.success(AppConfig.oaId)
                    }
                    miitHelper.getDeviceIds(ctx)
                } else {
                    AppConfig.oaId = ""
                    Log.v("kk", "got oaid is ")
                    result.success(AppConfig.oaId)
                }
            } else if (call.method.equals("getDeviceInfoAndroid")) {
                result.success(getDeviceInfoAndroid())
            } else if (call.method.equals("log")) {
                // Both tag and msg are required; a missing key throws NullPointerException at the
                // !! before anything is logged.
                var tag: String = call.argument<String>("tag")!!
                var msg: String = call.argument<String>("msg")!!
                log(tag, msg)
            } else if (call.method.equals("login")) {
                AppConfig.currUserId = call.argument<String>("uid")
                Log.v("gmad", "login uid is ${AppConfig.currUserId}")
                GMAd.combineLogin()
            }
            else if (call.method.equals("autoLogout")) {
                callback.autoLogout()
            }
            else if (call.method.equals("gminit")) {
                val appId = call.argument<String>("appid")
                val appName = call.argument<String>("appname")
                val hasZuanqian = call.argument<Boolean>("hasZuanqian")
                val defaultIdx = call.argument<Int>("defaultIdx")
                // A missing defaultIdx becomes 1. The ready handler sends toPlay only when this
                // value is not 0, so an absent key leaves that jump enabled.
                AppConfig.defaultIdx = defaultIdx ?: 1
                GMAd.init(ctx, appId, appName, hasZuanqian ?: false)
            } else if (call.method.equals("setconfig")) {
                val configStr = call.argument<String>("config_str")
                // config_str and reward_amount are both required; either one missing throws at its
                // !!.
                Log.v("gmad", configStr!!)
                var list: ArrayList<TypeCode> =
                    Gson().fromJson(configStr, TypeToken.getParameterized(ArrayList::class.java, TypeCode::class.java).type)
                val rewardAmount = call.argument<Int>("reward_amount")
                GMAd.setConfig(list, rewardAmount!!)
            } else if (call.method.equals("showsplashad")) {
                Log.v("gmad", "showsplashad")
                callback.showSplashAd()
            } else if (call.method.equals("hidesplashad")) {
                Log.v("gmad", "hidesplashad")
                callback.endSplash()
            } else if (call.method.equals("load_reward")) {
                val orderId = call.argument<String>("orderid")
                val uid = call.argument<String>("uid")
                val loadShow = call.argument<Boolean>("load_show")
                Log.v("gmad", "orderid=$orderId uid=$uid loadshow=$loadShow")
                // The reply is deferred to the ad callbacks. A reward answers "billno:" followed
                // by the bill number, while dismissal or failure answers an empty string.
                // load_show is required.
                GMAd.loadRewardAd(ctx, orderId, uid, "短剧", loadShow!!, object : GMAd.Callback {
                    override fun onReward(billno: String?) {
                        // The try blocks keep an exception thrown while replying from escaping
                        // into the ad callback; it is only printed.
                        try {
                            result.success("billno:$billno")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onDismiss() {
                        try {
                            result.success("")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFail() {
                        try {
                            result.success("")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onShowAd(
                        type: Int,
                        adUnitId: String?,
                        ecpm: String?,
                        sdk: String?
                    ) {
                        // Impression and finish events are not replies. They go to Dart as
                        // separate onShowAd and onFinish calls, and onFinish carries empty ecpm
                        // and sdk.
                        callback("onShowAd", adUnitId, ecpm, sdk)
                    }

                    override fun onFinish(type: Int, adUnitId: String?) {
                        callback("onFinish", adUnitId, "", "")
                    }

                })
            } else if (call.method.equals("show_reward")) {
                // Whatever GMAd.showReward returns is sent back directly as the reply.
                val reward = GMAd.showReward(ctx)
                try {
                    result.success(reward)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (call.method.equals("endsplash")) {
            } else if (call.method.equals("register")) {
                val uid = call.argument<String>("uid")
                AnalysisImpl.register(uid)
            } else if (call.method.equals("payment")) {
                val amount = call.argument<String>("amount")
                val billno = call.argument<String>("billno")
                // The bill number is passed before the amount in this call.
                AnalysisImpl.purchase(billno, amount)
            } else if (call.method.equals("web_action")) {
                val url = call.argument<String>("url")
                val type = call.argument<Int>("type")
                // endUrl and downloadUrl are stored in AppConfig before the activity starts; a
                // missing type opens it with 0.
                AppConfig.endUrl = call.argument<String>("endUrl")
                AppConfig.downloadUrl = call.argument<String>("downloadUrl")
                WebActivity.start(ctx, url, type ?: 0)
            }
            else if (call.method.equals("click_reward_btn")) {
            } else if (call.method.equals("show_private")) {
                val dialog = PrivateDialog(ctx, true, "用户协议和隐私政策", "https://app.example/yxzc/kkpc/yxzc_my.html")
                // Either outcome of the dialog only dismisses it.
                dialog.setCallback(object : PrivateDialog.Callback {
                    override fun onSucceed() {
                        dialog.dismiss()
                    }

                    override fun onFail() {
                        dialog.dismiss()
                    }
                })
                dialog.show()
            } else if (call.method.equals("currinfo")) {
                val imgpath = call.argument<String>("imgpath")
                val title = call.argument<String>("title")
                val sort = call.argument<String>("sort")
                val dramaId = call.argument<String>("dramaId")
                // The four values are saved in the "drama" preference group and mirrored in
                // AppConfig, so ready can read dramaId and title from memory.
                Seference(ctx).savePreferenceData("drama","sort",sort)
                Seference(ctx).savePreferenceData("drama","title",title)
                Seference(ctx).savePreferenceData("drama","imgpath",imgpath)
                Seference(ctx).savePreferenceData("drama","dramaId",dramaId)
                AppConfig.dramaId = dramaId
                AppConfig.title = title
                AppConfig.sort = sort
                AppConfig.imgpath = imgpath
                Log.v("gmad", "imgpath=$imgpath title=$title sort=$sort dramaId=$dramaId")
            } else if (call.method.equals("set_alarm")) {
                if (ctx != null) {
                    Log.v("kk", "set_alarm")
                    // INTERVAL_HOUR * 24 is 86,400,000 ms, so the first alarm fires one day from
                    // now and then repeats daily, waking the device to start TipsService.
                    val millis = System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR * 24
                    val intent = Intent(ctx, TipsService::class.java)
                    // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each
                    // time, so calling set_alarm again replaces the earlier schedule instead of
                    // adding another.
                    val pendingIntent = PendingIntent.getService(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, millis, AlarmManager.INTERVAL_HOUR * 24, pendingIntent)
                }
            } else if (call.method.equals("event")) {
                Log.v("gmad", "event")
                try {
                    val event = call.argument<String>("event")
                    val uid = call.argument<String>("uid")
                    val dramaId = call.argument<String>("dramaId")
                    val map = HashMap<String, String>()
                    // uid and dramaId enter the map only when present, while chnId and ver are
                    // always added. For example, with only uid given, the event carries three
                    // attributes.
                    uid?.let {
                        map.put("uid", it)
                    }
                    dramaId?.let {
                        map.put("dramaId", it)
                    }
                    map["chnId"] = H5Utils.getId(ctx)
                    map["ver"] = H5Utils.getAgent(ctx)
                    MobclickAgent.onEventObject(ctx, event, map)
                    Log.v("gmad", "event=$event uid=$uid dramaId=$dramaId chnId=${map["chnId"]} ver=${map["ver"]}")
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else if (call.method.equals("ready")) {
                Log.v("gmad", "ready " + AppConfig.dramaId + " " + AppConfig.title)
                // dramaId and title must already be set, for example by currinfo; if either is
                // null, the !! throws.
                if (AppConfig.defaultIdx != 0) {
                    toPlay(AppConfig.dramaId!!, AppConfig.title!!)
                }
            } else if (call.method.equals("startdp")) {
                // Read as Number so that both Integer and Long values from the codec convert; the
                // value is required.
                val type = call.argument<Number>("type")!!.toInt()
                val num = call.argument<Int>("num")
                val id = call.argument<Int>("id")
                // These ad callbacks only forward impression and finish events to Dart. Reward,
                // dismiss and fail are ignored, and this call gets no reply.
                GMAd.startDp(ctx, type, num ?: 0, id ?: 0, object : GMAd.Callback {
                    override fun onReward(billno: String?) {
                    }

                    override fun onDismiss() {
                    }

                    override fun onFail() {
                    }

                    override fun onShowAd(
                        type: Int,
                        adUnitId: String?,
                        ecpm: String?,
                        sdk: String?
                    ) {
                        callback("onShowAd", adUnitId, ecpm, sdk)
                    }

                    override fun onFinish(type: Int, adUnitId: String?) {
                        callback("onFinish", adUnitId, "", "")
                    }
                })
            } else if (call.method.equals("stopdp")) {
                val type = call.argument<Number>("type")!!.toInt()
                GMAd.stopDp(ctx, type)
            } else if (call.method.equals("destory")) {
                // System.exit(0) ends the process right after the activity is finished, so no
                // reply is sent.
                GMAd.destoryIDP()
                ctx.finish()
                System.exit(0)
            } else if (call.method.equals("setNoti")) {
                try {
                    // isNoti is required; if it is absent, the throw happens inside the try and is
                    // only printed.
                    val isNoti = call.argument<Boolean>("isNoti")!!
                    Log.v("gmad", "setNoti:$isNoti")
                    // The flag is saved in the "flu" preferences with apply, which writes
                    // asynchronously.
                    ctx.getSharedPreferences("flu", Context.MODE_PRIVATE).edit()
                        .putBoolean("isNoti", isNoti).apply()
                    // Turning notifications off starts TipsService with isFinish set, then removes
                    // every notification this app has posted.
                    if (!isNoti) {
                        val intent = Intent(ctx, TipsService::class.java)
                        intent.putExtra("isFinish", true)
                        ctx.startService(intent)
                        val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancelAll()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (call.method.equals("toggleAct")) {
                val isShow = call.argument<Boolean>("isShow")
                // This toggle and the ones after it treat a missing flag as false.
                GMAd.toggleLeftBottom(ctx, isShow ?: false)
            } else if (call.method.equals("toggleTime")) {
                val isShow = call.argument<Boolean>("isShow")
                GMAd.toggleTime(isShow ?: false)
            } else if (call.method.equals("setSelfDetail")) {
                val isSelf = call.argument<Boolean>("isSelf")
                GMAd.setIsSelfDetail(ctx, isSelf ?: false)
            } else if (call.method.equals("setLeftTopState")) {
                val isResume = call.argument<Boolean>("isResume")
                GMAd.setLeftTopState(isResume ?: false)
            } else if (call.method.equals("tryShowRedPackget")) {
                GMAd.tryShowRedPacket(ctx)
            } else if (call.method.equals("requestAllDrama")) {
                val page = call.argument<Int>("page")
                val count = call.argument<Int>("count")
                // A missing page or count is passed as 0.
                GMAd.requestAllDrama(ctx, page ?: 0, count ?: 0)
            } else if (call.method.equals("alipay")) {
                val orderInfo = call.argument<String>("orderInfo")
                PayActivity.start(ctx, orderInfo ?: "")
            } else if (call.method.equals("jumppage")) {
                val index = call.argument<Int>("index")
                // A missing index jumps to page 0.
                detailView?.jumpPage(index ?: 0)
            } else if (call.method.equals("onDramaRewardArrived")) {
                detailView?.onDramaRewardArrived()
            } else if (call.method.equals("showFullScreenAd")) {
                GMAd.showAdFullScreen(ctx)
            }
        }
    }


    /**
     * Serialises the ad event to a JSON string with adUnitId, ecpm and sdk keys. It invokes the
     * named Dart method with that string and registers no result callback.
     */
    fun callback(method: String, adUnitId: String?, ecpm: String?, sdk: String?) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("adUnitId", adUnitId)
        jsonObject.addProperty("ecpm", ecpm)
        jsonObject.addProperty("sdk", sdk)
        Log.v("gmad", "method:$method adUnitId:$adUnitId ecpm:$ecpm sdk:$sdk")
        methodChannel?.invokeMethod(method, jsonObject.toString())
    }

    /**
     * Asks Dart to open the given drama with jump set to true; the ready handler sends it when
     * defaultIdx is not 0.
     */
    fun toPlay(dramaId: String, title: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("dramaId", dramaId)
        jsonObject.addProperty("title", title)
        jsonObject.addProperty("jump", true)
        methodChannel?.invokeMethod("toPlay", jsonObject.toString())
    }

    /**
     * Sends an empty JSON object, "{}", so only the method name carries information.
     */
    fun toJuChang(){
        val jsonObject = JsonObject()
        methodChannel?.invokeMethod("toJuChang", jsonObject.toString())
    }

    /**
     * Reports a page change to Dart as onPageChange, carrying the page index and drama id.
     */
    fun callbackIdx(idx: Int, drama_id: Long) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("index", idx)
        jsonObject.addProperty("drama_id", drama_id)
        methodChannel?.invokeMethod("onPageChange", jsonObject.toString())
    }

    fun callbackVideoEnd(drama_id: Long) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("drama_id", drama_id)
        methodChannel?.invokeMethod("onVideoEnd", jsonObject.toString())
    }

    /**
     * Returns nothing and registers no result callback. It only sends drama_id and index to Dart
     * as isNeedBlock, so any answer from Dart is not received here.
     */
    fun isNeedBlock(drama_id: Long, idx: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("drama_id", drama_id)
        jsonObject.addProperty("index", idx)
        methodChannel?.invokeMethod("isNeedBlock", jsonObject.toString())
    }

    /**
     * Clearing the handler stops dispatch of incoming calls. methodChannel itself is kept, so the
     * outgoing helpers still call invokeMethod on it.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel?.setMethodCallHandler(null)
    }


    /**
     * imei and oaid are whatever init last stored in AppConfig, so calling this before init
     * completes reports their earlier values. ip and agent are computed on each call.
     */
    fun getDeviceInfoAndroid(): String {
        val jsonObject = JsonObject()
        jsonObject.addProperty("imei", AppConfig.imei)
        jsonObject.addProperty("oaid", AppConfig.oaId)
        jsonObject.addProperty("ip", H5Utils.getIPAddress(ctx))
        jsonObject.addProperty("agent", H5Utils.getAgent(ctx))
        return jsonObject.toString()
    }

    fun log(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    /**
     * Answers the pending call at most once. After a successful reply, isResult blocks further
     * answers until the next incoming call resets it. If success throws, isResult stays false, so
     * a later attempt may still reply.
     */
    fun result(r: String?) {
        if (lastResult != null && !isResult) {
            try {
                lastResult.success(r)
                isResult = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Gives the same once-only reply as result, sending the bill number as the value.
     */
    fun reward(billno: String?) {
        if (lastResult != null && !isResult) {
            try {
                lastResult.success(billno)
                isResult = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Implemented by the owner of this plugin. The handler calls showSplashAd, endSplash and
     * autoLogout for the showsplashad, hidesplashad and autoLogout methods.
     */
    interface Callback {
        fun showSplashAd()
        fun endSplash()
        fun autoLogout()
    }

}
