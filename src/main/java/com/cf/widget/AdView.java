/*
 * Builds a transparent FrameLayout that sits at the bottom of a Flutter platform view, and fills
 * it with an ad chosen by the "type" creation parameter. The constructor reads screen metrics from
 * the hosting Activity. It converts optional "width" and "height" dp values to pixels, then hands
 * the container and the final pixel size to GMAd. getView returns that same container, and addView
 * can append more children to it.
 */
package com.cf.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cf.ad.GMAd;
import com.cf.utils.DpPxUtils;

import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class AdView
        implements PlatformView
{
    public static final int TYPE_BANNER=1;
    public static final int TYPE_XINXI=2;
    FrameLayout containLayout;
    private Context context;
    private int viewId;
    public AdView(Context context, int viewId, Map<String, Object> params) {
        this.context = context;
        this.viewId = viewId;
        containLayout = new FrameLayout(context);
        //布局
        FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity=Gravity.BOTTOM;
        containLayout.setLayoutParams(layoutParams);
        containLayout.setBackgroundColor(Color.TRANSPARENT);
        // Keeps the slot at least 60 dp tall even before any ad content is attached.
        containLayout.setMinimumHeight(DpPxUtils.dp2Px(context,60));

        //屏幕信息
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        // Walks the context wrapper chain to the Activity so the display metrics and the GMAd
        // calls both use it.
        Activity mActivity = getActivity(containLayout);
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        int adType = (int) params.get("type");
        // A missing width or height becomes 0 here, but that 0 is never passed on: each ad call
        // below falls back to a screen-based default when the key is absent.
        int width = params.get("width")==null?0:DpPxUtils.dp2Px(context,(int)params.get("width"));

        int height = params.get("height")==null?0:DpPxUtils.dp2Px(context,(int)params.get("height"));
        Log.v("gmad","adview is "+adType);
        if(adType==TYPE_BANNER){
            // The default banner height is the screen width divided by 6.66. On a 1080 px wide
            // screen that gives 1080 / 6.66 ≈ 162.2, truncated to 162 px.
            GMAd.showBanner(mActivity, containLayout, params.get("width")==null?mDisplayMetrics.widthPixels:width, params.get("height")==null?(int)(mDisplayMetrics.widthPixels / 6.66f):height);
        }else if(adType==TYPE_XINXI){
            // The default feed height is half the screen width, e.g. 540 px on a 1080 px screen.
            // Any other type value leaves the container empty.
            GMAd.showAdFeed(mActivity, containLayout, params.get("width")==null?mDisplayMetrics.widthPixels:width, params.get("height")==null?mDisplayMetrics.widthPixels / 2:height);
        }


    }
    @Override
    public void dispose() {

    }

    @Override
    public View getView() {
        return containLayout;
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

    public void addView(View view){
        if(containLayout!=null){
            containLayout.addView(view);

        }

    }
}
