/*
 * Hosts a drama detail player as a Flutter platform view by placing a DPSdk widget fragment inside
 * a full-size FrameLayout. The constructor posts the setup so it runs once the container is
 * attached. That setup sets the top margin, then startDp makes sure the SDK is started, retrying
 * on failure, and showDp builds the config, listeners and fragment. The view registers itself on
 * the MainActivity's EventChannelPlugin and reports page changes, series end and unlock checks
 * through it. jumpPage and onDramaRewardArrived act on the widget and the stored unlock callback,
 * and dispose destroys the widget, removes the fragment and unregisters.
 */
package com.cf.widget;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPDramaDetailConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDramaListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.cf.ad.GMAd;
import com.cf.config.AppConfig;
import com.cf.flutter_duanju.EventChannelPlugin;
import com.cf.flutter_duanju.MainActivity;
import com.cf.utils.DpPxUtils;
import com.cf.utils.Seference;
import com.yf.xxyk.R;

import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class DramaDetailView implements PlatformView {
    FrameLayout containLayout;
    Context context;
    /**
     * Unlock callback stored by the most recent showAdIfNeeded. onDramaRewardArrived forwards to
     * it.
     */
    IDPDramaListener.Callback callback;
    /**
     * Set true once the posted start has run, even if parsing or startup failed. dispose resets
     * it.
     */
    boolean isStart = false;
    public DramaDetailView(Context context, int viewId, Map<String, Object> params) {
        this.context = context;
        containLayout = new FrameLayout(context);
        //布局
        FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // showDp adds the fragment to the container with this id, so the id must be set before
        // attachment. It differs from DramaView's container id.
        containLayout.setId(R.id.fragment_detail_contain_dp);
        layoutParams.bottomMargin=DpPxUtils.dp2Px(context,70);
        containLayout.setLayoutParams(layoutParams);
        // Deferred until the view is attached, so that the Activity lookup and the fragment
        // transaction can find this container in the window.
        containLayout.post(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup.MarginLayoutParams) containLayout.getLayoutParams()).topMargin= (int) getStatusBarHeight(context);//marginTop 之间的距离
                containLayout.requestLayout();
                Activity activity=getActivity(containLayout);
                // "id" arrives as a String and "index" as an int. A non-numeric id throws
                // NumberFormatException, which is caught below, and then no player is shown.
                String dramaId=(String) params.get("id");
                int index=(int)params.get("index");
                try {
                    startDp(activity,Integer.parseInt(dramaId),index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.v("gmad","------------->dramadetailview startDp id="+dramaId+" index="+index);

                isStart=true;

            }
        });


        // Registration happens synchronously in the constructor, before the posted start runs, so
        // p is already set when the listeners created in showDp fire.
        Activity activity=getActivity(containLayout);
        if (activity instanceof MainActivity) {
            p = ((MainActivity) activity).p;
            p.setDetailView(this);
        }

    }

    /**
     * Estimates rather than measures the status bar as 25 dp rounded up to whole pixels. For
     * example, density 2.75 gives ceil(68.75) = 69 px.
     */
    public double getStatusBarHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.ceil(25.0 * metrics.density);
    }
    /**
     * Unwraps ContextWrapper layers until an Activity is found, and returns null if the chain ends
     * without one.
     */
    public Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    @Override
    public View getView() {
        return containLayout;
    }

    @Override
    public void dispose() {
        Log.v("gmad","------------->dramaview dispose");
        Activity activity=getActivity(containLayout);
        // Only a view that reached showDp has a widget and fragment to tear down.
        // commitAllowingStateLoss lets the removal go through even after the Activity has saved
        // its state.
        if (idpWidget != null) {
            idpWidget.destroy();
            activity.getFragmentManager().beginTransaction().remove(idpFragment).commitAllowingStateLoss();
        }
        // Clears the registration only if it still points at this view, so a newer detail view
        // that registered afterwards stays hooked up.
        if (p != null && p.getDetailView() == this) {
            p.setDetailView(null);
        }
        isStart=false;
    }
    /**
     * Counts completed start attempts for this view, successful or not, across retries.
     */
    int tryTimes=0;
    /**
     * Shows the player at once if both DPSdk and GMAd report a successful start. Otherwise it
     * initialises and starts the SDK and waits for the result.
     */
    public void startDp(Activity context,int id ,int index){
        if (DPSdk.isStartSuccess() && GMAd.isDpStart) {
            Log.v("gmad","isStartSuccess");
            showDp(context,id,index);
        } else {
            Log.v("gmad","try start");
            GMAd.initDPSdk(this.context);
            DPSdk.start(new DPSdk.StartListener() {
                @Override
                public void onStartComplete(boolean isStartSuccess,String s) {
                    GMAd.isDpStart = isStartSuccess;
                    Log.v("gmad","dp_start "+GMAd.isDpStart+ " s="+s);

                    if(isStartSuccess){
                        showDp(context, id,index);

                    }else {
                        // Retries after 1000 ms while fewer than three retries have happened.
                        // Failures at tryTimes 0, 1 and 2 each schedule one retry, and a fourth
                        // failure (tryTimes 3) shows a toast instead, so at most four attempts
                        // run. Each retry re-checks the start state first.
                        if(tryTimes<3){
                            containLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startDp(context, id,index);
                                }
                            },1000);


                        }else {
                            Toast.makeText(context, "播放失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                    tryTimes++;


                }
            });
        }
    }
    Fragment idpFragment;
    IDPWidget idpWidget;
    EventChannelPlugin p;
    /**
     * Builds the detail params and config, wires the drama and ad listeners, creates the widget
     * and adds its fragment to the container. idpWidget and idpFragment are kept for jumpPage,
     * showAdIfNeeded and dispose.
     */
    private void showDp(Activity context,int id ,int index) {
        FragmentManager fragmentManager = context.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        DPWidgetDramaDetailParams paramsDetail = DPWidgetDramaDetailParams.obtain();
        Log.v("gmad","DPWidgetDramaDetailParams id "+id+" ====");
        // The same id and index are set on both the params and the config.
        paramsDetail.id = id;
        paramsDetail.index = index;
        // 定制功能
        DPDramaDetailConfig detailConfig = DPDramaDetailConfig.obtain(DPDramaDetailConfig.SPECIFIC);
        detailConfig.id = id;
        detailConfig.mIsHideLeftTopTips = true;
        detailConfig.mIsHideMore = true;
        detailConfig.mInfiniteScrollEnabled=false;
        detailConfig.lockSet(AppConfig.num);
        detailConfig.index=index;
        detailConfig.mBottomOffset = 50;
        detailConfig.mListener = new IDPDramaListener() {
            @Override
            public void onDPRequestFail(int i, String s, Map<String, Object> map) {
                super.onDPRequestFail(i, s, map);
                Log.v("gmad","i:"+i+" s:"+s);
            }

            @Override
            public void onRewardDialogShow(Map<String, Object> map) {
                for ( String key: map.keySet()) {
                    Log.v("gmad", "key:" + key + " value:" + map.get(key));
                }
            }
            // Only when AppConfig.defaultIdx is 0, caches the playing drama's cover, id, episode
            // index and title in AppConfig and saves them under the "drama" preference group. The
            // left-top state is turned on for every play event.
            public void onDPVideoPlay(Map<String, Object> param) {
                if(param!=null&& AppConfig.defaultIdx==0){
                    AppConfig.csjImgpath=(String)param.get("cover_image");
                    try {
                        // A drama_id that is missing or not a Long is logged and leaves the
                        // previous csjDramaId in place, and that value is still saved below.
                        AppConfig.csjDramaId=(long)param.get("drama_id")+"";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppConfig.csjSort=(int)param.get("index")+"";
                    AppConfig.csjTitle=(String)param.get("title");
                    new Seference(context).savePreferenceData("drama","sort",AppConfig.csjSort);
                    new Seference(context).savePreferenceData("drama","title",AppConfig.csjTitle);
                    new Seference(context).savePreferenceData("drama","imgpath",AppConfig.csjImgpath);
                    new Seference(context).savePreferenceData("drama","dramaId",AppConfig.csjDramaId);
                    for ( String key: param.keySet()) {
                        Log.v("gmad", "====key:" + key + " value:" + param.get(key)+"==========");
                    }
                }
                GMAd.setLeftTopState(true);
            }
            @Override
            public void onDPPageChange(int index, Map<String, Object> params) {
                super.onDPPageChange(index, params);
                // Forwards the new episode index and drama id only when hosted by MainActivity
                // with a registered plugin. A failed drama_id cast skips the call.
                Activity activity=getActivity(containLayout);
                if (activity instanceof MainActivity) {
                    if (p != null) {
                        Long id=null;
                        try {
                            id = (Long)params.get("drama_id");
                            p.callbackIdx(index,id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onDPVideoPause(Map<String, Object> params) {
                super.onDPVideoPause(params);
                // Pause turns the left-top state off, while continue and play turn it back on.
                GMAd.setLeftTopState(false);
            }

            @Override
            public void onDPVideoContinue(Map<String, Object> params) {
                super.onDPVideoContinue(params);
                GMAd.setLeftTopState(true);
            }

            @Override
            public void onDPVideoOver(Map<String, Object> params) {
                super.onDPVideoOver(params);
            }

            @Override
            public void onDPVideoCompletion(Map<String, Object> param) {
                super.onDPVideoCompletion(param);
                try {
                    // Reports the end of a series only when the finished episode's index equals
                    // "total", e.g. index 80 of total 80. Missing or mistyped values throw and are
                    // caught by the outer catch.
                    if (p != null&&(int)param.get("total")==(int)param.get("index")) {
                        try {
                            p.callbackVideoEnd(param!=null?(long) param.get("drama_id"):0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onDPSeekTo(int position, long tag) {

            }
            @Override
            public boolean isNeedBlock(DPDrama dpDrama, int index, Map<String, Object> params) {
                Log.v("gmad",dpDrama.toString());
                for ( String key: params.keySet()) {
                    Log.v("gmad", "key:" + key + " value:" + params.get(key));
                }
                // Returns true for every episode after logging the drama and its params.
                return true;
            }

            @Override
            public void showAdIfNeeded(DPDrama dpDrama, Callback callback, Map<String, Object> params) {
                // Only the latest callback is kept. The plugin is then asked about this drama id
                // and the widget's current episode index.
                DramaDetailView.this.callback = callback;
                Log.v("gmad","showAdIfNeeded "+dpDrama.title);
                if (p != null) {
                    p.isNeedBlock(dpDrama.id,idpWidget.getCurrentDramaIndex());
                }
            }
        };

        detailConfig.mAdListener = new IDPAdListener() {
            @Override
            public void onDPAdShow(Map<String, Object> params) {
                // A shown ad turns the left-top state off before GMAd checks its timed task
                // status.
                GMAd.setLeftTopState(false);
                GMAd.getTimeTaskStatus();

                for (String key : params.keySet()) {
                    Log.v("gmad", "key:" + key + " value:" + params.get(key));
                }
            }
            @Override
            public void onDPAdRequestSuccess(Map<String, Object> params) {
                super.onDPAdRequestSuccess(params);
                for (String key : params.keySet()) {
                    Log.v("gmad", "key:" + key + " value:" + params.get(key));
                }
            }

            @Override
            public void onRewardVerify(Map<String, Object> map) {
                // Expects "reward_verify" as a Boolean, and only a true value marks the one-time
                // task as done.
                boolean hasReward=(boolean)map.get("reward_verify");
                for (String key : map.keySet()) {
                    Log.v("gmad", "key:" + key + " value:" + map.get(key));
                }
                if (hasReward) {
                    Log.v("gmad", "onRewardVerify:" + hasReward);
                    GMAd.updateOneTimeTaskDoneByExtra();
                }
            }
        };
        paramsDetail.detailConfig(detailConfig);
        idpWidget = DPSdk.factory().createDramaDetail(paramsDetail);
        idpFragment = idpWidget.getFragment2();
        // Adds the fragment to the container given its id in the constructor, then shows and
        // commits it.
        transaction.add(R.id.fragment_detail_contain_dp,idpFragment);
        transaction.show(idpFragment).commit();



    }


    /**
     * Has no effect until showDp has created the widget.
     */
    public void jumpPage(int index){
        if(idpWidget!=null){
            Log.v("gmad","jumpPage "+index);
            idpWidget.setCurrentDramaIndex(index);
        }

    }

    /**
     * Does nothing until showAdIfNeeded has stored a callback, and otherwise forwards to the most
     * recent one.
     */
    public void onDramaRewardArrived() {
        if(callback!=null){
            callback.onDramaRewardArrived();
        }
    }
}
