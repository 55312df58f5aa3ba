/*
 * Shows a choice between two payment options and a pay button. initViews reads goodsId and isFive
 * from the "param" argument map. initListeners routes clicks on the three bound views to onClick.
 * There, a check button records selectedPayMethod, swaps the check icons and enables the pay
 * button. The pay button dispatches on that value, and both payment paths open TryFragment with
 * goodsId and isFive.
 */
package com.sylelin.qb.fragment.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sylelin.qb.R;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.databinding.FragmentPayBinding;
import com.sylelin.qb.fragment.shop.TryFragment;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.HashMap;
import java.util.Map;

@Page
public class PayFragment extends BaseFragment<FragmentPayBinding> implements View.OnClickListener {

    private int selectedPayMethod = 0; // 0: 未选择, 1: 支付宝，2：微信支付

    /**
     * Keeps 30 only when no "param" argument exists. Otherwise it is overwritten by the map's
     * goodsId, which may be null.
     */
    private Long goodsId = 30L;
    /**
     * Stays false unless the param map has an isFive key. A null value under that key sets it to
     * null.
     */
    private Boolean isFive = false;

    private void payWithAlipay() {
        openTryFragment();
    }

    /**
     * Returns null, so no TitleBar is supplied to BaseFragment.
     */
    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    /**
     * getArguments() must be non-null; without a "param" entry it shows a toast and calls popToBack().
     */
    private void parseArguments() {
        // popToBack() does not end this method. The else branch is simply skipped, so the fields
        // keep their defaults.
        if (!getArguments().containsKey("param")) {
            ToastUtils.toast("参数错误");
            popToBack();
        } else {
            Map<String, Object> map = (Map<String, Object>) getArguments().get("param");
            // The value must be a Long. An Integer stored under goodsId would throw
            // ClassCastException.
            goodsId = (Long) map.get("goodsId");
            // A missing goodsId returns early, leaving goodsId null and isFive unchanged.
            if(goodsId == null){
                return;
            }
            if (map.containsKey("isFive")) {
                isFive = (Boolean) map.get("isFive");
            }
            if (map.containsKey("price")) {
                String price = (String)map.get("price");
            }
        }
    }

    /**
     * Any nonzero value other than 1 takes the second branch.
     */
    private void onPayButtonClick() {
        if (selectedPayMethod == 0) {
            ToastUtils.toast("请选择支付方式");
        } else if (selectedPayMethod == 1) {
            payWithAlipay();
        } else {
            payWithWechat();
        }

    }

    private void openTryFragment () {
        Map<String,Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("isFive", isFive);
        // Passes both fields in a new map under the argument key "map".
        openPage(TryFragment.class, "map", map);
    }

    private void payWithWechat() {
        openTryFragment();
    }

    @NonNull
    @Override
    protected FragmentPayBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentPayBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alipay_pay_check_btn:
                // Either check button enables payment, so selectedPayMethod is never 0 after a
                // selection.
                binding.payBtn.setEnabled(true);
                selectedPayMethod = 1;
                // Sets one icon checked and the other unchecked, so only one method ever appears
                // selected.
                binding.alipayPayCheckBtn.setImageResource(R.drawable.icon_checked);
                binding.wechatPayCheckBtn.setImageResource(R.drawable.icon_uncheck);
                break;
            case R.id.wechat_pay_check_btn:
                binding.payBtn.setEnabled(true);
                binding.alipayPayCheckBtn.setImageResource(R.drawable.icon_uncheck);
                binding.wechatPayCheckBtn.setImageResource(R.drawable.icon_checked);
                selectedPayMethod = 2;
                break;
            case R.id.pay_btn:
                onPayButtonClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        binding.alipayPayCheckBtn.setOnClickListener(this);
        binding.wechatPayCheckBtn.setOnClickListener(this);
        binding.payBtn.setOnClickListener(this);
    }

    /**
     * Arguments are parsed here, so goodsId and isFive are set before any click can read them.
     */
    @Override
    protected void initViews() {
        parseArguments();
    }
}
