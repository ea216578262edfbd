// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the reward given for a done task.

package com.bytedance.ug.sdk.luckycat.api.model;

public class TaskReward {
    private final String taskKey;

    public TaskReward(String taskKey) {
        this.taskKey = taskKey;
    }

    @Override
    public String toString() {
        return "TaskReward{taskKey=" + taskKey + "}";
    }
}
