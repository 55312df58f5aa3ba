/*
 * Holds the values for one WeChat Pay request as seven plain strings, filled by setters and read
 * back by getters. Nothing here checks, signs or formats them, so paySign and the other values
 * pass on exactly as stored.
 */
package com.sylelin.qb.adapter.entity;

public class WechatPayEntity {
    private String appId;
    private String nonceStr;
    private String package1;
    private String partnerid;
    private String paySign;
    private String prepayid;
    /**
     * Kept as a String, so no number parsing or range check happens here, and leading zeros or any
     * other text survive unchanged.
     */
    private String timeStamp;

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackage1() {
        return package1;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackage1(String package1) {
        this.package1 = package1;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
