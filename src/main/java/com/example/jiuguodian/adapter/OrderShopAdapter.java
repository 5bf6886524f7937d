/*
 * Binds one product line inside a My Orders entry. It loads the image with Glide, then shows the
 * price with its currency, the SKU attribute and the bought number. The class has package
 * visibility, so only code in the adapter package can create it.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyOrderListBean;

import java.util.List;

/**
 * 我的订单 的商品 条目
 */
class OrderShopAdapter extends BaseQuickAdapter<MyOrderListBean.OrderListBean.OrderCommodityVOBean, BaseViewHolder> {

    public OrderShopAdapter(int layoutResId, List<MyOrderListBean.OrderListBean.OrderCommodityVOBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrderListBean.OrderListBean.OrderCommodityVOBean bean) {
        ImageView imgShop=holder.getView(R.id.shop_img);
        TextView nameShop=holder.getView(R.id.shop_name);
        TextView priceShop=holder.getView(R.id.TextView);
        TextView typeShop=holder.getView(R.id.shop_type);
        TextView countShop=holder.getView(R.id.shop_count);
        Glide.with(mContext).load(bean.getMasterResourcesUrl()).dontAnimate().into(imgShop);
        // Price and currency are joined with no separator, so 12.5 and "USD" show as "12.5USD".
        priceShop.setText(bean.getSkuPrice()+bean.getCurrency());
        typeShop.setText(bean.getSkuAttribute());
        // A buy number of 3 shows as "×3".
        countShop.setText("×"+bean.getBuyNumber());
    }
}
