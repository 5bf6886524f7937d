/*
 * Binds the left column of first-level categories on the recommend screen. It shows each name and
 * makes the checked category bold. The check flag is read from the bean, so another part of the
 * code must set it and refresh the list.
 */
package com.example.jiuguodian.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.GoodsTypeBean;

import java.util.List;

/**
 * 推荐购 左侧 一级分类adapter
 */
public class RecommendLeftAdapter extends BaseQuickAdapter<GoodsTypeBean.OneCategoryListBean, BaseViewHolder> {

    public RecommendLeftAdapter(int layoutResId, List<GoodsTypeBean.OneCategoryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsTypeBean.OneCategoryListBean bean) {
        TextView textView = holder.getView(R.id.fenlei_text);
        LinearLayout linearLayout = holder.getView(R.id.ll_fenlei);
        textView.setText(bean.getCategoryName());
        // Both branches set the text color, so a recycled view always has it set again. Only the
        // fake-bold flag depends on isCheck.
        if (bean.isCheck()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.black_33));
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black_33));
            textView.getPaint().setFakeBoldText(false);
        }
    }
}
