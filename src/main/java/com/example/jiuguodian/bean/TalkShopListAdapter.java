/*
 * Binds each FindTalkDetailsBean.ShareSkuListBean in the supplied list to a row built from the
 * given layout through BaseQuickAdapter. For each row, convert loads the product image with Glide,
 * fills in the name and price text, and hides the check button.
 */
package com.example.jiuguodian.bean;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;

import java.util.List;

public class TalkShopListAdapter extends BaseQuickAdapter<FindTalkDetailsBean.ShareSkuListBean, BaseViewHolder> {


    public TalkShopListAdapter(int layoutResId, List<FindTalkDetailsBean.ShareSkuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindTalkDetailsBean.ShareSkuListBean item) {
        ImageView img = helper.getView(R.id.img_shop);
        Glide.with(mContext).load(item.getMasterResourcesUrl()).dontAnimate().into(img);
        helper.setText(R.id.name_shop, item.getSkuName());
        // Concatenates the raw doubles: with skuPrice 12.5, currency "USD" and cnyPrice 88.0, the
        // text is "￥ 12.5USD(约88.0)", with no space before the currency.
        helper.setText(R.id.price_shop, "￥ " + item.getSkuPrice() + item.getCurrency() + "(约" + item.getCnyPrice() + ")");
        View view = helper.getView(R.id.bt_check);
        // Set to GONE on every bind, so a recycled row never shows the button.
        view.setVisibility(View.GONE);
    }
}
