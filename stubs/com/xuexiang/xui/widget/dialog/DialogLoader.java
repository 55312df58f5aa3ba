// Stand-in for XUI's DialogLoader (com.xuexiang:xui, not served): only the members this app calls.
package com.xuexiang.xui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogLoader {
    private static final DialogLoader sInstance = new DialogLoader();

    public static DialogLoader getInstance() {
        return sInstance;
    }

    /**
     * Here a platform AlertDialog; XUI uses its dialog strategy, MaterialDialog by default.
     */
    public Dialog showConfirmDialog(Context context, String content, String submitText, DialogInterface.OnClickListener submitListener,
                                    String cancelText, DialogInterface.OnClickListener cancelListener) {
        return new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(submitText, submitListener)
                .setNegativeButton(cancelText, cancelListener)
                .show();
    }
}
