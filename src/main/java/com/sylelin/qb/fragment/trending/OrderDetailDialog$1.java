package com.sylelin.qb.fragment.trending;

import android.view.View;

import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;

/**
 * Closes the sheet. bottomSheet is not assigned here and must be set before the first click.
 */
class OrderDetailDialog$1 implements View.OnClickListener {
    BottomSheet bottomSheet;

    @Override
    public void onClick(View view) {
        bottomSheet.dismiss();
        bottomSheet.cancel();
    }
}
