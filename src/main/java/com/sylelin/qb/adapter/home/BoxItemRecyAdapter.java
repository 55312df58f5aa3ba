/*
 * Binds a list of goods to box_detail_item cards in a RecyclerView. Each card shows the name, an
 * open count, a whole-number price, a badge picked by level and a picture loaded with Glide.
 * Binding stores the row position as the item view's tag, and the holder's click handler reads
 * that tag back to look up the goods id it passes to OnItemClickListener. The constructor keeps
 * the caller's list reference without copying it.
 */
package com.sylelin.qb.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.GoodsInfo;

import java.math.RoundingMode;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BoxItemRecyAdapter extends RecyclerView.Adapter<BoxItemRecyAdapter.ViewHolder> {

    private List<GoodsInfo> goodsList;
    private OnItemClickListener itemClickListener;
    private Context context;

    public BoxItemRecyAdapter(Context context, List<GoodsInfo> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        // getItemCount already reports 0 for a null list, so this check only matters if bind is
        // reached some other way.
        if(goodsList != null && !goodsList.isEmpty()){
            GoodsInfo goods = goodsList.get(position);
            holder.titleText.setText(goods.getName());
            // A sale of at least 1000 shows the raw number, e.g. 1520 gives "1520". A null sale or
            // a smaller one, e.g. 300, gives the fixed text "1000+打开" instead.
            if(goods.getSale() != null && goods.getSale()>=1000){
                holder.openNumText.setText(goods.getSale()+"");
            }else{
                holder.openNumText.setText("1000+打开");
            }
            // HALF_UP at scale 0 gives a whole number: 19.50 shows "￥20" and 19.49 shows "￥19".
            holder.priceText.setText("￥"+goods.getOriginalPrice().setScale(0, RoundingMode.HALF_UP));
            // Levels 1 to 4 each pick their own drawable. Any other value, such as 0 or 7, falls
            // through to the level 5 badge.
            if(goods.getLevel() == 1){
                holder.typeImage.setImageResource(R.drawable.box_level_1);
            }else if(goods.getLevel() == 2){
                holder.typeImage.setImageResource(R.drawable.box_level_2);
            }else if(goods.getLevel() == 3){
                holder.typeImage.setImageResource(R.drawable.box_level_3);
            }else if(goods.getLevel() == 4){
                holder.typeImage.setImageResource(R.drawable.box_level_4);
            }else{
                holder.typeImage.setImageResource(R.drawable.box_level_5);
            }
            Glide.with(context).load(goods.getPic()).into(holder.goodsImage);
            // The tag is rewritten on every bind, so a recycled view always carries the position
            // it currently shows. onClick relies on this to find the goods.
            holder.itemView.setTag(position);
        }
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.box_detail_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    /**
     * This is an inner class rather than a static one, so the click handler can reach the
     * adapter's listener and list.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView goodsImage;
        TextView titleText;
        TextView priceText;
        TextView openNumText;
        ImageView typeImage;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.iv_goods_image);
            titleText = itemView.findViewById(R.id.tv_goods_title);
            priceText = itemView.findViewById(R.id.tv_goods_price);
            openNumText = itemView.findViewById(R.id.tv_goods_open_num);
            typeImage = itemView.findViewById(R.id.iv_goods_type);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // This is the Integer tag set in onBindViewHolder, used as an index into the
                // current list.
                int index = (int) v.getTag();
                itemClickListener.onItemClick(v, goodsList.get(index).getId());
            }
        }
    }

    /**
     * The listener gets the clicked view and the goods id, not the row position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, long id);
    }
}
