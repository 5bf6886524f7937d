/*
 * Binds the cart products listed on the publish screen. Each row shows the product image, its SKU
 * name and a price line, and its check button is hidden.
 */
package com.example.jiuguodian.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.FinishedShopListBean;

import java.util.List;

/*
* 发布界面 购物车商品列表
* */
public class PublishShopListAdapter extends  BaseQuickAdapter<FinishedShopListBean.SkuListBean, BaseViewHolder>{
    public PublishShopListAdapter(int layoutResId,  List<FinishedShopListBean.SkuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FinishedShopListBean.SkuListBean bean) {
        ImageView imageView=holder.getView(R.id.img_shop);
        Glide.with(mContext).load(bean.getMasterResourcesUrl()).dontAnimate().into(imageView);
        holder.setText(R.id.name_shop,bean.getSkuName());
        // Price, currency and the CNY figure share one line: price 10, currency "USD" and CNY 70
        // give "￥ 10USD(约70)".
        holder.setText(R.id.price_shop,"￥ "+bean.getSkuPrice()+bean.getCurrency()+"(约"+bean.getCnyPrice()+")");
        // Hidden on every bind, so no row in this list offers a check button.
        holder.getView(R.id.bt_check).setVisibility(View.GONE);
    }
}
