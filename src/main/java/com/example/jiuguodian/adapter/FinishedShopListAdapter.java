/*
 * Binds an SKU row of a finished order: product image, name, a price line with currency and a CNY
 * approximation, and a check button whose image follows the item's check flag. The check button is
 * a child click target, so any toggling is left to the host's child-click listener and shows up
 * when the row is bound again.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.FinishedShopListBean;

import java.util.List;

public class FinishedShopListAdapter extends BaseQuickAdapter<FinishedShopListBean.SkuListBean, BaseViewHolder> {

    public FinishedShopListAdapter(int layoutResId, @Nullable List<FinishedShopListBean.SkuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishedShopListBean.SkuListBean item) {
        // 解析Item中的数据
        ImageView imgShop = helper.getView(R.id.img_shop);
        Glide.with(mContext).load(item.getMasterResourcesUrl()).dontAnimate().into(imgShop);
        helper.setText(R.id.name_shop,item.getSkuName());
        // With skuPrice 100, currency "USD" and cnyPrice 700, the line reads "￥ 100USD(约700)";
        // nothing separates the price from the currency.
        helper.setText(R.id.price_shop,"￥ "+item.getSkuPrice()+item.getCurrency()+"(约"+item.getCnyPrice()+")");
        helper.addOnClickListener(R.id.bt_check);

        ImageView btCheck = helper.getView(R.id.bt_check);
        if (item.isCheck()){
            btCheck.setImageResource(R.drawable.sel);
        }else{
            btCheck.setImageResource(R.mipmap.iv_def);
        }

    }
}
