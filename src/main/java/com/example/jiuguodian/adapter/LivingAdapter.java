/*
 * Binds one live-room bean per row: Glide loads coverUrl into living_img and storeName goes to
 * living_name. dontAnimate turns off Glide's fade, so a recycled row switches to the new cover
 * without a crossfade from the old one.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.LivingListBean;

import java.util.List;

/**
 * 直播列表: cover and store name of each live room on air.
 */
public class LivingAdapter extends BaseQuickAdapter<LivingListBean.OnlineListBean, BaseViewHolder> {

    public LivingAdapter(int layoutResId, List<LivingListBean.OnlineListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivingListBean.OnlineListBean item) {
        ImageView livingImg = helper.getView(R.id.living_img);
        Glide.with(mContext).load(item.getCoverUrl()).dontAnimate().into(livingImg);
        helper.setText(R.id.living_name, item.getStoreName());
    }
}
