/*
 * Shows a row of boxes with a picture, a name and a whole-number price, and highlights the one at
 * selectedPosition with white text and an active border. Each holder records the position it was
 * last bound to. A click makes that the selected position, reports it to the listener and redraws
 * every row, so the old and new highlights both update. selectedPosition starts at 0 and setBoxes
 * does not reset it, so the first box stays highlighted until a click.
 */
package com.sylelin.qb.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylelin.qb.R;
import com.sylelin.qb.adapter.entity.BoxInfo;

import java.util.ArrayList;
import java.util.List;

public class NewBoxMiddleRecyclerViewAdapter extends RecyclerView.Adapter<NewBoxMiddleRecyclerViewAdapter.ViewHolder> {
    int layoutId = R.layout.new_box_middle_view_item;
    private List<BoxInfo> boxList;
    private Context context;
    private OnItemClickListener itemClickListener;
    int selectedPosition = 0;

    public NewBoxMiddleRecyclerViewAdapter(Context context) {
        this.context = context;
        boxList = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BoxInfo boxInfo = boxList.get(position);
        holder.loadImage(context, boxInfo.getPic());
        holder.setName(boxInfo.getName());
        // intValue truncates toward zero, so a price of 29.90 shows "￥29".
        holder.setPrice("￥" + boxInfo.getPrice().intValue());
        // The bound position is stored so onClick knows its row without asking RecyclerView.
        holder.setPosition(position);
        if (selectedPosition == position) {
            holder.nameText.setTextColor(Color.WHITE);
            holder.itemView.findViewById(R.id.box_border).setBackgroundResource(R.drawable.new_box_middle_item_active_bg);
        } else {
            // The inactive colour and border are set explicitly because recycled views may still
            // carry the active style. #88FFFFFF is white with alpha 0x88.
            holder.nameText.setTextColor(Color.parseColor("#88FFFFFF"));
            holder.itemView.findViewById(R.id.box_border).setBackgroundResource(R.drawable.new_box_middle_item_bg);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setBoxes(List<BoxInfo> list) {
        this.boxList.clear();
        this.boxList.addAll(list);
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return boxList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        TextView nameText;
        TextView priceText;

        /**
         * This is the row this holder last showed, rewritten on every bind.
         */
        int position = 0;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.imageView);
            nameText = itemView.findViewById(R.id.tv_box_name);
            priceText = itemView.findViewById(R.id.tv_box_price);
        }

        public void setName(String name) {
            this.nameText.setText(name);
        }

        public void setPrice(String priceText) {
            this.priceText.setText(priceText);
        }

        public void loadImage(Context context, String iamgeUrl) {
            Glide.with(context).load(iamgeUrl).into(imageView);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The selection changes before the listener runs, and all rows are redrawn afterwards.
            selectedPosition = position;
            itemClickListener.onItemClick(position);
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
