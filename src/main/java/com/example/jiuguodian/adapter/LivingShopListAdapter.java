/*
 * Binds a product linked to a live room: product name, an image loaded by Glide, and a price line
 * in the item's currency followed by its approximate CNY price.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.LivingShopListBean;

import java.util.List;

// 直播间关联的商品
public class LivingShopListAdapter extends BaseQuickAdapter<LivingShopListBean.DataSetBean.ListBean, BaseViewHolder> {

    public LivingShopListAdapter(int layoutResId, @Nullable List<LivingShopListBean.DataSetBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivingShopListBean.DataSetBean.ListBean item) {
        // 解析Item中的数据
        ImageView imgShop = helper.getView(R.id.img_shop);
        helper.setText(R.id.name_shop,item.getSpuName());
        // With spuPrice 25, currency "HKD" and spuCnyPrice 23 the line reads "25HKD(约23元)"; unlike
        // the finished order list, no ￥ sign comes before the price.
        helper.setText(R.id.price_shop,item.getSpuPrice()+item.getCurrency()+"(约"+item.getSpuCnyPrice()+"元)");
        Glide.with(mContext).load(item.getMasterResourcesUrl()).dontAnimate().into(imgShop);


    }
}
