/*
 * Shows a bottom sheet confirming a finished recovery, with the order's refund amount in points.
 * When the user taps the done button, it reports back through the caller's callback.
 */
package com.sylelin.qb.fragment.trending;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylelin.qb.R;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.core.http.entity.BoxOrderModel;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;

import java.math.BigDecimal;

public class RecoveryDoneDialog {
    TextView doneBtn;
    TextView priceTv;

    public RecoveryDoneDialog(Context context) {
    }

    public void show(BaseFragment fragment, BoxOrderModel order, TipCallBack<String> callback) {
        BottomSheet sheet = new BottomSheet(fragment.getContext());
        sheet.setContentView(R.layout.order_recovery_done_view);
        View view = sheet.findViewById(R.id.close_icon);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheet.dismiss();
                sheet.cancel();
            }
        });

        sheet.show();
        sheet.setCanceledOnTouchOutside(false);

        priceTv = sheet.findViewById(R.id.recovery_price_tv);
        // Uses the same figure as the recovery sheet: refund money times 100, truncated, so 0.5
        // shows as 50.
        Integer score = order.getBoxRefundMoney().multiply(BigDecimal.valueOf(100)).intValue();
        priceTv.setText(score.toString());

        doneBtn = sheet.findViewById(R.id.done_button);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the done button calls the callback; the close icon dismisses without
                // notifying. Any Throwable from onSuccess is caught and dropped, so the sheet
                // still closes.
                sheet.dismiss();
                try {
                    callback.onSuccess("");
                } catch (Throwable throwable) {
                }
            }
        });
    }

}
