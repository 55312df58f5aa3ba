package com.sylelin.qb.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.sylelin.qb.R;
import com.sylelin.qb.core.BaseActivity;
import com.sylelin.qb.databinding.ActivityGoodsDetailBinding;

/**
 * Screen that hosts GoodsDetailFragment.
 */
public class GoodsDetailActivity extends BaseActivity<ActivityGoodsDetailBinding> {
    @Override
    protected ActivityGoodsDetailBinding createBinding(LayoutInflater inflater) {
        return ActivityGoodsDetailBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is the binding's activity_goods_detail (set by BaseActivity); the fragment is
        // added to its fragment_container once; a recreated activity gets it back from its saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new GoodsDetailFragment())
                    .commit();
        }
    }
}
