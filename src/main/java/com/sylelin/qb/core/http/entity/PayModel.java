/*
 * Carries the inputs of a payment request: a box or product id, price, quantity, total, an
 * optional coupon, an integration count and a pay type. It only stores and returns values.
 */
package com.sylelin.qb.core.http.entity;

import java.math.BigDecimal;

public class PayModel {

    private Long boxId;

    private Long productId;

    private BigDecimal price;

    /**
     * Primitive int, so it defaults to 0 and can never be null, unlike the boxed fields around it.
     */
    private int productType;

    private Integer quantity;

    /**
     * Never computed from price and quantity; with a price of 9.90 and a quantity of 3, total
     * stays null until setTotal is called.
     */
    private BigDecimal total;

    private Long couponId;

    /**
     * Primitive int: it reads 0 when never set, where a boxed field would read null.
     */
    private int integration;

    private Integer payType;

    public Long getBoxId() {
        return boxId;
    }

    public Long getCouponId() {
        return couponId;
    }

    public int getIntegration() {
        return integration;
    }

    public Integer getPayType() {
        return payType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Long getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setBoxId(Long boxId) {
        this.boxId = boxId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public void setIntegration(int integration) {
        this.integration = integration;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }
}
