/*
 * Shows shop videos in a RecyclerView through a ListAdapter, which finds list changes with the
 * DiffUtil callback given in the constructor. Two entries count as the same item when their shop
 * ids are equal, and their contents as unchanged when their video URLs are equal. Each row
 * inflates item_shop_video and hands its bean to ShopVideoViewHolder.bindData.
 */
package com.example.jiuguodian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MainVideoBean;

import java.util.List;

public class ShopVideoAdapter extends ListAdapter<MainVideoBean.BbiFileListBean.ListBean, ShopVideoAdapter.ShopVideoViewHolder> {

    public ShopVideoAdapter() {
        super(new DiffUtil.ItemCallback<MainVideoBean.BbiFileListBean.ListBean>() {
            @Override
            public boolean areItemsTheSame(MainVideoBean.BbiFileListBean.ListBean oldItem, MainVideoBean.BbiFileListBean.ListBean newItem) {
                // Uses String equality on shopId, so an entry kept under the same shop id is
                // treated as moved or updated, not removed and inserted.
                return oldItem.getShopId().equals(newItem.getShopId());
            }

            @Override
            public boolean areContentsTheSame(MainVideoBean.BbiFileListBean.ListBean oldItem, MainVideoBean.BbiFileListBean.ListBean newItem) {
                // A new video URL under the same shop id makes ListAdapter rebind that row in
                // place.
                return oldItem.getVideoUrl().equals(newItem.getVideoUrl());
            }
        });
    }

    @Override
    public void submitList(List<MainVideoBean.BbiFileListBean.ListBean> list) {
        // Only passes the list on; ListAdapter compares it with the previous one off the main
        // thread and then posts the changes.
        super.submitList(list);
    }

    @Override
    public ShopVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_video, parent, false);
        return new ShopVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopVideoViewHolder holder, int position) {
        // getItem reads from the list most recently applied by submitList.
        holder.bindData(getItem(position));
    }

    public class ShopVideoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the row's root view, the same view passed to the ViewHolder constructor.
         */
        private View itemView;

        public ShopVideoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public void bindData(MainVideoBean.BbiFileListBean.ListBean listBean) {

        }
    }
}
