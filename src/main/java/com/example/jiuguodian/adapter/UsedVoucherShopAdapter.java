/*
 * Binds each shop-visit bean: Glide loads coverUrl into shop_img and probeName goes to shop_name.
 * The two-per-line layout comes from whatever layout manager the caller sets, not from this
 * adapter. convert registers no tap target.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.BuyVoucherListBean;

import java.util.List;

/**
 * 可用代金券的探店: cover and name of each shop visit, two per line.
 */
public class UsedVoucherShopAdapter extends BaseQuickAdapter<BuyVoucherListBean.ProbeShopListBean, BaseViewHolder> {

    public UsedVoucherShopAdapter(int layoutResId, List<BuyVoucherListBean.ProbeShopListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyVoucherListBean.ProbeShopListBean item) {
        ImageView shopImg = helper.getView(R.id.shop_img);
        Glide.with(mContext).load(item.getCoverUrl()).dontAnimate().into(shopImg);
        helper.setText(R.id.shop_name, item.getProbeName());
    }
}
