/*
 * UmEventStatistics logs each constant's name(), so renaming a constant changes the logged text.
 */
package com.sylelin.qb.adapter.umevent;

/**
 * The statistics events the app records.
 */
public enum UmStatisticsEvevtType {
    ClickBackBtn,
    OpenBackBoxHaveAllGoogsDialog,
    OpenBoxDetailFragment,
    OpenBoxListFragment,
    OpenMainActivity,
    OpenMallActivity,
    OpenMeFragment,
    OpenOrderPostFragment,
    OpenPayView,
    OpenTryFrament,
    PayFail,
    PaySuccess,
    SmsLoginSuccess,
    Try_done
}
