/*
 * Filled from JSON for reading, except sale and deleteStatus, which the app can change in place.
 * hitProbability arrives as a string of its own and must be parsed again, apart from the box, into
 * BoxProbability entries.
 */
package com.sylelin.qb.adapter.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * A blind box (/api/box/list, /api/box/{id}, home boxList). hitProbability is a JSON array of BoxProbability.
 */
public class BoxInfo {
    private Long boxId;
    private String name;
    private String pic;
    /**
     * The price is a BigDecimal, so amounts are not rounded the way double values are.
     */
    private BigDecimal price;
    private Integer sale;
    private String subTitle;
    private String description;
    private String remark1;
    private String hitProbability;
    private List<GoodsInfo> productList;
    /**
     * A primitive int, so it is 0 when the server omits it, while the other number fields stay
     * null.
     */
    private int deleteStatus;

    public Long getBoxId() {
        return boxId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Integer getSale() {
        return sale;
    }

    public void setSale(Integer sale) {
        this.sale = sale;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getRemark1() {
        return remark1;
    }

    public String getHitProbability() {
        return hitProbability;
    }

    public List<GoodsInfo> getProductList() {
        return productList;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }
}
