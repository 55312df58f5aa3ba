/*
 * Builds a home screen for buying boxes. It holds a vlayout list with a top row (animated box,
 * price, sales count, marquee) and a horizontal strip of boxes, plus buy-one, buy-five and try
 * buttons outside the list. initViews wires the rows and buttons, then loadData fetches the box
 * list and the user's counts. The box callback fills the strip, shows the box at selectedIndex and
 * starts the marquee. Tapping a strip item changes selectedIndex through updateBoxInfo, and the
 * goods dialog, pay dialog and pay activity all read boxList at that index. Views found while
 * binding rows are kept in fields, so the callbacks that fill them depend on the top row having
 * been bound first.
 */
package com.sylelin.qb.fragment.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.base.delegate.SingleDelegateAdapter;
import com.sylelin.qb.adapter.entity.BoxInfo;
import com.sylelin.qb.adapter.entity.GoodsInfo;
import com.sylelin.qb.adapter.entity.HomeDataInfo;
import com.sylelin.qb.adapter.entity.UserBean;
import com.sylelin.qb.adapter.home.NewBoxMiddleRecyclerViewAdapter;
import com.sylelin.qb.adapter.umevent.UmEventStatistics;
import com.sylelin.qb.adapter.umevent.UmStatisticsEvevtType;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentNewBoxBinding;
import com.sylelin.qb.fragment.shop.BoxGoodsDialog;
import com.sylelin.qb.fragment.shop.BoxPayDialog;
import com.sylelin.qb.fragment.shop.TryFragment;
import com.sylelin.qb.provider.HomeDataProvider;
import com.sylelin.qb.utils.RandomUtils;
import com.sylelin.qb.widget.MyMarqueeFactory;
import com.sylelin.qb.wxapi.WXPayEntryActivity;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeFactory;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewBoxFragment extends BaseFragment<FragmentNewBoxBinding> {


    /**
     * Holder of the top row, kept from its bind so that updateBoxInfo and the user callback can
     * set its image and texts later.
     */
    RecyclerViewHolder topHolder;
    TranslateAnimation animation;
    TextView buyOneText;
    TextView buyFiveText;
    Typeface priceTypeface;
    RecyclerView boxListView;
    NewBoxMiddleRecyclerViewAdapter middleAdapter;
    MarqueeView marqueeView;
    TextView saleText;
    TextView subTitleText;
    TextView descriptionText;
    /**
     * Null until the home data arrives; showPayDialog and showGoodsDialog return early while it is
     * null.
     */
    List<BoxInfo> boxList;
    TextView priceText;
    Animation starAnim;

    /**
     * Index into boxList of the box the top row shows. It starts at 0, so the first load shows the
     * first box; the dialogs and startPayActivity read the box at this index.
     */
    int selectedIndex = 0;

    @Override
    protected void initViews() {

        new UmEventStatistics(getContext(), UmStatisticsEvevtType.OpenMainActivity);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this.getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        // Lets the shared pool keep up to ten recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);


        // Loaded once here and applied to both buy buttons and, in updateBoxInfo, to the sales
        // count.
        priceTypeface = Typeface.createFromAsset(getContext().getAssets(), "font.ttf");
        // A single animation object, started below on both star views of the top row.
        starAnim = AnimationUtils.loadAnimation(getContext(),R.anim.star_anim);

        // Each bind of the top row stores its views in fields and starts its animations, so a
        // rebind replaces those fields with the new views.
        SingleDelegateAdapter topAdapter = new SingleDelegateAdapter(R.layout.new_box_top_view) {

            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
               marqueeView = holder.findViewById(R.id.marquee_view);
                topHolder = holder;

                holder.findViewById(R.id.play_remark_btn).setOnClickListener(v -> onPlayRemarkClick(v));

                holder.findViewById(R.id.view_box_products_btn).setOnClickListener(v -> onViewProductsClick(v));

                // Must be created before startBoxAnimation, which configures and starts this field.
                animation = new TranslateAnimation(0, 0, 0, -50);

                startBoxAnimation(holder.findViewById(R.id.box_box));

                holder.findViewById(R.id.box_box).setOnClickListener(v -> onBoxClick(v));


                saleText = holder.findViewById(R.id.open_box_num);
                subTitleText = holder.findViewById(R.id.box_sub_title);
                descriptionText = holder.findViewById(R.id.box_remark);
                priceText = holder.findViewById(R.id.box_price);
                holder.findViewById(R.id.small_star).startAnimation(starAnim);
                holder.findViewById(R.id.big_star).startAnimation(starAnim);

                startStarAnimation(holder.findViewById(R.id.hand_btn),holder.findViewById(R.id.hand_wave));

            }

            private void onBoxClick(View v) {
                showGoodsDialog();
            }

            private void onViewProductsClick(View v) {
                new UmEventStatistics(getContext(),UmStatisticsEvevtType.OpenBackBoxHaveAllGoogsDialog);
                showGoodsDialog();
            }

            private void onPlayRemarkClick(View v) {
                // The fragment's container is hidden while the video plays and shown again by the
                // dismiss listener, so every way of closing the dialog restores it.
                binding.container.setVisibility(View.GONE);
                Dialog dialog = new VideoDialog(getContext(),"https://media.example/video/play.mp4");
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        binding.container.setVisibility(View.VISIBLE);
                    }
                });
            }
        };

        // The strip's adapter is made once per view, so a strip bound again, or first bound after
        // the home data arrived, shows the boxes and the selection it holds.
        middleAdapter = new NewBoxMiddleRecyclerViewAdapter(getContext());
        // This local adapter has the same name as the middleAdapter field. The row code below
        // therefore reaches the strip's adapter through NewBoxFragment.this, and the local adapter
        // is the one added to the DelegateAdapter.
        SingleDelegateAdapter middleAdapter = new SingleDelegateAdapter(R.layout.new_box_middle_view) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                // loadData's success callback calls setBoxes on the adapter set here.
                NewBoxFragment.this.boxListView = holder.findViewById(R.id.box_list_recycler_view);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewBoxFragment.this.getContext());
                // Horizontal orientation makes the strip scroll sideways.
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                NewBoxFragment.this.boxListView.setLayoutManager(linearLayoutManager);
                NewBoxFragment.this.boxListView.setAdapter(NewBoxFragment.this.middleAdapter);
                // A tapped strip position becomes the selected box and refreshes the top row and
                // the buy buttons.
                NewBoxFragment.this.middleAdapter.setOnItemClickListener(boxPosition -> selectBox(boxPosition));



            }

            private void selectBox(int position) {
                updateBoxInfo(position);
            }
        };

        // These views come from the fragment's own layout, not from list rows, so they exist as
        // soon as initViews runs.
        findViewById(R.id.try_btn).setOnClickListener(view -> onTryClick(view));


        buyOneText = findViewById(R.id.buy_one_btn);
        buyOneText.setTypeface(priceTypeface);
        buyOneText.setOnClickListener(view -> onBuyOneClick(view));

        buyFiveText = findViewById(R.id.buy_five_btn);
        buyFiveText.setTypeface(priceTypeface);
        buyFiveText.setOnClickListener(view -> onBuyFiveClick(view));

        findViewById(R.id.try_icon).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.try_icon_rotate_anim));

        // Rows appear in the order they are added: the top row, then the box strip.
        DelegateAdapter adapter = new DelegateAdapter(layoutManager);
        adapter.addAdapter(topAdapter);
        adapter.addAdapter(middleAdapter);

        binding.recyclerView.setAdapter(adapter);

        // Started last, once every adapter and listener is in place.
        loadData();
    }

    /**
     * quantity is the purchase count, 1 or 5. Does nothing until boxList is loaded, since the dialog
     * shows the selected box.
     */
    private void showPayDialog(int quantity) {
        if (boxList == null) {
            return;
        }
        BoxPayDialog boxDialog = new BoxPayDialog(getActivity());
        // Confirming passes the chosen pay type, together with this quantity, to startPayActivity.
        boxDialog.setConfirmListener(new BoxPayDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(int payType) {
                startPayActivity(payType,quantity);
            }
        });
        boxDialog.show(boxList.get(selectedIndex),quantity);
    }

    private void updateBoxInfo(int position) {
        selectedIndex = position;
        // Shows the image whose address the box holds in remark1.
        topHolder.image(R.id.box_image, boxList.get(position).getRemark1());
        // A view runs one animation at a time, so this fade takes the place of the up-and-down
        // motion started when the top row was bound.
        Animation anim = AnimationUtils.loadAnimation(getContext(),R.anim.alpha_animation);
        topHolder.findViewById(R.id.box_box).startAnimation(anim);

        // intValue drops the fraction, so a price of 39.90 shows as 39.
        buyOneText.setText("一发入魂￥"+boxList.get(position).getPrice().intValue());
        // Five boxes cost 4.5 times the single price, rounded down to a whole number: 39 × 4.5 =
        // 175.5 shows as 175. new BigDecimal(4.5) is exact because 4.5 has an exact binary form.
        buyFiveText.setText("五连绝世￥"+boxList.get(position).getPrice().multiply(new BigDecimal(4.5)).setScale(0,RoundingMode.DOWN));
        saleText.setTypeface(priceTypeface);
        // A sale count below 1000 is raised by 4000 and stored back in the list, so 250 becomes
        // 4250. Selecting the box again then finds 4250 and leaves it as it is.
        if(boxList.get(position).getSale().intValue() < 1000) {
            boxList.get(position).setSale(boxList.get(position).getSale().intValue()+4000);
        }
        saleText.setText(""+boxList.get(position).getSale());
        SpannableString ss = new SpannableString("￥"+boxList.get(position).getPrice().intValue());
        // The italic span covers the whole text, currency sign included.
        ss.setSpan(new StyleSpan(Typeface.ITALIC), 0, ss.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        priceText.setText(ss);
        subTitleText.setText(boxList.get(position).getSubTitle());
        descriptionText.setText(boxList.get(position).getDescription());


    }

    // Configures the animation and starts it on the layout.
    private void startBoxAnimation(ConstraintLayout constraintLayout) {
        // Moves the view from its place to 50 pixels up in one second at even speed, then back
        // again, repeating without end.
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        constraintLayout.startAnimation(animation);
    }

    private void startStarAnimation(View view,View waveView) {
        // Loads a separate animation object, so the hand button runs on its own timing rather than
        // sharing starAnim with the stars.
        view.startAnimation(AnimationUtils.loadAnimation(getAttachContext(),R.anim.star_anim));
    }


    private void loadData() {
        HomeDataProvider.loadHomeData(new TipCallBack<HomeDataInfo>() {
            @Override
            public void onSuccess(HomeDataInfo info) throws Throwable {
                // The list must hold at least one box, because updateBoxInfo reads the entry at
                // selectedIndex.
                boxList = info.getBoxList();
                middleAdapter.setBoxes(boxList);
                updateBoxInfo(selectedIndex);
                // The marquee is loaded only after boxList is set, since it picks a box from that
                // list.
                loadMarquee();
            }
        });
        HomeDataProvider.loadUser(new TipCallBack<UserBean>() {
            @Override
            public void onSuccess(UserBean info) throws Throwable {
                // Fills the top row's two counters with the user's box count and integration.
                topHolder.text(R.id.top_icon_one,""+info.getBoxNum());
                topHolder.text(R.id.top_icon_two,""+info.getIntegration());
            }
        });

    }




    private void onTryClick(View v) {
        openPage(TryFragment.class);

    }

    private void onBuyOneClick(View v) {
        showPayDialog(1);
    }

    private void onBuyFiveClick(View v) {
        showPayDialog(5);
    }

    private void startPayActivity(int payType,int quantity) {

        Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);
        // The selected box is sent as JSON, with the quantity, the pay type from the dialog and
        // productType 1; ProductDetailFragment sends productType 2 for a single product.
        intent.putExtra("boxInfo", toJson(boxList.get(selectedIndex)));
        intent.putExtra("buy_num",quantity);
        intent.putExtra("payType",payType);
        intent.putExtra("productType",1);
        intent.putExtra("from","dialog");

        startActivity(intent);

    }

    private void showGoodsDialog() {
        if (boxList == null) {
            return;
        }
        // Logs the OpenPayView event, then shows the goods of the selected box.
        new UmEventStatistics(getContext(),UmStatisticsEvevtType.OpenPayView);
        BoxGoodsDialog dialog = new BoxGoodsDialog(getActivity());
        dialog.show(boxList.get(selectedIndex));
    }

    private void loadMarquee() {
        // Six level names, so products need levels 0 to 5.
        String levelString = "常规,史诗,传说,稀有,尊贵,常规";
        String[] levelNameList = levelString.split(",");
        // Picks one box through RandomUtils and loads its product list for the marquee.
        int position = RandomUtils.randomInt(boxList.size() -1);
        HomeDataProvider.loadBoxInfo(boxList.get(position).getBoxId(), new TipCallBack<BoxInfo>() {
            @Override
            public void onSuccess(BoxInfo info) throws Throwable {
                List<GoodsInfo> list = info.getProductList();
                for(GoodsInfo goodsInfo : list) {
                    int num = RandomUtils.randomInt(9999);
                    // A number below 1000 is multiplied by ten, so 57 becomes 570 and 999 becomes
                    // 9990.
                    if(num<1000) {
                        num = num*10;
                    }

                    // Overwrites each product's name with a line built from a fixed prefix, num
                    // and the level name. A level outside 0 to 5 throws
                    // ArrayIndexOutOfBoundsException.
                    goodsInfo.setName("13*****"+num+"购买"+levelNameList[goodsInfo.getLevel()]);
                }
                // The factory is set on the marquee and flipping is started, then the edited list
                // is handed to the factory.
                MarqueeFactory<ConstraintLayout, GoodsInfo> marqueeFactory = new MyMarqueeFactory(getContext());
                marqueeView.setMarqueeFactory(marqueeFactory);
                marqueeView.startFlipping();
                marqueeFactory.setData(list);
            }
        });
    }




    @Override
    protected TitleBar getTitleBar() {
        // Null means this screen has no title bar.
        return null;
    }

    @Override
    protected void initListeners() {

    }

    @NonNull
    @NotNull
    @Override
    protected FragmentNewBoxBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflated with attachToParent false; the fragment attaches the view itself.
        return FragmentNewBoxBinding.inflate(inflater,viewGroup,false);
    }


}
