/*
 * Wraps the list field of the server's page object; list is null when the response has no such
 * field.
 */
package com.sylelin.qb.adapter.entity;

import java.util.List;

/**
 * One page of boxes.
 */
public class BoxInfoList {
    private List<BoxInfo> list;

    public List<BoxInfo> getList() {
        return list;
    }
}
