/*
 * Shows one box's detail screen as a single scrolling list built from three delegate sections: a
 * header with the box picture, price, open button and a mode checkbox, a row of per-level hit
 * probabilities, and a one-column list of goods. initViews sets up the layout manager and then
 * calls loadBoxDetail. Only when that request succeeds are the sections built and attached, and
 * the first goods come from the box response itself. Pull-to-refresh reloads everything, while
 * load-more fetches further goods pages into the same goods adapter; both share the page and
 * noMoreData fields. The open action either goes to the try page in free mode or shows a buy
 * dialog that starts the payment activity with the box as JSON.
 */
package com.sylelin.qb.fragment.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.base.delegate.SimpleDelegateAdapter;
import com.sylelin.qb.adapter.base.delegate.SingleDelegateAdapter;
import com.sylelin.qb.adapter.entity.BoxInfo;
import com.sylelin.qb.adapter.entity.BoxProbability;
import com.sylelin.qb.adapter.entity.GoodsInfo;
import com.sylelin.qb.adapter.umevent.UmEventStatistics;
import com.sylelin.qb.adapter.umevent.UmStatisticsEvevtType;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentBoxDetailBinding;
import com.sylelin.qb.fragment.shop.TryFragment;
import com.sylelin.qb.provider.HomeDataProvider;
import com.sylelin.qb.utils.ClickUtil;
import com.sylelin.qb.utils.Utils;
import com.sylelin.qb.utils.XToastUtils;
import com.sylelin.qb.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xpage.utils.GsonUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Page(anim = CoreAnim.none)
public class BoxDetailFragment extends BaseFragment<FragmentBoxDetailBinding> implements View.OnClickListener {
    /**
     * Created in initViews and handed to the DelegateAdapter in the load callback, so initViews
     * must run before any detail response is handled.
     */
    VirtualLayoutManager virtualLayoutManager;
    /**
     * Set on each successful detail load; the header, the probability section and the buy dialog
     * all read this field rather than a captured copy, so they show the most recent response.
     */
    private BoxInfo boxInfo;
    /**
     * Re-read from the "boxId" argument on every detail load, defaulting to 0 when absent;
     * loadMoreGoods reuses it for paging.
     */
    private Long boxId;
    /**
     * Replaced by a new adapter on every successful detail load, and load-more appends to
     * whichever adapter is current; it stays null until the first load succeeds.
     */
    private SimpleDelegateAdapter goodsAdapter;
    /**
     * Last goods page held in the list; 1 stands for the goods delivered with the box detail.
     */
    private int page = 1;
    private boolean noMoreData = false;
    /**
     * Written only by the header checkbox handler (checked gives false, unchecked gives true) and
     * read by handleOpenBox.
     */
    boolean isFreeMode = false;

    @NonNull
    @NotNull
    @Override
    protected FragmentBoxDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBoxDetailBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initViews() {
        new UmEventStatistics(getContext(), UmStatisticsEvevtType.OpenBoxDetailFragment);

        virtualLayoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(virtualLayoutManager);
        // A private pool for this list in which view type 0 may keep up to 10 recycled holders.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        // Runs after the layout manager is set, because the success callback builds its
        // DelegateAdapter from that manager.
        loadBoxDetail();
    }

    private void openProductDetail(GoodsInfo goods) {
        openPage(ProductDetailFragment.class, "productId", goods.getProductId());
    }

    private void handleOpenBox(int count) {
        // Free mode goes to the try page; otherwise the quantity is chosen in the buy dialog and
        // reaches onBuy.
        if (isFreeMode) {
            openPage(TryFragment.class);
        } else {
            showBuyDialog();
        }
    }

    private void openUserProtocol() {
        Utils.openUrl(getContext(), "http://service.example/protocal/user_protocol.html");
    }

    private void refreshBoxDetail(RefreshLayout refreshLayout) {
        // Fetches the detail again and rebuilds all three sections; paging starts again after it.
        page = 1;
        noMoreData = false;
        loadBoxDetail(); // 刷新盲盒
        refreshLayout.finishRefresh();
    }

    private void loadMoreGoods(RefreshLayout refreshLayout) {
        // Once an empty page arrives, every later pull ends here without a request. Page starts
        // at 1, so the first load-more asks for page 2; the first goods come from the box detail.
        if (noMoreData) {
            refreshLayout.finishLoadMore();
            return;
        }
        page++;
        HomeDataProvider.loadGoodsList(boxId, page, new TipCallBack<List<GoodsInfo>>() {
            @Override
            public void onSuccess(List<GoodsInfo> t) throws Throwable {
                refreshLayout.finishLoadMore();
                if (t.isEmpty()) {
                    noMoreData = true;
                    XToastUtils.toast("全部数据已加载完毕");
                } else {
                    goodsAdapter.append(t);
                }
            }

            @Override
            public void onError(ApiException e) {
                // The failed page is asked for again on the next pull.
                page--;
                refreshLayout.finishLoadMore();
                super.onError(e);
            }
        });
    }

    /**
     * 盲盒飞舞动画
     */
    private void startFloatAnimation(View view) {
        // Moves the view from its place to 50 px above it over 1000 ms, then back in reverse,
        // repeating without end, so the picture bobs up and down; every header bind starts it
        // again.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -50);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    private void showBuyDialog() {
      // Built from the current boxInfo; touching outside does not close it, so the user must use
      // the dialog's own controls.
      BuyDialog dialog = new BuyDialog(getContext(), boxInfo);
      dialog.setCanceledOnTouchOutside(false);
      dialog.setClickListener(new BuyDialog.OnClickListener() {
          @Override
          public void onBuy(int num) {
              // The payment activity gets the chosen count, product type 1 and the whole box
              // serialized to JSON under "boxInfo".
              Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);
              intent.putExtra("buy_num", num);
              intent.putExtra("productType", 1);
              intent.putExtra("boxInfo", toJson(boxInfo));
              startActivity(intent);
          }
      });
      dialog.show();
    }

    public void loadBoxDetail() {
        // Read on every call, so a refresh asks again for the same box the page was opened with.
        boxId = getArguments().getLong("boxId", 0L);
        HomeDataProvider.loadBoxInfo(boxId, new TipCallBack<BoxInfo>() {
            @Override
            public void onSuccess(BoxInfo t) throws Throwable {
                // Stored before the adapters are built, because their bind methods read the field
                // at bind time.
                boxInfo = t;
                // 1. 头部布局
                SingleDelegateAdapter headAdapter = new SingleDelegateAdapter(R.layout.adapter_box_detail_head_item) {
                    private void onBackClick(View v) { popToBack(); }
                  private void onQuestionClick(View v) {
                      openUserProtocol();
                  }
                  private void onOpenBoxClick(View v) {
                      handleOpenBox(1);
                  }
                  // Checked means paid mode with the open animation; unchecked means free mode
                  // with the free animation, and the flag is updated together with the image.
                  private void updateBoxImage(ImageView imageView, CompoundButton buttonView, boolean isChecked) {
                      if (isChecked) {
                          isFreeMode = false;
                          Glide.with(getActivity())
                                  .load(R.drawable.open_gif)
                                  .into(imageView);
                      } else {
                          isFreeMode = true;
                          Glide.with(getActivity())
                                  .load(R.drawable.free_gif)
                                  .into(imageView);
                      }
                  }
                  @Override
                    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                        holder.findViewById(R.id.back_btn).setOnClickListener(this::onBackClick);
                        holder.findViewById(R.id.question_text).setOnClickListener(this::onQuestionClick);
                        ImageView boxPic = holder.findViewById(R.id.box_image);
                        Glide.with(getActivity()).load(boxInfo.getPic()).into(boxPic);
                        startFloatAnimation(boxPic);
                        // The price label is the checkbox's own text, so the price and the mode
                        // toggle are one view.
                        holder.text(R.id.iv_checkbox, "￥" + boxInfo.getPrice() + "元/个");
                        holder.click(R.id.open_box_btn, this::onOpenBoxClick);
                        ImageView openBoxButton = holder.findViewById(R.id.open_box_btn);
                        // Starts with the open animation; the sync call below switches it to the
                        // free one if the checkbox is unchecked.
                        Glide.with(getActivity()).load(R.drawable.open_gif).into(openBoxButton);
                        CheckBox iVCheckBox = holder.findViewById(R.id.iv_checkbox);
                        iVCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            updateBoxImage(openBoxButton, buttonView, isChecked);
                        });
                        // A rebound or refreshed header takes the mode its checkbox shows.
                        updateBoxImage(openBoxButton, iVCheckBox, iVCheckBox.isChecked());
                    }
                };

                // 2. 概率布局
                SingleDelegateAdapter rateAdapter = new SingleDelegateAdapter(R.layout.adapter_box_detail_rate_item) {
                    @Override
                    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                        // hitProbability is a JSON string parsed again on each bind; for example
                        // an entry with level 2 and probability 30 shows "30%" in the second level
                        // text, while levels outside 1 to 5 are skipped and a level missing from
                        // the list keeps the layout's text.
                        List<BoxProbability> probabilityList = GsonUtils.fromJson(boxInfo.getHitProbability(), new TypeToken<List<BoxProbability>>() {
                        }.getType());
                        for (BoxProbability boxProbability : probabilityList) {
                            if (boxProbability.getLevel() == 1) {
                                holder.text(R.id.level_text_1, boxProbability.getProbability() + "%");
                            } else if (boxProbability.getLevel() == 2) {
                                holder.text(R.id.level_text_2, boxProbability.getProbability() + "%");
                            } else if (boxProbability.getLevel() == 3) {
                                holder.text(R.id.level_text_3, boxProbability.getProbability() + "%");
                            } else if (boxProbability.getLevel() == 4) {
                                holder.text(R.id.level_text_4, boxProbability.getProbability() + "%");
                            } else if (boxProbability.getLevel() == 5) {
                                holder.text(R.id.level_text_5, boxProbability.getProbability() + "%");
                            }
                        }
                    }
                };

                // 3. goods列表布局
                GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
                gridLayoutHelper.setPadding(0, 16, 0, 0);
                gridLayoutHelper.setVGap(5);
                gridLayoutHelper.setHGap(0);
                goodsAdapter = new SimpleDelegateAdapter<GoodsInfo>(R.layout.box_detail_item, gridLayoutHelper) {

                    private void onTitleClick(GoodsInfo item, View v) {
                        // Opens the product page only when ClickUtil.isClickAllowed returns true,
                        // so a tap it rejects does nothing.
                        if (ClickUtil.isClickAllowed()) {
                            openProductDetail(item);
                        }
                    }

                  private void onImageClick(GoodsInfo item, View v) {
                      if (ClickUtil.isClickAllowed()) {
                          openProductDetail(item);
                      }
                  }
                  @Override
                    protected void bindItem(@NonNull RecyclerViewHolder holder, int position, GoodsInfo item) {
                        // A null item binds nothing, so the recycled row keeps whatever the
                        // previous item set.
                        if (item != null) {
                            holder.text(R.id.tv_goods_title, item.getName());
                            holder.text(R.id.tv_goods_price, "￥"+item.getOriginalPrice());
                            holder.image(R.id.iv_goods_image, item.getPic());
                            // Levels 1 to 5 pick the matching badge; any other level leaves the
                            // badge image unchanged from earlier binds.
                            if (item.getLevel() == 1) {
                                holder.image(R.id.iv_goods_type, R.drawable.box_level_1);
                            } else if (item.getLevel() == 2) {
                                holder.image(R.id.iv_goods_type, R.drawable.box_level_2);
                            } else if (item.getLevel() == 3) {
                                holder.image(R.id.iv_goods_type, R.drawable.box_level_3);
                            } else if (item.getLevel() == 4) {
                                holder.image(R.id.iv_goods_type, R.drawable.box_level_4);
                            } else if (item.getLevel() == 5) {
                                holder.image(R.id.iv_goods_type, R.drawable.box_level_5);
                            }
                            // Title and image both open the same product page, and both go through
                            // the click check.
                            holder.click(R.id.tv_goods_title, (View v) -> onTitleClick(item, v));
                            holder.click(R.id.iv_goods_image, (View v) -> onImageClick(item, v));
                        }
                    }
                };

                // The order of addAdapter sets the order on screen: header first, then
                // probabilities, then goods.
                DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
                delegateAdapter.addAdapter(headAdapter);
                delegateAdapter.addAdapter(rateAdapter);
                delegateAdapter.addAdapter(goodsAdapter);
                binding.recyclerView.setAdapter(delegateAdapter);
                // The goods from the detail response fill the new adapter as page 1, and later
                // load-more pages are appended after them.
                goodsAdapter.replace(boxInfo.getProductList());
            }
        });
    }

    @Override
    protected void initListeners() {
        // Both handlers receive the RefreshLayout so they can end its refresh or load-more
        // indicator themselves.
        binding.refreshLayout.setOnRefreshListener(this::refreshBoxDetail);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMoreGoods);
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtil rejects are dropped before the id is checked.
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.back_btn) {
            popToBack();
        } else if (id == R.id.open_box_btn) {
            // Unlike handleOpenBox, this path always shows the buy dialog and does not look at
            // isFreeMode.
            showBuyDialog();
        }
    }

}
