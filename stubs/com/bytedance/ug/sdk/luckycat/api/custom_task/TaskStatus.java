// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the state of a one-time task.

package com.bytedance.ug.sdk.luckycat.api.custom_task;

public class TaskStatus {
    private final String taskKey;
    private final boolean done;

    public TaskStatus(String taskKey, boolean done) {
        this.taskKey = taskKey;
        this.done = done;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public boolean isDone() {
        return done;
    }

    @Override
    public String toString() {
        return "TaskStatus{taskKey=" + taskKey + ", done=" + done + "}";
    }
}
