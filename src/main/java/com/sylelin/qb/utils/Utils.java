package com.sylelin.qb.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class Utils {

    private Utils() {
    }

    /**
     * Opens the web page in the browser.
     */
    public static void openUrl(Context context, String url) {
        // NEW_TASK lets this start from a context that is not an activity. With no app to handle
        // the URL, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
