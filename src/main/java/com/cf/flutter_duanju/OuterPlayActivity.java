/*
 * Activity that hosts the DPSdk drama-detail player for one drama id and episode index taken from
 * the intent. Each intent, whether from onCreate or onNewIntent, starts DPSdk first if needed and
 * then builds a fresh widget, replacing any previous one in frame_outer. Playback callbacks record
 * the current drama in AppConfig and through Seference, and toggle GMAd.setLeftTopState. When an
 * episode is blocked, a GMAd rewarded ad runs, and its reward calls the player's
 * callback.onDramaRewardArrived.
 */
package com.cf.flutter_duanju;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPDramaDetailConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDramaListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.cf.ad.GMAd;
import com.cf.config.AppConfig;
import com.cf.utils.Seference;
import com.yf.xxyk.R;

import java.util.Map;

public class OuterPlayActivity extends Activity {

    /**
     * Fragment of the current idpWidget, removed before the next widget's fragment is added.
     */
    Fragment idpFragment;

    /**
     * Puts the drama id and episode index in the extras. No FLAG_ACTIVITY_NEW_TASK is added, so
     * context needs to be an Activity.
     */
    public static void start(Context context, int id, int index) {
        Intent intent = new Intent(context, OuterPlayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outer);
        if (getIntent() != null) {
            startDp(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent is not updated here, so it still returns the first intent; the new intent is
        // passed to startDp directly.
        if (intent != null) {
            startDp(intent);
        }
    }

    /**
     * Current player widget, kept so the next showDp and onDestroy can destroy it.
     */
    IDPWidget idpWidget;
    private void startDp(Intent intent) {
        // The start step is skipped only when both the SDK and GMAd.isDpStart report success; if
        // either is false, DPSdk.start runs again.
        if (DPSdk.isStartSuccess() && GMAd.isDpStart) {
            Log.v("gmad","isStartSuccess");
            showDp(intent);
        } else {
            Log.v("gmad","try start");
            DPSdk.start(new DPSdk.StartListener() {
                @Override
                public void onStartComplete(boolean b, String s) {
                    // Stored even on failure, so the next intent retries the start.
                    GMAd.isDpStart = b;
                    Log.v("gmad", "dp_start " + GMAd.isDpStart);
                    // The isDestroyed check stops a fragment commit into an activity destroyed
                    // while the SDK was starting; on failure nothing is shown.
                    if (b && !isDestroyed()) {
                        showDp(intent);
                    }
                }
            });
        }
    }

    private void showDp(Intent intent) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        int id = intent.getIntExtra("id", 0);
        // Missing extras give drama 0 and episode 1.
        int index = intent.getIntExtra("index", 1);
        DPWidgetDramaDetailParams params = DPWidgetDramaDetailParams.obtain();
        Log.v("gmad", "DPWidgetDramaDetailParams id " + id + " ====");
        params.id = id;
        params.index = index;

        DPDramaDetailConfig config = DPDramaDetailConfig.obtain("common");
        config.id = params.id;
        // AppConfig.num is read once per showDp, so a later change applies only to the next
        // widget.
        config.lockSet(AppConfig.num);
        config.index = index;
        config.mListener = new IDPDramaListener() {

            @Override
            public void onDPVideoPlay(Map<String, Object> map) {

                // Saves only when defaultIdx is 0. The casts are direct, so a missing drama_id or
                // index key throws on unboxing; for example, drama_id 12345 and index 3 become the
                // strings "12345" and "3".
                if (map != null && AppConfig.defaultIdx == 0){
                    AppConfig.csjImgpath = (String) map.get("cover_image");
                    AppConfig.csjDramaId = "" + (long)map.get("drama_id");
                    AppConfig.csjSort = "" + (int)map.get("index");
                    AppConfig.csjTitle = (String) map.get("title");
                    Seference seference = new Seference(OuterPlayActivity.this);
                    seference.savePreferenceData("drama","sort",AppConfig.csjSort);
                    seference.savePreferenceData("drama","title",AppConfig.csjTitle);
                    seference.savePreferenceData("drama","imgpath",AppConfig.csjImgpath);
                    seference.savePreferenceData("drama","dramaId",AppConfig.csjDramaId);

                    for (String key : map.keySet()) {
                        Log.v("gmad", "====key:" + key + " value:" + map.get(key)+"==========");
                    }
                }

                // Runs on every play callback, whether or not the drama was saved.
                GMAd.setLeftTopState(true);
            }



            @Override
            public void onRewardDialogShow(Map<String, Object> map) {
                for (String key : map.keySet()) {
                    Log.v("gmad", "key:" + key + " value:" + map.get(key));
                }
            }

            @Override
            public boolean isNeedBlock(DPDrama dpDrama, int i, Map<String, Object> map) {
                Log.v("gmad", dpDrama.toString());
                for (String key : map.keySet()) {
                    Log.v("gmad", "key:" + key + " value:" + map.get(key));
                }
                // Returns true for every episode; the drama and map are only logged.
                return true;
            }

            @Override
            public void onDPVideoPause(Map<String, Object> map) {
                super.onDPVideoPause(map);
                // Pause and continue mirror play: the state is false while paused and true again
                // on continue.
                GMAd.setLeftTopState(false);
            }

            @Override
            public void onDPVideoContinue(Map<String, Object> map) {
                super.onDPVideoContinue(map);
                GMAd.setLeftTopState(true);
            }

            @Override
            public void showAdIfNeeded(DPDrama dpDrama, final IDPDramaListener.Callback callback, Map<String, Object> map) {
                Log.v("gmad", "showAdIfNeeded " + dpDrama.title);
                // Requests a rewarded ad with placement "more" for the current user. onDismiss and
                // onFail do nothing, so in those cases the player's callback is never called.
                GMAd.loadRewardAd(OuterPlayActivity.this, "more", AppConfig.currUserId, "", true, new GMAd.Callback() {
                    @Override
                    public void onShowAd(int type, String unitId, String ecpm, String sdkName) {
                        GMAd.setLeftTopState(false);
                        GMAd.getTimeTaskStatus();
                    }


                    @Override
                    public void onReward(String adOrderId) {
                        // Task progress is updated before the player is told that the reward
                        // arrived.
                        GMAd.updateOneTimeTaskDoneByExtra();
                        callback.onDramaRewardArrived();
                    }

                    @Override
                    public void onDismiss() {
                        //关闭广告
                    }

                    @Override
                    public void onFail() {
                        //失败
                    }

                    @Override
                    public void onFinish(int type, String unitId) {
                    }

                });
            }
        };

        // Listener for ads shown by the player itself, separate from the GMAd rewarded ad above.
        config.mAdListener = new IDPAdListener() {
            @Override
            public void onDPAdShow(Map<String, Object> adInfo) {
                //广告展示时回调
                GMAd.setLeftTopState(false);
                GMAd.getTimeTaskStatus();
                for (String key : adInfo.keySet()) {
                    Log.v("gmad", "key:" + key + " value:" + adInfo.get(key));
                }
            }

            @Override
            public void onDPAdRequestSuccess(Map<String, Object> adInfo) {
                super.onDPAdRequestSuccess(adInfo);
                for (String key : adInfo.keySet()) {
                    Log.v("gmad", "key:" + key + " value:" + adInfo.get(key));
                }
            }

            @Override
            public void onRewardVerify(Map<String, Object> reward) {
                // Unboxing throws if reward_verify is missing or is not a Boolean.
                boolean isValid = (boolean) reward.get("reward_verify");
                for (String key : reward.keySet()) {
                    Log.v("gmad", "key:" + key + " value:" + reward.get(key));
                }
                if (isValid) {
                    //奖励播放有效处理
                    Log.v("gmad", "onRewardVerify:" + isValid);
                    // updateOneTimeTaskDoneByExtra is called both here and in the GMAd onReward
                    // path.
                    GMAd.updateOneTimeTaskDoneByExtra();
                }

            }
        };

        params.detailConfig(config);


        // The old widget is destroyed, and its fragment is removed in the same transaction that
        // adds the new one.
        if (idpWidget != null) {
            idpWidget.destroy();
            fragmentTransaction.remove(idpFragment);
        }
        idpWidget = DPSdk.factory().createDramaDetail(params);
        idpFragment = idpWidget.getFragment2();
        fragmentTransaction.add(R.id.frame_outer, idpFragment);
        // commitAllowingStateLoss commits even after state has been saved, for example when the
        // start callback arrives while the activity is in the background; the change can then be
        // lost on restore.
        fragmentTransaction.show(idpFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // Destroys the current widget before super.onDestroy.
        if (idpWidget != null) {
            idpWidget.destroy();
        }
        super.onDestroy();
    }


}
