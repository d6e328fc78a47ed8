/*
 * Four values for a balance change: the amount increaseNum, the user's inneruserid, a source and
 * task_id. The ints stay 0 when not set, and none of the values can be read back.
 */
package com.landalia.pluginmain.cloudmodule.user;

public class UserBalanceUpdateRequest {
    private int increaseNum;
    private String inneruserid;
    private String source;
    private int task_id;

    public void setIncreaseNum(int increaseNum) {
        this.increaseNum = increaseNum;
    }

    public void setInneruserid(String inneruserid) {
        this.inneruserid = inneruserid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }
}
