// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the reward details sent along with a task update; it keeps what it is given.

package com.bytedance.ug.sdk.luckycat.api.custom_task;

import org.json.JSONObject;

public class TaskExtra {
    private final int amount;
    private final int coin;
    private final int times;
    private final String desc;
    private final String rewardType;
    private final boolean autoReward;
    private final JSONObject extra;

    public TaskExtra(int amount, int coin, int times, String desc, String rewardType, boolean autoReward, JSONObject extra) {
        this.amount = amount;
        this.coin = coin;
        this.times = times;
        this.desc = desc;
        this.rewardType = rewardType;
        this.autoReward = autoReward;
        this.extra = extra;
    }
}
