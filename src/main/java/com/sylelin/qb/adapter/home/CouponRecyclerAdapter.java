/*
 * Renders coupons in one of two layouts, chosen by the layout id given at construction. The dialog
 * list layout shows the name, the amount and a claim button. Any other layout shows a card that is
 * greyed out or active depending on coupon status. Status 0 means the coupon can still be claimed,
 * and in the dialog layout only those rows get a click handler, which forwards the position to
 * OnGetBtnClickListener.
 */
package com.sylelin.qb.adapter.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.CouponInfo;

import java.math.RoundingMode;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CouponRecyclerAdapter extends RecyclerView.Adapter<CouponRecyclerAdapter.ViewHolder> {
    /**
     * This is the caller's list, kept by reference. setCoupons clears and refills it in place, so
     * the caller's list object changes too.
     */
    List<CouponInfo> couponList;
    int layoutId;
    OnGetBtnClickListener clickListener;

    public CouponRecyclerAdapter(List<CouponInfo> couponList, int layoutId) {
        this.couponList = couponList;
        this.layoutId = layoutId;
    }

    /**
     * The status is checked again at click time, so a coupon whose status changed after binding is
     * ignored.
     */
    private void onGetClick(int position, View view) {
        if(couponList.get(position).getStatus() == 0){
            clickListener.onGetBtnClick(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        // The layout id is compared directly. Any layout other than the dialog item takes the card
        // branch, which also uses the get_btn_title and sub_title views.
        if (layoutId == R.layout.adapter_coupon_dialog_list_item) {
            holder.nameText.setText(couponList.get(position).getName());
            // RoundingMode.DOWN truncates to two places: 9.999 shows "9.99" and 5 shows "5.00".
            holder.amountText.setText(couponList.get(position).getAmount().setScale(2, RoundingMode.DOWN).toString());
            if(couponList.get(position).getStatus()==0){
                holder.getBtnText.setText("领取");
                holder.getBtnText.setOnClickListener(v -> onGetClick(position, v));
            }else{
                holder.getBtnText.setText("已领取");
                // The handler is cleared because holders are recycled. A claimed row reusing an
                // unclaimed row's view would otherwise keep the old handler.
                holder.getBtnText.setOnClickListener(null);
            }
        } else {
            // Any nonzero status greys the card. Both branches set every colour and background, so
            // recycled views never keep the previous row's look.
            if (couponList.get(position).getStatus() != 0) {
                holder.rootView.setBackgroundResource(R.drawable.coupon_used_bg);
                holder.getBtnText.setBackgroundResource(R.drawable.coupon_type_disable_bg);
                holder.getBtnTitleText.setTextColor(Color.parseColor("#ff999999"));
                holder.getBtnText.setTextColor(Color.parseColor("#ff999999"));
                holder.nameText.setTextColor(Color.parseColor("#ff999999"));
            } else {
                holder.rootView.setBackgroundResource(R.drawable.coupon_un_use_bg);
                holder.getBtnText.setBackgroundResource(R.color.app_accent);
                holder.getBtnTitleText.setTextColor(Color.parseColor("#ff333333"));
                holder.getBtnText.setTextColor(Color.WHITE);
                holder.nameText.setTextColor(Color.parseColor("#ff333333"));
            }
            holder.getBtnTitleText.setText(couponList.get(position).getName());
            holder.amountText.setText(couponList.get(position).getAmount().setScale(2, RoundingMode.DOWN).toString());
            // In this layout the title view shows the coupon name and the name view shows its
            // note.
            holder.nameText.setText(couponList.get(position).getNote());
            // Takes the first 10 characters of each time string and joins them with "~". A string
            // shorter than 10 characters throws StringIndexOutOfBoundsException.
            holder.subTitleText.setText(couponList.get(position).getStartTime().substring(0, 10) + "~" + couponList.get(position).getEndTime().substring(0, 10));
        }
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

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
        TextView getBtnTitleText;
        TextView getBtnText;
        TextView subTitleText;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            // The whole row view is kept so the card branch can set its background.
            this.rootView = itemView;
            nameText = itemView.findViewById(R.id.coupon_name);
            amountText = itemView.findViewById(R.id.coupon_amount);
            getBtnTitleText = itemView.findViewById(R.id.get_btn_title);
            getBtnText = itemView.findViewById(R.id.get_btn);
            subTitleText = itemView.findViewById(R.id.sub_title);
        }
    }

    /**
     * 领取按钮点击回调
     */
    public interface OnGetBtnClickListener {
        /**
         * Receives the adapter position of a coupon whose status was 0 when it was tapped.
         */
        void onGetBtnClick(int position);
    }
}
