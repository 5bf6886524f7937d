/*
 * Shows a member's good-share resources as cover images on top of ListAdapter, so the host hands
 * over new lists with submitList and DiffUtil works out which rows changed on a background thread.
 * Each holder loads its cover with Glide using the context captured in onCreateViewHolder. On a
 * tap, the item's video URL goes to the onClickGoodShareListener set through
 * setIOnClickGoodShareListener.
 */
package com.example.jiuguodian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.PersonalCenterBean;
import com.example.jiuguodian.utils.Logger;

public class HomepageAdapter extends ListAdapter<PersonalCenterBean.GoodShareResourcesBean, HomepageAdapter.WelfareHolder> {
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder exists;
     * bindData needs it for Glide.
     */
    private Context mContext;
    /**
     * Needs to be set before any cover is tapped, since the click handler calls it directly.
     */
    public onClickGoodShareListener IonClickGoodShareListener;

    public void setIOnClickGoodShareListener(onClickGoodShareListener IonClickGoodShareListener) {
        this.IonClickGoodShareListener = IonClickGoodShareListener;
    }

    public HomepageAdapter() {
        // Rows are matched by goodShareId, and contents are compared by coverUrl and videoUrl, the
        // fields the row shows or passes on click.
        super(new DiffUtil.ItemCallback<PersonalCenterBean.GoodShareResourcesBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull PersonalCenterBean.GoodShareResourcesBean oldItem, @NonNull PersonalCenterBean.GoodShareResourcesBean newItem) {
                // Equal ids with different contents stay one row and are only rebound, not removed
                // and reinserted.
                return oldItem.getGoodShareId().equals(newItem.getGoodShareId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull PersonalCenterBean.GoodShareResourcesBean oldItem, @NonNull PersonalCenterBean.GoodShareResourcesBean newItem) {
                // TextUtils.equals also treats two null video URLs as equal, while the cover URL
                // is compared with equals called on the old item's value.
                return oldItem.getCoverUrl().equals(newItem.getCoverUrl())
                        && TextUtils.equals(oldItem.getVideoUrl(), newItem.getVideoUrl());
            }
        });
    }

    @Override
    public WelfareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for Glide calls in bindData.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welfare, parent, false);
        return new WelfareHolder(view);
    }

    @Override
    public void onBindViewHolder(WelfareHolder holder, int position) {
        // getItem reads from the list last applied by submitList.
        holder.bindData(getItem(position));
        // The listener is set again on each bind so it captures the current item, not one a reused
        // holder showed before.
        holder.onClick(getItem(position));
    }

    public class WelfareHolder extends RecyclerView.ViewHolder {

        private final ImageView ivHread;

        public WelfareHolder(View itemView) {
            super(itemView);
            ivHread = itemView.findViewById(R.id.imageView7);
        }

        public void bindData(PersonalCenterBean.GoodShareResourcesBean project) {

            Logger.d("RYQ_LOG 发现 店铺介绍 getCoverUrl = %s", project.getCoverUrl());

            Glide.with(mContext).load(project.getCoverUrl()).into((ivHread));

        }

        public void onClick(PersonalCenterBean.GoodShareResourcesBean project) {

            // The video URL comes from the item captured at bind time and is read when the cover
            // is tapped.
            ivHread.setOnClickListener(v -> IonClickGoodShareListener.setOnClickGoodShare(project.getVideoUrl()));
        }
    }

    /**
     * Receives the video URL of the tapped cover.
     */
    public interface onClickGoodShareListener {
        void setOnClickGoodShare(String address);
    }
}
