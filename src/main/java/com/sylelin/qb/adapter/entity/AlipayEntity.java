/*
 * Plain data holder for a payment response with four string fields, each with a getter and setter.
 * It adds no validation or conversion, so the price is kept as text exactly as it was set.
 */
package com.sylelin.qb.adapter.entity;

public class AlipayEntity {
    private String aliPayRes;
    private String notifyUrl;
    private String orderPrice;
    private String outTradeNo;

    public String getAliPayRes() {
        return aliPayRes;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setAliPayRes(String aliPayRes) {
        this.aliPayRes = aliPayRes;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
