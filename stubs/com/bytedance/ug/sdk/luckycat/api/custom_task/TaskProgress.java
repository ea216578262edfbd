// Stand-in for the LuckyCat SDK (com.bytedance.ug.sdk.luckycat.api), which is not served: the progress of a repeatable task.

package com.bytedance.ug.sdk.luckycat.api.custom_task;

public class TaskProgress {
    private final String taskKey;
    private final int progress;

    public TaskProgress(String taskKey, int progress) {
        this.taskKey = taskKey;
        this.progress = progress;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public String toString() {
        return "TaskProgress{taskKey=" + taskKey + ", progress=" + progress + "}";
    }
}
