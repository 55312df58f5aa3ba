/*
 * Feeds a list that never reaches its end: getItemCount reports Integer.MAX_VALUE, and each
 * position maps onto the goods list by remainder, so the goods repeat in order. Each row shows the
 * goods picture, loaded with Glide, and a badge chosen by level. replaceGoods refills the same
 * list instance and then rebinds every row.
 */
package com.sylelin.qb.adapter.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.GoodsInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecyAdapter extends RecyclerView.Adapter<RecyAdapter.ViewHolder> {
    /**
     * Held by reference, so replaceGoods changes the list the caller passed in.
     */
    private List<GoodsInfo> goodsList;
    private Context context;

    public RecyAdapter(Context context, List<GoodsInfo> goodsList) {
        this.goodsList = goodsList;
        this.context = context;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_horizon, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        // With a null or empty list the row is left as it is, so a recycled row keeps whatever it
        // showed before.
        if (goodsList != null && !goodsList.isEmpty()) {
            // 列表无限循环，按数据长度取余
            int index = position % goodsList.size();
            GoodsInfo goodsInfo = goodsList.get(index);
            // Levels 1, 2 and 3 pick the ssr, sr and r badges; any other value, including 0, falls
            // to n.
            if (goodsInfo.getLevel() == 1) {
                holder.typeImage.setImageResource(R.drawable.ssr);
            } else if (goodsInfo.getLevel() == 2) {
                holder.typeImage.setImageResource(R.drawable.sr);
            } else if (goodsInfo.getLevel() == 3) {
                holder.typeImage.setImageResource(R.drawable.r);
            } else {
                holder.typeImage.setImageResource(R.drawable.n);
            }
            Glide.with(context).load(goodsList.get(index).getPic()).into(holder.image);
            // The tag holds the raw adapter position, not the remainder used as the list index.
            holder.itemView.setTag(position);
        }
    }

    public void replaceGoods(List<GoodsInfo> goodsInfos) {
        // Clearing before adding keeps the list's length equal to the new data, so the remainder
        // mapping repeats only the new goods.
        goodsList.clear();
        goodsList.addAll(goodsInfos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The huge count makes the list scroll on and on; real items come from the remainder in
        // onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image, typeImage;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            typeImage = itemView.findViewById(R.id.iv_goods_type);
        }
    }
}
