/*
 * Mutable record of event and device details: an amount, a channel, an event type, several device
 * identifiers, an IP address and a package name. Each field has a plain getter and setter with no
 * checks, and every field is null until it is set. The amount is a BigDecimal, so decimal values
 * are kept exactly.
 */
package com.sylelin.qb.adapter.entity;

import java.math.BigDecimal;

public class CallbackData {

    /**金额*/
    private BigDecimal amount;
    /**安卓id*/
    private String androidId;
    /**来源渠道*/
    private String channel;
    /**埋点事件类型*/
    private Integer eventType;
    /**设备IMEI*/
    private String imei;
    /**ip*/
    private String ip;
    /**MAC地址*/
    private String mac;
    /**oaid*/
    private String oaid;
    /**包名*/
    private String packageName;


    public BigDecimal getAmount() {
        return amount;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Returns null rather than zero when no event type has been set, because the field is a boxed
     * Integer.
     */
    public Integer getEventType() {
        return eventType;
    }

    public String getImei() {
        return imei;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getOaid() {
        return oaid;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's reference cannot let the caller change the
     * stored amount.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
