/*
 * Mutable holder for a coupon's settings and counters. It keeps the amount, code, name and note;
 * enableTime, startTime and endTime as strings; numeric codes such as type, platform, useType,
 * memberLevel and status; and the counters count, perLimit, publishCount, receiveCount and
 * useCount. Each field has a plain getter and setter with no validation or conversion. Status is
 * the only field with a default; every other field is null until set.
 */
package com.sylelin.qb.adapter.entity;

import java.math.BigDecimal;

public class CouponInfo {
    /**
     * BigDecimal keeps the amount exact, with no rounding from floating point.
     */
    private BigDecimal amount;
    private String code;
    private Integer count;
    /**
     * All three time fields are plain strings; nothing here parses, orders or compares them.
     */
    private String enableTime;
    private String endTime;
    /**
     * Boxed Long, so an unsaved or unset id reads as null rather than zero.
     */
    private Long id;
    private Integer memberLevel;
    private Integer minPoint;
    private String name;
    private String note;
    private Integer perLimit;
    private Integer platform;
    private Integer publishCount;
    private Integer receiveCount;
    private String startTime;
    /**
     * Defaults to 0, so a new instance reports status 0 instead of null.
     */
    private Integer status=0;
    private Integer type;
    private Integer useCount;
    private Integer useType;
    public BigDecimal getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public Integer getCount() {
        return count;
    }

    public String getEnableTime() {
        return enableTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public Integer getMemberLevel() {
        return memberLevel;
    }

    public Integer getMinPoint() {
        return minPoint;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public Integer getPerLimit() {
        return perLimit;
    }

    public Integer getPlatform() {
        return platform;
    }

    public Integer getPublishCount() {
        return publishCount;
    }

    public Integer getReceiveCount() {
        return receiveCount;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns 0 for a new instance, and null only after setStatus was passed null.
     */
    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public Integer getUseCount() {
        return useCount;
    }

    public Integer getUseType() {
        return useType;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setEnableTime(String enableTime) {
        this.enableTime = enableTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMemberLevel(Integer memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMinPoint(Integer minPoint) {
        this.minPoint = minPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPerLimit(Integer perLimit) {
        this.perLimit = perLimit;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setPublishCount(Integer publishCount) {
        this.publishCount = publishCount;
    }

    public void setReceiveCount(Integer receiveCount) {
        this.receiveCount = receiveCount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Accepts null and drops the 0 default, so callers that unbox getStatus must handle that case.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUseCount(Integer useCount) {
        this.useCount = useCount;
    }

    public void setUseType(Integer useType) {
        this.useType = useType;
    }
}
