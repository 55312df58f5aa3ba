/*
 * Shows the user's coupons under two tabs, unused and used, both filled by
 * HomeDataProvider.loadCoupons into one shared CouponRecyclerAdapter. initViews gives the list an
 * empty adapter and selects the unused tab, which starts the first load. initListeners routes both
 * tabs through onClick to switchTab. switchTab recolours the tabs, moves the underline and
 * requests the matching status. Each answer replaces the adapter's data and chooses between the
 * list and the no-data view.
 */
package com.sylelin.qb.fragment.coupon;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.CouponInfo;
import com.sylelin.qb.adapter.home.CouponRecyclerAdapter;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentCouponListBinding;
import com.sylelin.qb.provider.HomeDataProvider;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Page
public class CouponListFragment extends BaseFragment<FragmentCouponListBinding> implements View.OnClickListener{


    CouponRecyclerAdapter adapter;

    @NonNull
    @Override
    protected FragmentCouponListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCouponListBinding.inflate(inflater,container,false);
    }

    private void onBackClick(View view) {
        popToBack();
    }

    /**
     * tab is a view id. un_use_tab selects the unused tab, and any other id selects the used tab;
     * onClick only ever passes un_use_tab or used_tab.
     */
    private void switchTab(int tab) {
        if (tab == R.id.un_use_tab){
            binding.unUseTab.setTextColor(Color.parseColor("#333333"));
            binding.usedTab.setTextColor(Color.parseColor("#666666"));
            binding.tabLine1.setVisibility(View.VISIBLE);
            binding.tabLine2.setVisibility(View.GONE);
            // The unused tab requests status 0, and the used tab requests status 3.
            HomeDataProvider.loadCoupons(0, new TipCallBack<List<CouponInfo>>() {
                @Override
                public void onSuccess(List<CouponInfo> coupons) throws Throwable {
                    // A late answer for a tab no longer selected is dropped.
                    if (binding.tabLine1.getVisibility() != View.VISIBLE) return;
                    // An empty answer hides the list and shows the no-data view. The adapter gets
                    // the new list either way, so moving from a full tab to an empty one also
                    // clears the old rows.
                    if (coupons.size() > 0){
                        binding.includeNoData.noDataView.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    }else {
                        binding.includeNoData.noDataView.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                    adapter.setCoupons(coupons);
                }
            });
        }else {
            binding.unUseTab.setTextColor(Color.parseColor("#666666"));
            binding.usedTab.setTextColor(Color.parseColor("#333333"));
            binding.tabLine1.setVisibility(View.GONE);
            binding.tabLine2.setVisibility(View.VISIBLE);
            HomeDataProvider.loadCoupons(3, new TipCallBack<List<CouponInfo>>() {
                @Override
                public void onSuccess(List<CouponInfo> coupons) throws Throwable {
                    // Same guard as the other tab. If the user taps used and then unused before
                    // this answer arrives, tabLine2 is already gone and the answer is dropped.
                    if (binding.tabLine2.getVisibility() != View.VISIBLE) return;
                    if (coupons.size() > 0){
                        binding.includeNoData.noDataView.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    }else {
                        binding.includeNoData.noDataView.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                    adapter.setCoupons(coupons);
                }
            });
        }
    }

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initViews() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, so the recycler view has an adapter before the
        // first answer arrives.
        List<CouponInfo> coupons = new ArrayList<>();
        adapter = new CouponRecyclerAdapter(coupons,R.layout.adapter_coupon_list_item);
        binding.recyclerView.setAdapter(adapter);
        // Selecting the unused tab here also issues the first load.
        switchTab(R.id.un_use_tab);
    }

    @Override
    public void onClick(View view) {
        // Both tab ids fall through to one branch, so tapping used_tab calls
        // switchTab(R.id.used_tab). Clicks from any other view are ignored.
        switch (view.getId()){
            case R.id.un_use_tab:
            case R.id.used_tab:{
                switchTab(view.getId());
                break;
            }
        }
    }

    @Override
    protected void initListeners() {
        binding.unUseTab.setOnClickListener(this);
        binding.usedTab.setOnClickListener(this);
    }
}
