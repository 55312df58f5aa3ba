/*
 * Shows one product, whose id comes from the fragment arguments, and lets the user either pay for
 * it or exchange points for it. initViews sets up a vlayout list with a banner row and a detail
 * row, posts loadProductDetail until after the first layout, and starts refreshUserIntegration.
 * The product callback fills the banner, the HTML detail, the name, the price and the points cost
 * needIntegration; the user callback sets availableIntegration. onClick sends the buy button to
 * WXPayEntryActivity and the exchange button to a confirm dialog. That dialog opens only when
 * availableIntegration covers needIntegration, and a successful exchange reloads the balance.
 */
package com.sylelin.qb.fragment.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.banner.ProductDetailBannerAdapter;
import com.sylelin.qb.adapter.base.delegate.SingleDelegateAdapter;
import com.sylelin.qb.adapter.entity.ProductInfo;
import com.sylelin.qb.adapter.entity.UserBean;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentProductDetailBinding;
import com.sylelin.qb.provider.HomeDataProvider;
import com.sylelin.qb.provider.MallDataProvider;
import com.sylelin.qb.utils.ClickUtil;
import com.sylelin.qb.utils.TokenUtils;
import com.sylelin.qb.utils.XToastUtils;
import com.sylelin.qb.wxapi.WXPayEntryActivity;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.dialog.DialogLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Page(name = "产品详情", anim = CoreAnim.none)
public class ProductDetailFragment extends BaseFragment<FragmentProductDetailBinding> implements View.OnClickListener  {

    /**
     * Null until loaded; onClick ignores both buttons while it is null.
     */
    private ProductInfo product;
    WebView webView;
    BannerLayout bannerLayout;
    private ProductDetailBannerAdapter bannerAdapter;
    TextView nameText;
    TextView priceText;
    TextView pointsText;

    UserBean user;
    /**
     * Both start at 0. needIntegration stays 0 until the product loads, but onClick blocks the
     * exchange button until then.
     */
    int availableIntegration = 0;
    int needIntegration = 0;


    private void buyNow() {
        startPayActivity(1);
    }

    /**
     * Sends only the product id and the points cost. On success the balance is fetched again, so
     * myPoints shows the server's new value.
     */
    private void exchangeProduct() {
        ProductInfo productInfo = new ProductInfo();
        productInfo.setProductId(product.getId());
        productInfo.setIntegration(needIntegration);

        MallDataProvider.uploadProduct(productInfo, new TipCallBack<String>() {
            @Override
            public void onSuccess(String info) throws Throwable {
                XToastUtils.success("兑换成功,请到盒柜提货");
                refreshUserIntegration();

            }
        });
    }

    private void showExchangeDialog() {
        // For example, 120 available against 200 needed shows the warning for 3000 ms and opens no
        // dialog.
        if(availableIntegration < needIntegration) {
            XToastUtils.warning("趣豆不足，请选择立即支付",3000);
            return;
        }
        // Confirming runs the exchange and then dismisses the dialog; cancelling only dismisses
        // it.
        DialogLoader.getInstance()
                .showConfirmDialog(getContext(), "本次兑换将消耗您" + needIntegration + "趣豆，确定兑换吗？", "确定", (di, which) -> onExchangeConfirmed(di,which), "取消", (dialog, which) -> dialog.dismiss());
    }

    private void onExchangeConfirmed(DialogInterface di, int which) {
        exchangeProduct();
        di.dismiss();
    }



    private void refreshUserIntegration() {
        HomeDataProvider.loadUser(new TipCallBack<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) throws Throwable {
                user = userBean;
                // A missing locked amount is counted as 0.
                if(user.getLockIntegration() == null) {
                    user.setLockIntegration(0);
                }
                // The available balance is the total minus the locked amount, floored at 0. A
                // total of 500 with 120 locked gives 380; 100 with 150 locked gives -50, which is
                // shown as 0.
                availableIntegration = user.getIntegration()-user.getLockIntegration();
                if(availableIntegration < 0) {
                    availableIntegration = 0;
                }
                ProductDetailFragment.this.binding.myPoints.setText("我的趣豆:"+availableIntegration);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ignores clicks that ClickUtil rejects as too frequent, and both buttons until the product
        // has loaded.
        if (!ClickUtil.isClickAllowed() || product == null) {
            return;
        }
        // Picks the action by view id; any other id is ignored.
        switch (view.getId()) {
            case R.id.buy_now_btn:
                buyNow();
                break;
            case R.id.exchange_btn:
                showExchangeDialog();

                break;
            default:
                break;
        }
    }

    private void startPayActivity(int buyNum) {

        Intent intent = new Intent(ProductDetailFragment.this.getActivity(), WXPayEntryActivity.class);
        // Pays for a single product: buy_num 1 from buyNow, productType 2, and the product as
        // JSON.
        intent.putExtra("buy_num",buyNum);
        intent.putExtra("productType",2);
        intent.putExtra("productInfo", toJson(product));

        startActivity(intent);

    }

    private void loadProductDetail() {
        // productId is 0 when the arguments lack it.
        HomeDataProvider.loadProduct(getArguments().getLong("productId", 0), new TipCallBack<ProductInfo>() {
            @Override
            public void onSuccess(ProductInfo info) throws Throwable {
                product = info;
                // The pictures are a comma-separated list of addresses, each becoming one banner
                // item. When the list is null, the adapter is attached without being filled.
                if(product.getAlbumPics() !=null) {
                    String[] pictures = product.getAlbumPics().split(",");
                    List<BannerItem> bannerItems = new ArrayList<>();
                    for (String picture : pictures) {
                        BannerItem bannerItem = new BannerItem();
                        bannerItem.setImgUrl(picture);
                        bannerItems.add(bannerItem);
                    }
                    bannerAdapter.refresh(bannerItems);

                }

                // Attached in both cases, after any refresh.
                bannerLayout.setAdapter(bannerAdapter);

                //设置HTML数据
                String content = product.getDetailMobileHtml().replace("<img", "<img style='max-width:100%;height:auto'");
                // Loaded as UTF-8 HTML with no base URL.
                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

                // The points cost is the price times TokenUtils' multiple, with the fraction
                // dropped by intValue. With a multiple of 10, 12.50 gives 125 and 9.99 gives 99.9,
                // shown as 99.
                needIntegration = product.getPrice().multiply(new BigDecimal(TokenUtils.getIntegrationMultiple())).intValue();
                // The newline puts the cost above the label.
                binding.exchangeBtn.setText(needIntegration+"\n趣豆兑换");
                nameText.setText("" + product.getName());
                priceText.setText("价格: ￥" + product.getPrice());
                pointsText.setText("趣豆: "+needIntegration);

            }
        });


    }

    @Override
    protected void initViews() {


        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this.getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        SingleDelegateAdapter topAdapter = new SingleDelegateAdapter(R.layout.adapter_product_top_item) {


            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                 // The banner view is kept for the product callback, which attaches the adapter to
                 // it.
                 bannerLayout = holder.findViewById(R.id.banner);
            }
        };

        SingleDelegateAdapter detailAdapter = new SingleDelegateAdapter(R.layout.adapter_product_detail_item) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                // The detail row's views are kept; the product callback fills them, which is why
                // the load is posted until after layout.
                webView = holder.findViewById(R.id.web_view);
                nameText = holder.findViewById(R.id.product_name);
                priceText = holder.findViewById(R.id.product_price);
                pointsText = holder.findViewById(R.id.product_need_points);
            }
        };



        DelegateAdapter adapter = new DelegateAdapter(layoutManager);
        adapter.addAdapter(topAdapter);
        adapter.addAdapter(detailAdapter);
        binding.recyclerView.setAdapter(adapter);
        // Created before loadProductDetail, whose callback fills and attaches it. The load starts
        // after the list's first layout, whose rows set the views the callback fills.
        bannerAdapter = new ProductDetailBannerAdapter();

        binding.recyclerView.post(this::loadProductDetail);
        // Not posted, because its callback writes only to binding.myPoints, which belongs to the
        // fragment layout rather than to a list row.
        refreshUserIntegration();
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView frees its resources; the field is set to null so later code finds
        // it gone.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        bannerLayout = null;

        // The adapter is created in initViews and cleared here.
        bannerAdapter.clear();
    }

    @Override
    protected void initListeners() {
        binding.ivBack.setOnClickListener(view -> onBackClick(view));

        // Both buttons share onClick, which tells them apart by id.
        binding.exchangeBtn.setOnClickListener(this);
        binding.buyNowBtn.setOnClickListener(this);

    }

    private void onBackClick(View view) {
        popToBack();
    }

    @NonNull
    @NotNull
    @Override
    protected FragmentProductDetailBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentProductDetailBinding.inflate(inflater,viewGroup,false);
    }
}
