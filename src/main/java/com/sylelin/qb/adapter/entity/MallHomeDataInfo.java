/*
 * Carries the mall home payload: hot goods, banners, subjects and one Integer multiple. Each
 * getter returns exactly what its setter last stored, or the field's starting value if it was
 * never set.
 */
package com.sylelin.qb.adapter.entity;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MallHomeDataInfo {

    private List<GoodsInfo> hotProductList;
    private List<BannerInfo> advertiseList;
    private List<SubjectInfo> subjectList;
    /**
     * Starts at 300, so a fresh object reports 300 until the setter runs; passing null to the
     * setter replaces the default with null.
     */
    private Integer integrationMultiple = 300;

    public List<BannerInfo> getAdvertiseList() {
        return advertiseList;
    }

    public List<GoodsInfo> getHotProductList() {
        return hotProductList;
    }

    public Integer getIntegrationMultiple() {
        return integrationMultiple;
    }

    public List<SubjectInfo> getSubjectList() {
        return subjectList;
    }

    public void setAdvertiseList(List<BannerInfo> advertiseList) {
        this.advertiseList = advertiseList;
    }

    public void setHotProductList(List<GoodsInfo> hotProductList) {
        this.hotProductList = hotProductList;
    }

    public void setIntegrationMultiple(Integer integrationMultiple) {
        this.integrationMultiple = integrationMultiple;
    }

    public void setSubjectList(List<SubjectInfo> subjectList) {
        this.subjectList = subjectList;
    }
}
