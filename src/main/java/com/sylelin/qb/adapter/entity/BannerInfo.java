/*
 * Read-only JSON data with no setters; a field the server omits stays null.
 */
package com.sylelin.qb.adapter.entity;

/**
 * An advertisement banner (mall advertiseList): picture, target url and name.
 */
public class BannerInfo {
    private String pic;
    private String url;
    private String name;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
