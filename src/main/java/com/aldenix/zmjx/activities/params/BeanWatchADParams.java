package com.aldenix.zmjx.activities.params;

/**
 * Request body for watchRewardADTask. id is the task id, kept as a string.
 */
public class BeanWatchADParams {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
