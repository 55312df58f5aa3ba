/*
 * Dialog for buying boxes of one BoxInfo, offering a count stepper with its own price button plus
 * two buttons for fixed counts of five and ten. Every buy button first requires the protocol
 * checkbox, whose state is saved in TokenUtils on each change and restored when the dialog is
 * created. A buy reports only the count to the OnClickListener, which must be set through
 * setClickListener before any buy button is pressed. Each price is the box price times the count,
 * rounded half up to whole units.
 */
package com.sylelin.qb.fragment.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.BoxInfo;
import com.sylelin.qb.utils.TokenUtils;
import com.sylelin.qb.utils.Utils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BuyDialog extends Dialog implements View.OnClickListener {
    TextView buyOneButton;
    TextView buyFiveButton;
    TextView buyTenButton;
    private CheckBox protocolCheckBox;
    private EditText numberEdit;
    /**
     * Starts from the number shown in the edit field. The minus and plus buttons, and a typed count
     * taken by the first button, keep it within 1..99.
     */
    int buyCount = 1;
    BoxInfo box;
    private BuyDialog.OnClickListener clickListener;


    public BuyDialog(Context context, BoxInfo box) {
        super(context, R.style.DialogTheme);
        this.box = box;
    }

    /**
     * Only the first button's price follows buyCount; for example, 9.5 × 3 = 28.5 shows as 29. The
     * five and ten prices are fixed in onCreate.
     */
    private void updatePriceText() {
        buyOneButton.setText("一键入魂" + box.getPrice().multiply(new BigDecimal(buyCount)).setScale(0,RoundingMode.HALF_UP).toString() + "元");
    }

    /**
     * The clicked view is ignored; any call simply dismisses the dialog.
     */
    private void closeDialog(View view) {
        dismiss();
    }

    public void setClickListener(BuyDialog.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Agreement is checked before the switch, so no button reaches onBuy unless the box is
        // ticked.
        if (!protocolCheckBox.isChecked()) {
            ToastUtils.toast("请先同意购买协议");
            return;
        }
        switch (view.getId()) {
            case R.id.buy_one_btn:
                // The first button buys the typed count when it is a whole number within 1..99, as
                // the stepper keeps it; otherwise the field shows the current count again.
                String typed = numberEdit.getText().toString();
                if (!typed.matches("0*[1-9][0-9]?")) {
                    numberEdit.setText(buyCount + "");
                    return;
                }
                // Leading zeros pass the pattern and are dropped here, so "007" buys 7, while "0"
                // and "100" fail the pattern instead.
                buyCount = Integer.valueOf(typed);
                updatePriceText();
                this.clickListener.onBuy(buyCount);
                break;
            case R.id.buy_five_btn:
                buyCount = 5;
                this.clickListener.onBuy(buyCount);
                break;
            case R.id.buy_teen_btn:
                buyCount = 10;
                this.clickListener.onBuy(buyCount);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_buy, null);
        setContentView(contentView);

        buyOneButton = contentView.findViewById(R.id.buy_one_btn);
        buyFiveButton = contentView.findViewById(R.id.buy_five_btn);
        buyTenButton = contentView.findViewById(R.id.buy_teen_btn);

        contentView.findViewById(R.id.buy_protocol_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openUrl(getContext(), "http://boxshop.example/protocal/buy_protocol.html");
            }
        });
        ImageView closeBtn = contentView.findViewById(R.id.close_btn);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) closeBtn.getLayoutParams();
        // The margin is set as 20 raw pixels, not scaled by screen density.
        layoutParams.topMargin = 20;
        closeBtn.setLayoutParams(layoutParams);

        closeBtn.setOnClickListener(view->closeDialog(view));
        protocolCheckBox = contentView.findViewById(R.id.check_box);
        // The listener is attached before the saved state is applied, so restoring that state may
        // also write the same value back through setProtocolAccepted.
        protocolCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                TokenUtils.setProtocolAccepted(checked);
            }
        });

        if (TokenUtils.isProtocolAccepted()) {
            protocolCheckBox.setChecked(true);
        } else {
            protocolCheckBox.setChecked(false);
        }

        numberEdit= contentView.findViewById(R.id.buy_num);
        // The starting count is read from the field's text as inflated from the layout.
        buyCount = Integer.valueOf(numberEdit.getText().toString());
        TextView minusBtn = contentView.findViewById(R.id.minus_btn);
        minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus stops at 1 and plus stops at 99; each step updates the field and the first
                // button's price.
                if (buyCount <= 1) {
                    return;
                }
                buyCount--;
                numberEdit.setText(buyCount + "");
                updatePriceText();
            }
        });

        TextView plusBtn = contentView.findViewById(R.id.plus_btn);
        plusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buyCount >= 99) {
                    return;
                }
                buyCount++;
                numberEdit.setText(buyCount + "");
                updatePriceText();
            }
        });
        // The asset font is applied to all three buy buttons.
        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "font.ttf");
        buyOneButton.setTypeface(typeFace);
        buyOneButton.setOnClickListener(this);
        buyFiveButton.setTypeface(typeFace);
        buyFiveButton.setOnClickListener(this);
        buyTenButton.setTypeface(typeFace);
        buyTenButton.setOnClickListener(this);

        // Initial labels: the first is priced at buyCount, the other two at fixed counts of 5 and
        // 10.
        buyOneButton.setText("一键入魂" + box.getPrice().multiply(new BigDecimal(buyCount)).setScale(0,RoundingMode.HALF_UP) + "元");
        buyFiveButton.setText("畅快五连" + box.getPrice().multiply(new BigDecimal("5")).setScale(0,RoundingMode.HALF_UP)  + "元");
        buyTenButton.setText("霸气十连" + box.getPrice().multiply(new BigDecimal("10")).setScale(0,RoundingMode.HALF_UP) + "元");
    }
    /**
     * Callback the caller supplies to act on a purchase. It receives only the count, because the
     * caller already holds the box.
     */
    interface OnClickListener {
        void onBuy(int buyCount);
    }
}
