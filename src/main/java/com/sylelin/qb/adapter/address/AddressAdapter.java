/*
 * Binds address entries into list rows that share one item layout, showing name, phone and a
 * one-line address. Each row's edit button forwards its bound address to the single listener set
 * through setOnEditListener. The listener is optional, and taps are dropped while none is set.
 */
package com.sylelin.qb.adapter.address;

import android.view.View;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.AddressInfo;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

/**
 * 地址列表适配器
 *
 */
public class AddressAdapter extends SmartRecyclerAdapter<AddressInfo> {

    private OnEditListener onEditListener;

    public AddressAdapter() {
        super(R.layout.adapter_address_list_item);
    }

    /**
     * 编辑按钮被点击
     *
     * @param addressInfo 地址
     * @param view        被点击的view
     */
    private void onEditClicked(AddressInfo addressInfo, View view) {
        // The null check lets the adapter run before any listener is registered.
        if (onEditListener != null) {
            onEditListener.onEdit(addressInfo);
        }
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, AddressInfo addressInfo, int position) {
        holder.text(R.id.tv_name, addressInfo.getName());
        holder.text(R.id.tv_phone, addressInfo.getPhoneNumber());
        // The four parts are joined with no separator, so the line reads exactly as the stored
        // parts read when placed end to end.
        holder.text(R.id.tv_address, addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getRegion() + addressInfo.getDetailAddress());
        // A new click listener is set on every bind, so a recycled row's button reports the
        // address now bound to it and not an earlier one.
        holder.findViewById(R.id.iv_edit_btn).setOnClickListener(view -> onEditClicked(addressInfo, view));
    }

    public void setOnEditListener(OnEditListener listener) {
        onEditListener = listener;
    }

    public interface OnEditListener {
        void onEdit(AddressInfo addressInfo);
    }
}
