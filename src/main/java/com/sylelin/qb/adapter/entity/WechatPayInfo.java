/*
 * Plain data holder bundling a payment response, an order model and an integer pay code. It only
 * stores what it is given through getters and setters, with no checks, so any of the three fields
 * may be null.
 */
package com.sylelin.qb.adapter.entity;

import com.sylelin.qb.core.http.entity.OrderModel;

/**
 * 微信下单返回支付数据
 */
public class WechatPayInfo {
    //返回支付信息
    private WechatPayEntity payResponse;
    //订单信息
    private OrderModel order;
    private Integer payCode;

    public OrderModel getOrder() {
        return order;
    }

    public Integer getPayCode() {
        return payCode;
    }

    public WechatPayEntity getPayResponse() {
        return payResponse;
    }

    public void setOrder(OrderModel order) {
        this.order = order;
    }

    public void setPayCode(Integer payCode) {
        this.payCode = payCode;
    }

    public void setPayResponse(WechatPayEntity payResponse) {
        this.payResponse = payResponse;
    }
}
