/*
 * Groups an order, an integer pay code and the payment response into one mutable holder. The pay
 * code is a boxed Integer, so it is null until set, and unboxing it in that state would throw.
 */
package com.sylelin.qb.adapter.entity;

import com.sylelin.qb.core.http.entity.OrderModel;

public class AlipayInfo {
    private OrderModel order;
    private Integer payCode;
    private AlipayEntity payResponse;


    public OrderModel getOrder() {
        return order;
    }

    public Integer getPayCode() {
        return payCode;
    }

    public AlipayEntity getPayResponse() {
        return payResponse;
    }

    public void setOrder(OrderModel order) {
        this.order = order;
    }

    public void setPayCode(Integer payCode) {
        this.payCode = payCode;
    }

    public void setPayResponse(AlipayEntity payResponse) {
        this.payResponse = payResponse;
    }
}
