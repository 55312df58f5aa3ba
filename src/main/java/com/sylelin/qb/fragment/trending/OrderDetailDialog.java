package com.sylelin.qb.fragment.trending;

/**
 * This class declares no fields or methods.
 */
public class OrderDetailDialog {
}
