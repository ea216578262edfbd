// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the answer of a task reward check: 1 when the task is done, else 0.

package com.bytedance.ug.sdk.luckycat.api.model;

public class CheckRewardResult {
    private final int taskStatus;
    private final String schema;

    public CheckRewardResult(int taskStatus, String schema) {
        this.taskStatus = taskStatus;
        this.schema = schema;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getSchema() {
        return schema;
    }
}
