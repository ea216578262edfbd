// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the service interface the app's DefaultLuckyCatService implements.

package com.bytedance.ug.sdk.luckycat.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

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

public interface ILuckyCatService {
    int getVersionCode();

    String getVersionName();

    String getVersionNameShort();

    void init(Application application, LuckyCatConfig config);

    int getArticleNotifyDuration();

    int getVideoNotifyDuration();

    JSONObject getRedDotData();

    void onSettingData(JSONObject object);

    void preloadWebview();

    void startRedDot();

    void registerTaskRewardListener(ITaskRewardListener listener);

    void unregisterTaskRewardListener(ITaskRewardListener listener);

    void registerCpmListener(ICpmCallback listener);

    void unregisterCpmListener();

    void registerRewardQueryListener(IRewardChangeListener listener);

    void unregisterRewardQueryListener(IRewardChangeListener listener);

    void setIsNewUser(boolean isNewUser);

    boolean openSchema(Context context, String schema);

    boolean openSchema(Context context, SchemaModel schema);

    void updateMultiTimeTask(String taskKey, boolean isAdd, int baseProgress, IUpdateMultiTimeTaskCallback callback, TaskExtra extra);

    void updateOneTimeTaskDone(String taskKey, boolean replaceAll, IUpdateOneTimeTaskCallback callback, int retry, TaskExtra extra);

    void updateOneTimeTaskDoneByExtra(String taskKey, boolean replaceAll, TaskExtra extra, IUpdateOneTimeTaskCallback callback);

    void getOneTimeTaskStatus(String taskKey, IOneTimeTaskCallback callback);

    void getMultiTimeTaskProgress(String taskKey, IMultiTimeTaskCallback callback);

    void updateTaskProgress(String taskKey, boolean isAdd, int baseProgress, IUpdateMultiTimeTaskCallback callback);

    void updateTaskProgressByExtra(String taskKey, boolean isAdd, int baseProgress, TaskExtra extra, IUpdateMultiTimeTaskCallback callback);

    IFloatPendantView createPendantView(Context context, String scene);

    <T extends IPendantView> void createPendantView(PendantConfig config, IPendantViewCreatedCallback<T> callback);

    void onAccountRefresh(boolean isRefresh);

    boolean isPendantTaskDone();

    void startPendantView(String pageNameTag);

    void stopPendantView(String pageNameTag);

    ITaskEntrance getTaskEntrance(Activity activity, String scene);

    ITaskTabFragment getTaskTabFragment();

    void tryShowRedPacket(Context context, IRedCallback callback);

    void tryShowPush(Activity activity, AbsPushCallback callback);

    void queryCurrentReward(IGetRewardOneTimeCallback callback);

    void queryNoticeInfo(IGetNoticeInfoCallback callback);

    void registerCommonListener(ICommonListenerCallback callback);

    void unregisterCommonListener();

    void transmitWxTokenToSDK(String openId, String code, String openType);

    void clearWXTokenCache();

    void handleWXIntent(Context context, Intent intent, IWXAPIEventHandler iwxapiEventHandler);

    void requestCommon(String api, JSONObject params, IRequestCommonCallback callback);

    void goReward(Context context, SchemaModel schemaModel, IGoRewardCallback callback);

    void checkTaskReward(String taskKey, ICheckRewardCallback iCheckRewardCallback);
}
