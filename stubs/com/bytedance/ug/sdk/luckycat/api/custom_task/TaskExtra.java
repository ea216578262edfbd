// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the reward details sent along with a task update; the in-memory task server does not read them, so they are dropped.

package com.bytedance.ug.sdk.luckycat.api.custom_task;

import org.json.JSONObject;

public class TaskExtra {

    public TaskExtra(int amount, int coin, int times, String desc, String rewardType, boolean autoReward, JSONObject extra) {
    }
}
