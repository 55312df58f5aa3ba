/*
 * Creating an instance is the whole call, and the object keeps nothing. The context is used only
 * for its package name in the log line.
 */
package com.sylelin.qb.adapter.umevent;

import android.content.Context;
import android.util.Log;

/**
 * Records one statistics event when created. No analytics service is connected, so the event goes
 * to the log.
 */
public class UmEventStatistics {

    private static final String TAG = "UmEventStatistics";

    public UmEventStatistics(Context context, UmStatisticsEvevtType type) {
        Log.i(TAG, "event " + type.name() + " in " + context.getPackageName());
    }
}
