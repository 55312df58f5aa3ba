/*
 * Lists coupons the user can apply and lets them pick at most one, using CouponInfo status as the
 * selection flag, where 1 means selected and 0 means not. Tapping a row toggles it: an unselected
 * row becomes the only selected one, and a selected row clears every flag. In both cases the
 * adapter redraws and tells OnSelectedListener which coupon was tapped, so the listener must read
 * its status to tell a selection from a deselection.
 */
package com.sylelin.qb.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.CouponInfo;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyCouponRecyclerAdapter extends RecyclerView.Adapter<MyCouponRecyclerAdapter.ViewHolder> {
    List<CouponInfo> couponList = new ArrayList<>();
    int layoutId;
    OnSelectedListener selectedListener;

    public MyCouponRecyclerAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    private void onCouponClick(int position, View view) {
        selectCoupon(position);
    }

    private void selectCoupon(int position) {
        // For example, with three coupons, tapping row 1 gives [0,1,0]. Tapping row 1 again gives
        // [0,0,0], and the listener still receives coupon 1, now with status 0.
        if (couponList.get(position).getStatus() == 0) {
            for (CouponInfo e : couponList) {
                e.setStatus(0);
            }
            couponList.get(position).setStatus(1);
        } else {
            for (CouponInfo e : couponList) {
                e.setStatus(0);
            }
        }
        this.notifyDataSetChanged();
        if(selectedListener!=null){
            selectedListener.onSelected(couponList.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        // RoundingMode.DOWN truncates, so an amount of 3.456 shows "-￥3.45".
        holder.amountText.setText("-￥" + couponList.get(position).getAmount().setScale(2, RoundingMode.DOWN).toString());
        holder.nameText.setText(couponList.get(position).getName());
        // The position is captured per bind, and the rebind after notifyDataSetChanged refreshes
        // it.
        holder.rootView.setOnClickListener(v -> onCouponClick(position, v));
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only references are copied, so the caller shares the CouponInfo objects and sees the status
     * changes that selectCoupon makes.
     */
    public void setCoupons(List<CouponInfo> list) {
        this.couponList.clear();
        this.couponList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView nameText;
        TextView amountText;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            this.rootView = itemView;
            amountText = itemView.findViewById(R.id.coupon_amount);
            nameText = itemView.findViewById(R.id.coupon_name);
        }
    }

    public interface OnSelectedListener {
        void onSelected(CouponInfo selected);
    }
}
