/*
 * Collects a delivery address for one order and submits the shipment request. initViews creates
 * the OrderListViewModel, then initData reads the order fields from the hosting activity's Intent,
 * finds the views and fills them, and bindListeners attaches click handlers to those views. The
 * address comes from TokenUtils' cached value, which refreshAddress reads at start and each time
 * the hidden state changes. On a successful submit it marks WaitingOrderFragment for reload and
 * pops back to it.
 */
package com.sylelin.qb.fragment.trending.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.AddressInfo;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentShipBinding;
import com.sylelin.qb.fragment.adresss.AddressListFragment;
import com.sylelin.qb.fragment.trending.OrderListViewModel;
import com.sylelin.qb.utils.TokenUtils;
import com.sylelin.qb.utils.XToastUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(name = "ShipFragment")
public class ShipFragment extends BaseFragment<FragmentShipBinding> {

    private RequestManager glideRequests;
    ImageView productPicView;
    TextView productNameView;
    TextView postTimeView;
    TextView freightNumView;
    TextView addressInfoView;
    /**
     * Copies of the Intent extras, all kept as Strings; orderId is parsed only when the shipment
     * is submitted.
     */
    String goodsCover;
    String goodsName;
    String orderTime;
    String price;
    String freightAmount;
    String orderId;
    View addressLayout;
    Button sureRecoveryButton;
    ImageView backButton;
    OrderListViewModel viewModel;

    /**
     * Null until a cached address exists; submitRecovery refuses to send while it is null.
     */
    AddressInfo addressInfo;

    private void bindListeners() {

        backButton.setOnClickListener(this::onBackClick);
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到地址选择页面
                openPage(AddressListFragment.class);
            }
        });
        sureRecoveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRecovery();
            }
        });
    }

    private void initData() {
        // Reads the activity's Intent directly, not fragment arguments, so it relies on
        // ShipActivity's Intent carrying the extras set in WaitingOrderFragment.onOrderAction.
        Intent intent = getActivity().getIntent();
        glideRequests = Glide.with(this);
        String goodsCover = intent.getStringExtra("goods_cover");
        String goodsName = intent.getStringExtra("goods_name");
        String orderTime = intent.getStringExtra("order_time");
        String price = intent.getStringExtra("price");
        String freightAmount = intent.getStringExtra("freightAmount");
        String id = intent.getStringExtra("id");//订单id
        addressLayout = findViewById(R.id.add_address_layout);
        sureRecoveryButton = findViewById(R.id.sure_recovery_btn);
        productPicView = findViewById(R.id.product_pic);
        productNameView = findViewById(R.id.product_name_tv);
        postTimeView = findViewById(R.id.post_time_tv);
        freightNumView = findViewById(R.id.freight_num_tv);
        ImageView addressFlagView = findViewById(R.id.input_hint_icon);
        addressInfoView = findViewById(R.id.my_address_info_tv);
        backButton = findViewById(R.id.btn_back);
        
        this.goodsCover = goodsCover;
        this.goodsName = goodsName;
        this.orderTime = orderTime;
        this.price = price;
        this.freightAmount = freightAmount;
        this.orderId = id;
        glideRequests.load(goodsCover).into(productPicView);
        productNameView.setText(goodsName);
        postTimeView.setText(orderTime);
        // Uses the same split as the order list: a 13dip sign and a 24dip amount. For example,
        // "0.00" gives ￥0.00, with the amount covering indexes 1 to 5.
        String value = "￥" + freightAmount;
        Spannable spannable = new SpannableString(value);
        spannable.setSpan(new AbsoluteSizeSpan(13,true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(24,true), 1, value.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        freightNumView.setText(spannable);
        String totalValue = "￥" + freightAmount + price;
        if(freightAmount.equals("0.00"))
        {
            totalValue = "￥" + price;
        }
        //读取收货地址相关信息
        refreshAddress();
    }

    private void onBackClick(View view) {
        popToBack();
    }

    private void submitRecovery() {
        //地址必须要完整
        if (this.addressInfo == null) {
            XToastUtils.info("请填写收货地址");
            return;
        }
        // orderId is parsed as an int and widened to long, so an id that is not numeric or is
        // outside the int range throws NumberFormatException.
        viewModel.submitShipment(Integer.valueOf(this.orderId).longValue(), this.addressInfo.getId(), new TipCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                XToastUtils.error(e.getMessage());
            }

            @Override
            public void onSuccess(String value) throws Throwable {
                XToastUtils.success("提交成功");
                // WaitingOrderFragment.onResume compares against this value and reloads its list
                // when it matches.
                TokenUtils.setRefreshPage("WaitingOrderFragment");//代表再次进入订单列表需要更新
                //返回之前的界面
                Bundle bundle = new Bundle(200);

                // Pops back to the page named WaitingOrderFragment with a bundle that holds no
                // entries; 200 is only its initial capacity.
                popToBack("WaitingOrderFragment", bundle);

            }
        });
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the name and phone, each followed by two spaces, then province, city, region and
     * detail run together with no separator. With no cached address it shows the fill-in hint and
     * leaves addressInfo null.
     */
    public void refreshAddress() {
        //如果缓存中存在地址则显示，否则显示填写提示
        AddressInfo addressInfo = TokenUtils.getAddress();
        this.addressInfo = addressInfo;
        if (addressInfo != null) {
            addressInfoView.setText(addressInfo.getName()+"  " + addressInfo.getPhoneNumber()+"  "+addressInfo.getProvince() + addressInfo.getCity()+ addressInfo.getRegion() + addressInfo.getDetailAddress());
        } else {
            showEmptyAddress();
        }
    }

    public void showEmptyAddress() {
        addressInfoView.setText("填写收货地址");

    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    @NonNull
    protected FragmentShipBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentShipBinding.inflate(inflater, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs both when the page is hidden and when it is shown again, so a cached address that
        // changed in the meantime appears when this page returns.
        refreshAddress();
    }


    @Override
    protected void initViews() {
        viewModel = new ViewModelProvider(this).get(OrderListViewModel.class);
        // initData must come first, because it finds the views that bindListeners attaches click
        // handlers to.
        initData();
        bindListeners();
    }
}
