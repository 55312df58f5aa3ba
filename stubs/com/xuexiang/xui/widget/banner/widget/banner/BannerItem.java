// Stand-in for XUI's BannerItem (com.xuexiang:xui, not served): only the members this app calls.
package com.xuexiang.xui.widget.banner.widget.banner;

public class BannerItem {
    public String imgUrl;
    public String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public BannerItem setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public BannerItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
