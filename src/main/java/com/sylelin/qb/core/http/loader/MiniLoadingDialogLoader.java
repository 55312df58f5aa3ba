/*
 * Shows and hides a small loading dialog for XHttp2 requests through the IProgressLoader
 * interface. The constructor builds the dialog once, and the same dialog is reused for every show
 * and dismiss. A user cancel reaches the listener given through setOnProgressCancelListener.
 */
package com.sylelin.qb.core.http.loader;

import android.content.Context;
import android.content.DialogInterface;

import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xhttp2.subsciber.impl.OnProgressCancelListener;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

public class MiniLoadingDialogLoader implements IProgressLoader {

    private MiniLoadingDialog dialog;
    private OnProgressCancelListener cancelListener;

    public MiniLoadingDialogLoader(Context context, String msg) {
        dialog = WidgetUtils.getMiniLoadingDialog(context, msg);
    }

    @Override
    public boolean isLoading() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void setOnProgressCancelListener(OnProgressCancelListener listener) {
        this.cancelListener = listener;
    }

    /**
     * True makes the dialog cancelable and attaches the cancel listener that forwards to
     * cancelListener.
     */
    @Override
    public void setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        if (cancel) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // The field is read when the cancel happens, so a listener set by
                    // setOnProgressCancelListener after this call is still used.
                    if (cancelListener != null) {
                        cancelListener.onCancelProgress();
                    }
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // Checking isShowing first makes a second showLoading call do nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Dismisses only a dialog that is showing, so repeated calls, or a call before
        // showLoading, do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
