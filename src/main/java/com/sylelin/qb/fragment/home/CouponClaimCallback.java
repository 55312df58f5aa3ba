/*
 * On a successful claim, shows a success toast, records the reward as claimed in TokenUtils, sets
 * status 1 on the coupon at couponIndex in the fragment's couponList, and refreshes the adapter
 * from that list.
 */
package com.sylelin.qb.fragment.home;

import com.sylelin.qb.adapter.home.CouponRecyclerAdapter;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.utils.TokenUtils;
import com.sylelin.qb.utils.XToastUtils;

class CouponClaimCallback extends TipCallBack<String> {
    BoxListFragment fragment;
    int couponIndex;
    CouponRecyclerAdapter couponAdapter;
    @Override
    public void onSuccess(String code) throws Throwable{
        XToastUtils.success("领取成功");
        TokenUtils.setRewardClaimed(true);
        fragment.couponList.get(couponIndex).setStatus(1);
        couponAdapter.setCoupons(fragment.couponList);
    }
}
