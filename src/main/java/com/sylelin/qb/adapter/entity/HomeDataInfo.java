/*
 * Groups three lists for one home screen payload (hot goods, boxes and banners); each setter
 * stores the list reference as given, not a copy, and each getter returns it unchanged.
 */
package com.sylelin.qb.adapter.entity;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
public class HomeDataInfo {

    private List<GoodsInfo> hotProductList;
    private List<BoxInfo> boxList;
    private List<BannerInfo> advertiseList;

    public List<BannerInfo> getAdvertiseList() {
        return advertiseList;
    }

    public List<BoxInfo> getBoxList() {
        return boxList;
    }

    public List<GoodsInfo> getHotProductList() {
        return hotProductList;
    }

    public void setAdvertiseList(List<BannerInfo> advertiseList) {
        this.advertiseList = advertiseList;
    }

    public void setBoxList(List<BoxInfo> boxList) {
        this.boxList = boxList;
    }

    public void setHotProductList(List<GoodsInfo> hotProductList) {
        this.hotProductList = hotProductList;
    }
}
