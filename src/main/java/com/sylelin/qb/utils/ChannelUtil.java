/*
 * Reads the APK channel with WalleChannelReader. Returns an empty string for a null context, and
 * the empty default argument also covers the case where no channel is found.
 */
package com.sylelin.qb.utils;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;

public class ChannelUtil {

    public static String getChannel(Context context) {
        if (context == null) {
            return "";
        }
        return WalleChannelReader.getChannel(context, "");
    }

}
