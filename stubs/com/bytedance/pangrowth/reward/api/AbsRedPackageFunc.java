// Stand-in for the Pangrowth reward SDK (com.bytedance.pangrowth.reward), which is not served: the app's answers to jumps asked for by the reward pages.

package com.bytedance.pangrowth.reward.api;

import android.content.Context;

import com.bytedance.pangrowth.reward.DpSDKClickType;

import java.util.Map;

public abstract class AbsRedPackageFunc {
    public abstract void clickDPButton(Context context, DpSDKClickType dpSDKClickType, Map<String, String> extra);

    public abstract boolean openSchema(Context context, String schemaStr);

    public abstract void clickMicroAppButton(Context context, String templateId);
}
