/*
 * One task's summary row, with every field held as a string and null until its setter runs.
 */
package com.aldenix.zmjx.mine.model;

public class TaskBrieflyItem {

    private String taskName;
    /**
     * Progress is text, not a number, so any numeric use must parse it first.
     */
    private String taskSpeedProgress;
    /**
     * Both status and taskStatusStr are stored independently; nothing here keeps them consistent
     * or derives one from the other.
     */
    private String status;
    private String taskStatusStr;
    /**
     * Key field with no uniqueness check in this class.
     */
    private String taskKey;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskSpeedProgress() {
        return taskSpeedProgress;
    }

    public void setTaskSpeedProgress(String taskSpeedProgress) {
        this.taskSpeedProgress = taskSpeedProgress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaskStatusStr() {
        return taskStatusStr;
    }

    public void setTaskStatusStr(String taskStatusStr) {
        this.taskStatusStr = taskStatusStr;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

}
