/*
 * One shape serves three kinds of product, so any field may be missing: reference fields stay null
 * and level becomes 0. id and productId are separate fields, and which one is filled depends on
 * the response.
 */
package com.sylelin.qb.adapter.entity;

import java.math.BigDecimal;

/**
 * A product: a box's product, a mall product or a hot product. level is 1..5 (legendary..normal).
 */
public class GoodsInfo {
    private Long id;
    private Long productId;
    private String name;
    private String pic;
    /**
     * Money values are BigDecimal for exact decimals; compare them with compareTo, because equals
     * also compares the scale.
     */
    private BigDecimal price;
    private BigDecimal originalPrice;
    private int level;
    private Integer sale;
    private String subTitle;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getLevel() {
        return level;
    }

    public Integer getSale() {
        return sale;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
