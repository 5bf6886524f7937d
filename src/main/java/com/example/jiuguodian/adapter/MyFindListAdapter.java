/*
 * Binds shared posts with their image and content text, then gives each row margins that alternate
 * by position. Even and odd rows get mirrored inner and outer spacing, as in two side-by-side
 * columns.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyFindListBean;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class MyFindListAdapter extends BaseQuickAdapter<MyFindListBean.GoodShareListBean, BaseViewHolder> {


    public MyFindListAdapter(int layoutResId, List<MyFindListBean.GoodShareListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFindListBean.GoodShareListBean item) {
        ImageView shopImg = helper.getView(R.id.shop_img);
        Glide.with(mContext).load(item.getResourcesUrl()).dontAnimate().into(shopImg);

        helper.setText(R.id.shop_name, item.getContent());

        int layoutPosition = helper.getLayoutPosition();

        LinearLayout llItemShop = helper.getView(R.id.ll_item_shop);
        // The existing params are copied so the width and height from the layout are kept and only
        // the margins change.
        LinearLayout.LayoutParams imgBg = new LinearLayout.LayoutParams(llItemShop.getLayoutParams());

        // The values 35 and 15 are scaled by ScreenAdapterTools for the current screen; the larger
        // one is used for the top and the outer side.
        int margin = (int) ScreenAdapterTools.getInstance().loadCustomAttrValue(35);
        int margin1 = (int) ScreenAdapterTools.getInstance().loadCustomAttrValue(15);


        // Position 0 gets left 35 and right 15, and position 1 gets left 15 and right 35, all
        // scaled. A position of -1 gives -1 % 2 == -1 in Java, so neither branch runs and the
        // copied margins stay.
        if (layoutPosition % 2 == 0) {
            imgBg.setMargins(margin, margin, margin1, 0);
        } else if (layoutPosition % 2 == 1) {
            imgBg.setMargins(margin1, margin, margin, 0);
        }
        llItemShop.setLayoutParams(imgBg);

    }
}
