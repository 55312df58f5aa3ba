/*
 * Abstract class with no members, so it carries no state or behaviour of its own.
 */
package com.sylelin.qb.adapter.base;

public abstract class ItemCell {
}
