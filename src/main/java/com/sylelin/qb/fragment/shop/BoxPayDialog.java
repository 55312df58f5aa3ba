/*
 * Builds the purchase sheet for a box: a confirm button priced for the chosen quantity, a single
 * row showing the box as a goods item, and a pay row holding the agreement checkbox and the
 * protocol link. show must run before dismissDialog, since show creates bottomSheet. The checkbox
 * toggles the shared agreed field, and onConfirmClick reads that field to decide whether to pass
 * payType to the listener set through setConfirmListener. Each call to show creates a new sheet
 * and new adapters.
 */
package com.sylelin.qb.fragment.shop;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.base.delegate.SimpleDelegateAdapter;
import com.sylelin.qb.adapter.base.delegate.SingleDelegateAdapter;
import com.sylelin.qb.adapter.base.delegate.XDelegateAdapter;
import com.sylelin.qb.adapter.entity.BoxInfo;
import com.sylelin.qb.adapter.entity.GoodsInfo;
import com.sylelin.qb.utils.Utils;
import com.sylelin.qb.utils.WeixinUtil;
import com.sylelin.qb.utils.XToastUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that confirms the purchase of a box. It reports the chosen pay type to the listener
 * only while the buyer agreement is checked.
 */
public class BoxPayDialog {
    private BottomSheet bottomSheet;
    private Activity activity;
    /**
     * Optional; when it is null, confirming with the agreement checked does nothing.
     */
    private OnConfirmClickListener confirmListener;
    private ImageView alipayCheckButton;
    /**
     * Starts true, so confirm works until the checkbox is tapped; each tap flips it.
     */
    private boolean agreed = true;
    /**
     * 1 = Alipay, the only pay row this sheet shows (alipay_pay_check_btn).
     */
    private int payType = 1;

    public BoxPayDialog(Activity activity) {
        this.activity = activity;
        // Initialised once per dialog instance, at construction rather than in show.
        WeixinUtil.init(activity);
    }

    private void onCancelClick(View v) {
        bottomSheet.cancel();
        bottomSheet.dismiss();
    }

    private void onDismissClick(View v) {
        dismissDialog();
    }

    private void onConfirmClick(View v) {
        // Without agreement the user gets a toast and the listener isn't called.
        if (!agreed) {
            XToastUtils.toast("请勾选同意买家须知");
            return;
        }
        if (confirmListener != null) {
            confirmListener.onConfirm(payType);
        }
    }

    /**
     * bottomSheet is null until show runs; the check avoids dismissing a sheet that is not
     * showing.
     */
    public void dismissDialog() {
        if (bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    public BoxPayDialog setConfirmListener(OnConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * The price text and the item bindings below use the quantity parameter.
     */
    public void show(BoxInfo boxInfo, int quantity) {
        bottomSheet = new BottomSheet(activity);
        bottomSheet.setContentView(R.layout.dialog_box_pay_view);
        bottomSheet.findViewById(R.id.iv_close).setOnClickListener(this::onCancelClick);
        // A view keeps one click listener, so this replaces onCancelClick and a tap on iv_close
        // only calls dismissDialog.
        bottomSheet.findViewById(R.id.iv_close).setOnClickListener(this::onDismissClick);

        TextView confirmButton = bottomSheet.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this::onConfirmClick);

        // Five boxes get the discounted total with the full total struck through after it; any
        // other quantity shows the plain box price.
        if (quantity == 5) {
            // 0.9 * 5 evaluates to 4.5, so the price is multiplied by 4.5 and cut to a whole
            // number. Example: a price of 10 gives ￥45 after the label.
            confirmButton.setText("确认支付￥" + boxInfo.getPrice().multiply(new BigDecimal(0.9 * quantity)).setScale(0, RoundingMode.DOWN));
            // Undiscounted total, price times 5 truncated; a price of 10 gives ￥50.
            String text = "￥" + boxInfo.getPrice().multiply(new BigDecimal(quantity)).setScale(0, RoundingMode.DOWN).toString();
            // The struck-out text goes last, so the spans below cover the final text.length()
            // characters.
            String confirmText = confirmButton.getText().toString().trim() +" "+ text;
            SpannableString spannableString = new SpannableString(confirmText);

            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // Shrinks the old price to 12 dip, tints it semi-transparent white and strikes it
            // through.
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), spannableString.length() - text.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#88FFFFFF")), spannableString.length() - text.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(strikethroughSpan, spannableString.length() - text.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            confirmButton.setText(spannableString);
        } else {
            // Shows the unit price truncated to a whole number; quantity does not change it in
            // this branch. Example: 9.90 shows ￥9.
            confirmButton.setText("确认支付￥" + boxInfo.getPrice().setScale(0, RoundingMode.DOWN));
        }

        bottomSheet.show();

        // 配置RecyclerView
        RecyclerView recyclerView = bottomSheet.findViewById(R.id.recycler_view);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 4);
        // One column, so the box appears as a single full-width row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
        gridLayoutHelper.setPadding(0, 16, 0, 0);
        gridLayoutHelper.setVGap(5);
        gridLayoutHelper.setHGap(0);
        XDelegateAdapter goodsAdapter = new SimpleDelegateAdapter<GoodsInfo>(R.layout.adapter_box_pay_goods_item, gridLayoutHelper) {
            @Override
            protected void bindItem(@NonNull RecyclerViewHolder helper, int position, GoodsInfo item) {
                if (item != null) {
                    helper.image(R.id.iv_goods_image, item.getPic());
                    helper.text(R.id.tv_goods_name, item.getName());
                    helper.text(R.id.tv_goods_subtitle, item.getSubTitle());
                    // intValue drops the fraction, e.g. 19.90 shows 19.
                    helper.text(R.id.tv_goods_price, item.getOriginalPrice().intValue() + "");

                    // Both branches set the discount icon's visibility, so a recycled row never
                    // keeps the other state.
                    if (quantity > 1) {
                        helper.findViewById(R.id.discount_icon).setVisibility(View.VISIBLE);
                        helper.text(R.id.tv_goods_price, item.getOriginalPrice().intValue() + "");
                    } else {
                        helper.findViewById(R.id.discount_icon).setVisibility(View.GONE);
                    }
                }
            }
        };
        // Wraps the box as a GoodsInfo so the goods row layout can show it; the box price becomes
        // the row's original price.
        GoodsInfo goodsInfo = new GoodsInfo();
        goodsInfo.setId(boxInfo.getBoxId());
        goodsInfo.setName(boxInfo.getName());
        goodsInfo.setSubTitle(boxInfo.getSubTitle());
        goodsInfo.setPic(boxInfo.getPic());
        goodsInfo.setOriginalPrice(boxInfo.getPrice());
        List<GoodsInfo> data = new ArrayList<>();
        data.add(goodsInfo);
        // The row list holds only this one item.
        goodsAdapter.replace(data);
        SingleDelegateAdapter alipayAdapter = new SingleDelegateAdapter(R.layout.dialog_box_pay_alipay_item) {
            // Flips agreed and swaps the checkbox image to match.
            private void toggleAgreement(ImageView checkbox, View v) {
                agreed = !agreed;
                if (agreed) {
                    checkbox.setImageResource(R.drawable.blue_checked);
                } else {
                    checkbox.setImageResource(R.drawable.blue_unchecked);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                alipayCheckButton = holder.findViewById(R.id.alipay_pay_check_btn);
                ImageView checkbox = holder.findViewById(R.id.cb_checkbox);
                // The listener is set again on each bind and captures that bind's checkbox view.
                checkbox.setOnClickListener(v -> toggleAgreement(checkbox, v));
                TextView sumTextView = holder.findViewById(R.id.total_price);
                // Uses BigDecimal's own text form, so the price keeps its scale; e.g. a price of
                // 10.00 and quantity 5 give ￥10.00 x 5.
                sumTextView.setText("￥" + boxInfo.getPrice() + " x " + quantity);
                View protocol = holder.findViewById(R.id.tv_protocol);
                protocol.setOnClickListener((View v) -> {
                    // Opens the buyer protocol page using the tapped view's context.
                    Utils.openUrl(v.getContext(), "http://shop.example/protocal/buy_protocol.html");
                });
            }
        };

        // Goods row first, then the pay row.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(goodsAdapter);
        delegateAdapter.addAdapter(alipayAdapter);
        recyclerView.setAdapter(delegateAdapter);
    }



    /**
     * Receives the pay type once the user confirms with the agreement checked.
     */
    public interface OnConfirmClickListener {
        void onConfirm(int payType);
    }
}
