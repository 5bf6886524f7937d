/*
 * Binds a discovery video card: Glide loads the cover URL into two image views, the store logo
 * into a circle-cropped avatar, and a follow button is shown or hidden from the item's collect
 * flag. Four child views are registered as click targets, so the host handles follow, comment,
 * share and detail taps through the adapter's child-click listener.
 */
package com.example.jiuguodian.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.DiscoveryVideoListBean;
import com.example.jiuguodian.utils.Logger;

import java.util.List;

// 发现页面集成 BaseQuickAdapter
public class DiscoveryVideoAdapter extends BaseQuickAdapter<DiscoveryVideoListBean.DataSetBean.ListBean, BaseViewHolder> {

    public DiscoveryVideoAdapter(int layoutResId, @Nullable List<DiscoveryVideoListBean.DataSetBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoveryVideoListBean.DataSetBean.ListBean item) {
        ImageView frameFirst = helper.getView(R.id.frame_first);
        ImageView ivFrameFirst = helper.getView(R.id.iv_frame_first);
        // The same cover is drawn into both iv_frame_first and frame_first.
        Glide.with(mContext).load(item.getCoverUrl()).dontAnimate().into(ivFrameFirst);
        Glide.with(mContext).load(item.getCoverUrl()).dontAnimate().into(frameFirst);
        ImageView discoveryDetails = helper.getView(R.id.discovery_details);
        Logger.d("探店ios取的是logo = %s  店名 =  %s",item.getLogo(),item.getStoreName());
        // Logs the logo URL cut off at its first "png": split drops what follows the match and
        // "png" is appended again, e.g. "a/b.png?x=1" splits into "a/b." and "?x=1" and logs
        // "a/b.png".
        Log.d("探店ios取的是logo= %s",item.getLogo().split("png")[0]+"png");

        // circleCrop draws the logo as a circle.
        Glide.with(mContext).load(item.getLogo()).dontAnimate().apply(new RequestOptions().circleCrop()).dontAnimate().into(discoveryDetails);
        ImageView discoveryAttention = helper.getView(R.id.discovery_attention);
        // 0 shows the follow button and 1 hides it; any other value keeps the visibility the
        // reused row already had.
        if (item.getIsCollect() == 0){
            discoveryAttention.setVisibility(View.VISIBLE);
        }else if (item.getIsCollect() == 1){
            discoveryAttention.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.discovery_attention);
        helper.addOnClickListener(R.id.discovery_comment);
        helper.addOnClickListener(R.id.discovery_share);
        helper.addOnClickListener(R.id.discovery_details);
    }
}
