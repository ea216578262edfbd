// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the listener told of each task reward.

package com.bytedance.ug.sdk.luckycat.api.callback;

import com.bytedance.ug.sdk.luckycat.api.model.TaskReward;

public interface ITaskRewardListener {
    void onTaskReward(TaskReward taskReward);
}
