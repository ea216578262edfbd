/*
 * Receives navigation callbacks from the reward SDK. Button clicks only show a toast, and a schema
 * link is accepted only when its host is video_page.
 */
package com.cf.ad.luckycat;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.pangrowth.reward.DpSDKClickType;
import com.bytedance.pangrowth.reward.api.AbsRedPackageFunc;

import java.util.Map;

/**
 * 红包SDK的跳转回调
 */
public class MyLuckyCatCallback extends AbsRedPackageFunc {

    private static final String TAG = "gmad";

    @Override
    public void clickDPButton(Context context, DpSDKClickType dpSDKClickType, Map<String, String> extra) {
        Toast.makeText(context, "打开抖音内容页面 type=" + dpSDKClickType, Toast.LENGTH_SHORT).show();
        // Both branches are empty, so the click type only changes the toast text.
        if (dpSDKClickType == DpSDKClickType.DRAW_VIDEO) {
            //抖音视频tab

        } else if (dpSDKClickType == DpSDKClickType.NEWS) {
            //抖音资讯tab

        }
    }

    @Override
    public boolean openSchema(Context context, String schemaStr) {
        Log.d(TAG, "openSchema: "+schemaStr);
        // schemaStr must not be null, because isEmpty would throw; an empty string returns false.
        if(!schemaStr.isEmpty()){
            Uri uri=Uri.parse(schemaStr);
            Log.d(TAG, "openSchema: host"+uri.getHost()+" ");
            // Returns true only for host video_page; any other host, including a null host,
            // returns false to the SDK.
            if("video_page".equals(uri.getHost())){
                return true;
            }
        }
        return false;
    }

    @Override
    @Deprecated
    public void clickMicroAppButton(Context context, String templateId) {
    }


}
