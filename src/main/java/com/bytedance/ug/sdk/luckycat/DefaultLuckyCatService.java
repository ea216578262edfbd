/*
 * Implements ILuckyCatService as a fallback that does no work: the three version getters return
 * constants from LuckyCatSDK, and every other method either does nothing or returns 0, false or
 * null. No state is kept, so call order never matters, and no listener or callback passed in is
 * ever stored or invoked.
 */
package com.bytedance.ug.sdk.luckycat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ug.sdk.luckycat.api.ILuckyCatService;
import com.bytedance.ug.sdk.luckycat.api.LuckyCatSDK;
import com.bytedance.ug.sdk.luckycat.api.callback.ICheckRewardCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.ICommonListenerCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.ICpmCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IGetNoticeInfoCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IGetRewardOneTimeCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IGoRewardCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IRequestCommonCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IRewardChangeListener;
import com.bytedance.ug.sdk.luckycat.api.callback.ITaskRewardListener;
import com.bytedance.ug.sdk.luckycat.api.config.LuckyCatConfig;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IMultiTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IOneTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IUpdateMultiTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IUpdateOneTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.TaskExtra;
import com.bytedance.ug.sdk.luckycat.api.model.SchemaModel;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.IPendantView;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.IPendantViewCreatedCallback;
import com.bytedance.ug.sdk.luckycat.api.new_pendant.PendantConfig;
import com.bytedance.ug.sdk.luckycat.api.pendant.IFloatPendantView;
import com.bytedance.ug.sdk.luckycat.api.push.AbsPushCallback;
import com.bytedance.ug.sdk.luckycat.api.redpacket.IRedCallback;
import com.bytedance.ug.sdk.luckycat.api.view.ITaskEntrance;
import com.bytedance.ug.sdk.luckycat.api.view.ITaskTabFragment;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

/**
 * 默认的空实现 service，除版本信息外所有方法均不做任何事
 */
public class DefaultLuckyCatService implements ILuckyCatService {
    /**
     * Reports the version constants built into LuckyCatSDK, so version checks still answer even
     * though nothing else is implemented.
     */
    @Override
    public int getVersionCode() {
        return LuckyCatSDK.VERSION_CODE;
    }

    @Override
    public String getVersionName() {
        return LuckyCatSDK.VERSION_NAME;
    }

    @Override
    public String getVersionNameShort() {
        return LuckyCatSDK.VERSION_NAME_SHORT;
    }

    /**
     * Ignores the application and config; nothing is set up, so later calls behave the same
     * whether or not this ran.
     */
    @Override
    public void init(Application application, LuckyCatConfig config) {

    }

    /**
     * Both notify-duration getters return 0, whatever was passed to onSettingData.
     */
    @Override
    public int getArticleNotifyDuration() {
        return 0;
    }

    @Override
    public int getVideoNotifyDuration() {
        return 0;
    }

    /**
     * Returns null rather than an empty object, so callers must null-check before reading any red
     * dot field.
     */
    @Override
    public JSONObject getRedDotData() {
        return null;
    }

    @Override
    public void onSettingData(JSONObject object) {

    }

    @Override
    public void preloadWebview() {

    }

    @Override
    public void startRedDot() {

    }

    /**
     * Listeners are not retained, so register calls and their matching unregister calls have no
     * effect, and no reward, CPM or reward-change event is ever delivered.
     */
    @Override
    public void registerTaskRewardListener(ITaskRewardListener listener) {

    }

    @Override
    public void unregisterTaskRewardListener(ITaskRewardListener listener) {

    }

    @Override
    public void registerCpmListener(ICpmCallback listener) {

    }

    @Override
    public void unregisterCpmListener() {

    }

    @Override
    public void registerRewardQueryListener(IRewardChangeListener listener) {

    }

    @Override
    public void unregisterRewardQueryListener(IRewardChangeListener listener) {

    }

    @Override
    public void setIsNewUser(boolean isNewUser) {

    }

    /**
     * Both openSchema overloads return false for any input, including null, reporting the schema
     * as not handled.
     */
    @Override
    public boolean openSchema(Context context, String schema) {
        return false;
    }

    @Override
    public boolean openSchema(Context context, SchemaModel schema) {
        return false;
    }

    /**
     * The task update and query methods never call their callbacks, so code that waits on a
     * callback before it continues, for example to retry or refresh progress, is never resumed;
     * retry, baseProgress and extra are ignored.
     */
    @Override
    public void updateMultiTimeTask(String taskKey, boolean isAdd, int baseProgress, IUpdateMultiTimeTaskCallback callback, TaskExtra extra) {

    }

    @Override
    public void updateOneTimeTaskDone(String taskKey, boolean replaceAll, IUpdateOneTimeTaskCallback callback, int retry, TaskExtra extra) {

    }

    @Override
    public void updateOneTimeTaskDoneByExtra(String taskKey, boolean replaceAll, TaskExtra extra, IUpdateOneTimeTaskCallback callback) {

    }

    @Override
    public void getOneTimeTaskStatus(String taskKey, IOneTimeTaskCallback callback) {

    }

    @Override
    public void getMultiTimeTaskProgress(String taskKey, IMultiTimeTaskCallback callback) {

    }

    @Override
    public void updateTaskProgress(String taskKey, boolean isAdd, int baseProgress, IUpdateMultiTimeTaskCallback callback) {

    }

    @Override
    public void updateTaskProgressByExtra(String taskKey, boolean isAdd, int baseProgress, TaskExtra extra, IUpdateMultiTimeTaskCallback callback) {

    }

    /**
     * Returns null for any context and scene; no pendant view is created.
     */
    @Override
    public IFloatPendantView createPendantView(Context context, String scene) {
        return null;
    }

    /**
     * The generic variant never invokes the callback, so no IPendantView of type T is ever
     * delivered.
     */
    @Override
    public <T extends IPendantView> void createPendantView(PendantConfig config,
                                                           IPendantViewCreatedCallback<T> callback) {

    }

    @Override
    public void onAccountRefresh(boolean isRefresh) {

    }

    /**
     * Always false, so the pendant task is reported as not done.
     */
    @Override
    public boolean isPendantTaskDone() {
        return false;
    }

    @Override
    public void startPendantView(String pageNameTag) {

    }

    @Override
    public void stopPendantView(String pageNameTag) {

    }

    /**
     * Both view factories return null, so callers must handle a missing entrance or tab fragment.
     */
    @Override
    public ITaskEntrance getTaskEntrance(Activity activity, String scene) {
        return null;
    }

    @Override
    public ITaskTabFragment getTaskTabFragment() {
        return null;
    }

    /**
     * Nothing is shown, and the callback is never called, for either the red packet or the push.
     */
    @Override
    public void tryShowRedPacket(Context context, IRedCallback callback) {

    }

    @Override
    public void tryShowPush(Activity activity, AbsPushCallback callback) {

    }

    @Override
    public void queryCurrentReward(IGetRewardOneTimeCallback callback) {

    }

    @Override
    public void queryNoticeInfo(IGetNoticeInfoCallback callback) {

    }

    @Override
    public void registerCommonListener(ICommonListenerCallback callback) {

    }

    @Override
    public void unregisterCommonListener() {

    }

    /**
     * WeChat token handling does nothing: the token is not stored, so clearWXTokenCache has
     * nothing to clear, and handleWXIntent does not pass the intent to the handler.
     */
    @Override
    public void transmitWxTokenToSDK(String openId, String code, String openType) {

    }

    @Override
    public void clearWXTokenCache() {

    }

    @Override
    public void handleWXIntent(Context context, Intent intent, IWXAPIEventHandler iwxapiEventHandler) {

    }

    /**
     * No request is sent; api and params are dropped, and the callback gets neither success nor
     * failure.
     */
    @Override
    public void requestCommon(String api, JSONObject params, IRequestCommonCallback callback) {

    }

    /**
     * Neither the reward navigation nor the reward check happens, and neither callback fires.
     */
    @Override
    public void goReward(Context context, SchemaModel schemaModel, IGoRewardCallback callback) {

    }

    @Override
    public void checkTaskReward(String taskKey, ICheckRewardCallback iCheckRewardCallback) {

    }
}
