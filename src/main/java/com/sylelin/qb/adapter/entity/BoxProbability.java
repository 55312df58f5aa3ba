/*
 * probability stays the string that was sent; level is 0 when it is missing.
 */
package com.sylelin.qb.adapter.entity;

/**
 * One entry of BoxInfo.hitProbability: the chance (in percent) to draw a product of a level.
 */
public class BoxProbability {
    private int level;
    private String probability;

    public int getLevel() {
        return level;
    }

    public String getProbability() {
        return probability;
    }
}
