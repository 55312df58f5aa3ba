/*
 * Read-only JSON data: there are no setters, and a field the server omits stays null.
 */
package com.sylelin.qb.adapter.entity;

/**
 * A mall subject (category) whose products GridItemFragment lists.
 */
public class SubjectInfo {
    private Long id;
    private String title;
    private String pic;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }
}
