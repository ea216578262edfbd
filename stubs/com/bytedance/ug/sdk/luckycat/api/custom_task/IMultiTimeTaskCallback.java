// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the answer of a repeatable task progress query.

package com.bytedance.ug.sdk.luckycat.api.custom_task;

public interface IMultiTimeTaskCallback {
    void onSuccess(TaskProgress taskProgress);

    void onFailed(int code, String msg);
}
