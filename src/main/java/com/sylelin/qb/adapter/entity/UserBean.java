/*
 * The numbers are Integer, so each one is null when the server omits it and must be checked before
 * unboxing. Only lockIntegration has a setter, which lets the app change it locally.
 */
package com.sylelin.qb.adapter.entity;

/**
 * The logged-in member (/api/sso/info): points, locked points and number of boxes.
 */
public class UserBean {
    private Integer integration;
    private Integer lockIntegration;
    private Integer boxNum;

    public Integer getIntegration() {
        return integration;
    }

    public Integer getLockIntegration() {
        return lockIntegration;
    }

    public void setLockIntegration(Integer lockIntegration) {
        this.lockIntegration = lockIntegration;
    }

    public Integer getBoxNum() {
        return boxNum;
    }
}
