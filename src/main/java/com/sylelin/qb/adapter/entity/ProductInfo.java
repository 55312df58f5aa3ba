/*
 * Holds one product's picture string, mobile detail HTML, two Long ids, integration count, name
 * and price. Every field starts null and the setters store values without checks, so callers must
 * expect null from any getter.
 */
package com.sylelin.qb.adapter.entity;

import java.math.BigDecimal;

public class ProductInfo {

    private String albumPics;
    private String detailMobileHtml;
    private Long id;
    private Integer integration;
    private String name;
    /**
     * BigDecimal keeps the price exact in decimal; for example, 0.1 plus 0.2 gives exactly 0.3
     * rather than a binary approximation.
     */
    private BigDecimal price;
    /**
     * Stored separately from id; nothing in this class links or compares the two.
     */
    private Long productId;

    public String getAlbumPics() {
        return albumPics;
    }

    public String getDetailMobileHtml() {
        return detailMobileHtml;
    }

    public Long getId() {
        return id;
    }

    public Integer getIntegration() {
        return integration;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Long getProductId() {
        return productId;
    }

    public void setAlbumPics(String albumPics) {
        this.albumPics = albumPics;
    }

    public void setDetailMobileHtml(String detailMobileHtml) {
        this.detailMobileHtml = detailMobileHtml;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntegration(Integer integration) {
        this.integration = integration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
}
