// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: whether the reward of a done task was handed out.

package com.bytedance.ug.sdk.luckycat.api.custom_task;

public class AutoRewardResult {
    private final boolean success;

    public AutoRewardResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
