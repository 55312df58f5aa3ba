/*
 * The fields are filled only by JSON decoding; there are no accessors.
 */
package com.sylelin.qb.core.http.entity;

/**
 * A tip of getTips (no caller reads one yet).
 */
public class TipInfo {
    private String title;
    private String content;
}
