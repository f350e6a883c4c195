/*
 * Task summary holding an int active value, its progress text, and a list of per-task items.
 */
package com.aldenix.zmjx.mine.model;

import java.util.List;

public class TaskBrieflyEntry {

    /**
     * A primitive, so it reads 0 rather than null when never set.
     */
    private int activeValue;
    private String activeValueSpeedProgress;
    /**
     * May be null until set; the getter hands out the stored list itself, not a copy.
     */
    private List<TaskBrieflyItem> taskInfoBriefly;

    public int getActiveValue() {
        return activeValue;
    }

    public void setActiveValue(int activeValue) {
        this.activeValue = activeValue;
    }

    public String getActiveValueSpeedProgress() {
        return activeValueSpeedProgress;
    }

    public void setActiveValueSpeedProgress(String activeValueSpeedProgress) {
        this.activeValueSpeedProgress = activeValueSpeedProgress;
    }

    public List<TaskBrieflyItem> getTaskInfoBriefly() {
        return taskInfoBriefly;
    }

    public void setTaskInfoBriefly(List<TaskBrieflyItem> taskInfoBriefly) {
        this.taskInfoBriefly = taskInfoBriefly;
    }

}
