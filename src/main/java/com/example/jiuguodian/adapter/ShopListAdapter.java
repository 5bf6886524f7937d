/*
 * Binds the store product grid: image, product name and store name for each item. It gives the
 * item layout uneven side margins by position so that neighboring cells get different left and
 * right spacing. The margins are scaled for the screen through ScreenAdapterTools.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.StoreDetailsBean;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

/*
* 商品列表
* */
public class ShopListAdapter extends BaseQuickAdapter<StoreDetailsBean.SpuList, BaseViewHolder> {
    public ShopListAdapter(int layoutResId, List<StoreDetailsBean.SpuList> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, StoreDetailsBean.SpuList spuList) {
        ImageView shopNmg=holder.getView(R.id.shop_img);
        TextView shopName=holder.getView(R.id.shop_name);
        TextView shopMessage=holder.getView(R.id.shop_message);
        // The layout position at bind time decides the margins, so the margins are worked out
        // again each time a view is recycled to a new position.
        int position=holder.getLayoutPosition();
        LinearLayout linearLayout=holder.getView(R.id.ll_item_shop);
        // A new params object is made from the current one, so each bind sets the margins fresh
        // instead of adding to old ones.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(linearLayout.getLayoutParams());
        // Both values come from ScreenAdapterTools scaling the design units 35 and 15, so the
        // pixels differ by screen.
        int left_fifthy = ScreenAdapterTools.getInstance().loadCustomAttrValue(35);
        int right_thirty = ScreenAdapterTools.getInstance().loadCustomAttrValue(15);
        if (position%2==1){//奇数 左边距35 右边距15
            params.setMargins(left_fifthy,0,right_thirty,0);
        }else   if (position%2==0){//偶数 左边距15 右边距35
            params.setMargins(right_thirty,0,left_fifthy,0);
        }
        linearLayout.setLayoutParams(params);
        Glide.with(mContext).load(spuList.getMasterResourcesUrl()).dontAnimate().into(shopNmg);
        shopName.setText(spuList.getSpuName());
        shopMessage.setText(spuList.getStoreName());
    }
}
