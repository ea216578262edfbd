// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the answer of a task reward check.

package com.bytedance.ug.sdk.luckycat.api.callback;

import com.bytedance.ug.sdk.luckycat.api.model.CheckRewardResult;

public interface ICheckRewardCallback {
    void onSuccess(CheckRewardResult result);

    void onFail(int code, String msg);
}
