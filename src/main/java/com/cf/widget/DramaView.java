/*
 * Hosts a drama feed as a Flutter platform view inside a full-size FrameLayout, and GMAd places
 * the player into that container by id. The start is posted so it runs after the container is
 * attached, when the Activity and the container id can be resolved. dispose stops the player using
 * the same value 2 that was passed at start. Shown ads are reported to Flutter through the
 * MainActivity's EventChannelPlugin.
 */
package com.cf.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cf.ad.GMAd;
import com.cf.flutter_duanju.EventChannelPlugin;
import com.cf.flutter_duanju.MainActivity;
import com.cf.utils.DpPxUtils;
import com.yf.xxyk.R;

import io.flutter.plugin.platform.PlatformView;

public class DramaView implements PlatformView {
    FrameLayout containLayout;
    Context context;
    boolean isStart = false;
    public DramaView(Context context, int viewId) {
        this.context = context;
        containLayout = new FrameLayout(context);
        //布局
        FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // GMAd.startDp receives this id to locate the container, so the id must stay unique in the
        // window. It differs from DramaDetailView's container id.
        containLayout.setId(R.id.fragment_contain_dp);
        layoutParams.bottomMargin=DpPxUtils.dp2Px(context,70);
        containLayout.setLayoutParams(layoutParams);
        containLayout.post(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup.MarginLayoutParams) containLayout.getLayoutParams()).topMargin= (int) getStatusBarHeight(context);//marginTop 之间的距离
                containLayout.requestLayout();
                Activity activity=getActivity(containLayout);
                // Only onShowAd acts. Finish, dismiss, reward and failure are ignored.
                GMAd.startDp(activity, R.id.fragment_contain_dp, 2, 0, 0, new GMAd.Callback() {
                    @Override
                    public void onFinish(int type, String unitId) {
                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onReward(String adOrderId) {

                    }
                    @Override
                    public void onFail() {

                    }
                    @Override
                    public void onShowAd(int type, String unitId, String ecpm,String sdkName) {
                        if (activity instanceof MainActivity) {
                            EventChannelPlugin p = ((MainActivity) activity).p;
                            if (p != null) {
                                // Forwards the unit id, ecpm and sdk name under the event name
                                // "onShowOuterAd", but only when the host is MainActivity with a
                                // registered plugin.
                                p.callback("onShowOuterAd",unitId,ecpm,sdkName);
                            }
                        }

                    }
                });
                Log.v("gmad","------------->dramaview startDp");
                isStart=true;

            }
        });

    }
    /**
     * Returns 25 dp rounded up to whole pixels. For example, density 3 gives 75 px.
     */
    public double getStatusBarHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.ceil(25.0 * metrics.density);
    }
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
        // Passes the same 2 given to GMAd.startDp, so the matching player is stopped.
        GMAd.stopDp(getActivity(containLayout), 2);
        isStart=false;
    }
}
