/*
 * Binds each store bean into a row: Glide loads the logo URL into store_img without its fade
 * animation, and storeName goes to store_name. convert registers no tap target, so taps go only to
 * a listener set from outside.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.RecommendStoreDetailsBean;

import java.util.List;

/**
 * 店铺列表: logo and name of each store.
 */
public class StoreListAdapter extends BaseQuickAdapter<RecommendStoreDetailsBean.ShopListBean, BaseViewHolder> {

    public StoreListAdapter(int layoutResId, List<RecommendStoreDetailsBean.ShopListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendStoreDetailsBean.ShopListBean item) {
        ImageView storeImg = helper.getView(R.id.store_img);
        Glide.with(mContext).load(item.getLogo()).dontAnimate().into(storeImg);
        helper.setText(R.id.store_name, item.getStoreName());
    }
}
