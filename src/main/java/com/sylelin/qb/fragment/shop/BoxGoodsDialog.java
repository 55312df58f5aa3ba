/*
 * Shows a box's goods in a bottom sheet with three sections: a top section with per-level hit
 * probabilities, a title row, and a two-column grid of goods that pages in as the list scrolls.
 * show builds the sheet, starts loadBoxData, then wires a VirtualLayoutManager with a
 * DelegateAdapter that stacks the three sections. loadBoxData fetches the box again by id and
 * replaces the grid with its product list as page 1. The scroll listener then fetches page 2
 * onward with loadGoodsList and appends each page. The page, noMoreData and loading fields are
 * shared between the scroll listener and the network callbacks, and boxInfo is swapped for the
 * fetched box so later binds read its data.
 */
package com.sylelin.qb.fragment.shop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.google.gson.reflect.TypeToken;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.base.delegate.SimpleDelegateAdapter;
import com.sylelin.qb.adapter.base.delegate.SingleDelegateAdapter;
import com.sylelin.qb.adapter.entity.BoxInfo;
import com.sylelin.qb.adapter.entity.BoxProbability;
import com.sylelin.qb.adapter.entity.GoodsInfo;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.provider.HomeDataProvider;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.utils.GsonUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;

import java.math.RoundingMode;
import java.util.List;

public class BoxGoodsDialog {
    private Context context;
    private BottomSheet bottomSheet;
    /**
     * Grid section for goods, created in show; loadBoxData's replace and the scroll listener's
     * append both write into it.
     */
    SimpleDelegateAdapter adapter;
    BoxInfo boxInfo;
    /**
     * Last page requested; loadBoxData treats the box's own product list as page 1, so scroll
     * loading starts at 2.
     */
    int page = 1;
    /**
     * Set once a page comes back empty; it stops further scroll loads until loadBoxData resets it.
     */
    boolean noMoreData = false;
    /**
     * True while a page request is in flight, so scroll events during it don't request more pages.
     */
    boolean loading = false;

    public BoxGoodsDialog(Context context) {
        this.context = context;
    }

    /**
     * Resets paging before fetching, so the list starts over from page 1 whenever the box is
     * reloaded.
     */
    private void loadBoxData() {
        page = 1;
        noMoreData = false;
        HomeDataProvider.loadBoxInfo(boxInfo.getBoxId(), new TipCallBack<BoxInfo>() {
            @Override
            public void onSuccess(BoxInfo boxInfo) throws Throwable {
                // Replaces the field with the fetched box; the top section reads hitProbability
                // from it and the scroll listener reads its box id.
                BoxGoodsDialog.this.boxInfo = boxInfo;
                adapter.replace(boxInfo.getProductList());
            }
        });
    }

    /**
     * show must run first, since bottomSheet is created there; the check avoids dismissing a sheet
     * that is not showing.
     */
    public void dismissDialog() {
        if (bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    public void show(BoxInfo boxInfo) {
        this.boxInfo = boxInfo;
        bottomSheet = new BottomSheet(context);
        bottomSheet.setContentView(R.layout.dialog_box_goods_list);

        bottomSheet.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.cancel();
                bottomSheet.dismiss();
            }
        });

        // A view keeps one click listener, so this replaces the one above and a tap on iv_close
        // only calls dismissDialog.
        bottomSheet.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismissDialog();
            }
        });
        bottomSheet.show();


        // Starts the fetch of page 1, whose result reaches the grid through adapter.replace.
        loadBoxData();


        RecyclerView recyclerView = bottomSheet.findViewById(R.id.recycler_view);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 4 recycled views of view type 0 in this list's own pool.
        viewPool.setMaxRecycledViews(0, 4);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once an empty page has arrived, scrolling no longer triggers requests.
                if (noMoreData)
                    return;
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = manager.getItemCount();
                int lastItem = manager.findLastVisibleItemPosition();
                // 滑动到接近末尾时加载下一页
                if (!loading && itemCount <= (lastItem + (6 - 2))) {
                    // The check above loads when at most 4 rows remain past the last visible one,
                    // and itemCount includes the top and title rows. Example: 24 rows with last
                    // visible position 20 gives 24 <= 24, so the next page is requested.
                    page++;
                    // Set before the request so scroll events skip loading until one of the
                    // callbacks clears it.
                    loading = true;
                    HomeDataProvider.loadGoodsList(BoxGoodsDialog.this.boxInfo.getBoxId(), page, new TipCallBack<List<GoodsInfo>>() {
                        @Override
                        public void onSuccess(List<GoodsInfo> list) throws Throwable {
                            loading = false;
                            // An empty page marks the end of the list, and nothing is appended.
                            if (list.isEmpty()) {
                                noMoreData = true;
                                return;
                            }
                            // Adds the page after the goods already shown, keeping earlier pages
                            // in place.
                            adapter.append(list);
                        }

                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            // The failed page is asked for again on the next scroll.
                            page--;
                            loading = false;
                        }
                    });
                }
            }
        });

        SingleDelegateAdapter boxDelegateAdapter = new SingleDelegateAdapter(R.layout.dialog_box_goods_list_top) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
               // Parses the box's hitProbability JSON on every bind. Each entry at level 1 to 5
               // writes its probability plus a percent sign into that level's text view, and any
               // other level is ignored. Example: level 3 with probability 12.5 shows "12.5%" in
               // level_text_3.
               List<BoxProbability> boxProbabilitys =  GsonUtils.fromJson(BoxGoodsDialog.this.boxInfo.getHitProbability(), new TypeToken<List<BoxProbability>>(){}.getType());
               for (BoxProbability boxProbability:boxProbabilitys) {
                   if (boxProbability.getLevel() == 1) {
                       holder.text(R.id.level_text_1, boxProbability.getProbability()+"%");
                   } else if (boxProbability.getLevel() == 2) {
                       holder.text(R.id.level_text_2, boxProbability.getProbability()+"%");
                   } else if (boxProbability.getLevel() == 3) {
                       holder.text(R.id.level_text_3, boxProbability.getProbability()+"%");
                   } else if (boxProbability.getLevel() == 4) {
                       holder.text(R.id.level_text_4, boxProbability.getProbability()+"%");
                   } else if (boxProbability.getLevel() == 5) {
                       holder.text(R.id.level_text_5, boxProbability.getProbability()+"%");
                   }
               }
            }
        };

        // Title row with a fixed layout and nothing to bind.
        SingleDelegateAdapter titleDelegateAdapter = new SingleDelegateAdapter(R.layout.dialog_box_goods_list_title) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

            }
        };

        // Two columns, with 16 of top padding, 5 of vertical gap between rows and no horizontal
        // gap.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setPadding(0, 16, 0, 0);
        gridLayoutHelper.setVGap(5);
        gridLayoutHelper.setHGap(0);
        adapter = new SimpleDelegateAdapter<GoodsInfo>(R.layout.adapter_box_goods_item, gridLayoutHelper) {
            @Override
            protected void bindItem(@NonNull RecyclerViewHolder helper, int position, GoodsInfo item) {
                if (item != null) {
                    helper.text(R.id.tv_goods_title, item.getName());
                    // Price rounded half up to a whole number, e.g. 19.50 shows as 20 and 19.49 as
                    // 19.
                    helper.text(R.id.tv_goods_price, item.getOriginalPrice().setScale(0, RoundingMode.HALF_UP).toString());
                    helper.image(R.id.iv_goods_image, item.getPic());
                    if (item.getLevel() == 1) {
                        helper.image(R.id.iv_goods_type, R.drawable.new_level1);
                    } else if (item.getLevel() == 2) {
                        helper.image(R.id.iv_goods_type, R.drawable.new_level2);
                    } else if (item.getLevel() == 3) {
                        helper.image(R.id.iv_goods_type, R.drawable.new_level3);
                    } else if (item.getLevel() == 4) {
                        helper.image(R.id.iv_goods_type, R.drawable.new_level4);
                    } else {
                        // Any level other than 1 to 4, including 0 or values above 5, shows the
                        // level-5 badge.
                        helper.image(R.id.iv_goods_type, R.drawable.new_level5);
                    }
                }
            }
        };

        // Sections are stacked in the order added: probability header, title, then the goods grid.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(boxDelegateAdapter);
        delegateAdapter.addAdapter(titleDelegateAdapter);
        delegateAdapter.addAdapter(adapter);
        recyclerView.setAdapter(delegateAdapter);

    }
}
