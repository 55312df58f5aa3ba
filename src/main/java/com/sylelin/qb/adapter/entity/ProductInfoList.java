/*
 * Same page shape as BoxInfoList, holding products; list may be null.
 */
package com.sylelin.qb.adapter.entity;

import java.util.List;

/**
 * One page of products.
 */
public class ProductInfoList {
    private List<GoodsInfo> list;

    public List<GoodsInfo> getList() {
        return list;
    }
}
