/*
 * Shows the point-card layout under its own header. The only behaviour wired is the back button,
 * which pops the page; onClick has an empty body.
 */
package com.sylelin.qb.fragment.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.databinding.FragmentPointCardBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page
public class PointCardFragment extends BaseFragment<FragmentPointCardBinding> implements View.OnClickListener {
    @NonNull
    @Override
    protected FragmentPointCardBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPointCardBinding.inflate(inflater,container,false);
    }

    /**
     * No TitleBar is supplied; the layout's ivBack acts as the back control.
     */
    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    private void onBackClick(View view) {
        popToBack();
    }

    @Override
    protected void initViews() {
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    public void onClick(View v) {

    }
}
