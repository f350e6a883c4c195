package com.aldenix.zmjx.home.model;

/**
 * A task of the VIP screen. status 0 means done; progress is optional text; appTaskType is the
 * bean-centre tab the title opens.
 */
public class VipUserTask {
    private String taskImgUrl;
    private String taskName;
    private String descrip;
    private String awards;
    private String progress;
    private int appTaskType;
    private int status;
    private String appDoTaskUrl;

    public String getTaskImgUrl() {
        return taskImgUrl;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getDescrip() {
        return descrip;
    }

    public String getAwards() {
        return awards;
    }

    public String getProgress() {
        return progress;
    }

    public int getAppTaskType() {
        return appTaskType;
    }

    public int getStatus() {
        return status;
    }

    public String getAppDoTaskUrl() {
        return appDoTaskUrl;
    }
}
