/*
 * A write-only body: only setters exist, and Gson writes the fields by name, so concat reaches the
 * server under that spelling. Fields that are never set stay null, and a default Gson leaves those
 * out.
 */
package com.sylelin.qb.core.http.entity;

/**
 * Body of createFeedback: the chosen tag index, contact phone, text and name.
 */
public class FeedbackModel {
    private Integer type;
    private String concat;
    private String content;
    private String name;

    public void setType(Integer type) {
        this.type = type;
    }

    public void setConcat(String concat) {
        this.concat = concat;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }
}
