package com.sylelin.qb.widget.banner.widget.banner;

/**
 * One picture of the product detail banner (own copy of XUI's BannerItem: the image url only).
 */
public class BannerItem {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
