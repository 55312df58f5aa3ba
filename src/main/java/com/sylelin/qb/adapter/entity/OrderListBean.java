/*
 * The list holds BoxOrderModel entries; list is null when the response has no such field.
 */
package com.sylelin.qb.adapter.entity;

import com.sylelin.qb.core.http.entity.BoxOrderModel;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderListBean {
    private List<BoxOrderModel> list;

    public List<BoxOrderModel> getList() {
        return list;
    }
}
