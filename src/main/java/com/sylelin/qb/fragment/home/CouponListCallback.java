/*
 * Stores a fetched coupon list in the fragment's couponList, where CouponClaimCallback later marks
 * claimed entries by index, and shows it in the adapter. Errors get TipCallBack's own handling.
 */
package com.sylelin.qb.fragment.home;

import com.sylelin.qb.adapter.entity.CouponInfo;
import com.sylelin.qb.adapter.home.CouponRecyclerAdapter;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

import java.util.List;

class CouponListCallback extends TipCallBack<List<CouponInfo>> {
    BoxListFragment fragment;
    CouponRecyclerAdapter couponAdapter;

    @Override
    public void onError(ApiException e){
        super.onError(e);
    }

    @Override
    public void onSuccess(List<CouponInfo> data) throws Throwable{
        fragment.couponList = data;
        couponAdapter.setCoupons(data);
    }
}
