/*
 * Binds each goods line of an order's details by loading its image and setting the SKU name,
 * attribute and SKU number. It shows the quantity after an "X" and builds one price line from the
 * unit price, currency, approximate yuan price, weight and unit.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.OrderDetailsBean;

import java.util.List;

public class OrderDetailsAdapter extends BaseQuickAdapter<OrderDetailsBean.OrderBean.OrderCommodityVOBean, BaseViewHolder> {

    public OrderDetailsAdapter(int layoutResId, List<OrderDetailsBean.OrderBean.OrderCommodityVOBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.OrderBean.OrderCommodityVOBean item) {
        ImageView shopImage = helper.getView(R.id.shop_image);
        TextView shopName = helper.getView(R.id.shop_name);
        TextView shopType = helper.getView(R.id.shop_type);
        TextView shopCount = helper.getView(R.id.shop_count);
        TextView shopNumber = helper.getView(R.id.shop_number);
        TextView shopPrice = helper.getView(R.id.shop_price);

        Glide.with(mContext).load(item.getMasterResourcesUrl()).dontAnimate().into(shopImage);

        shopName.setText(item.getSkuName());
        // The parts are joined with no separators: price 12.5, currency "EUR", yuan 98, weight 750
        // and unit "ml" give "￥ 12.5EUR(约98元)/750ml". A null getter shows the text "null" in its
        // place.
        shopPrice.setText("￥ " +
                item.getSkuPrice() +
                item.getCurrency() +
                "(约" + item.getCnyPrice() + "元)" +
                "/" + item.getSpuWeight() + item.getSpuMetering());
        shopCount.setText("X" + item.getBuyNumber());
        shopType.setText(item.getSkuAttribute());
        shopNumber.setText(item.getSkuNo());
    }
}
