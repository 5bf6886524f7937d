/*
 * Binds each third-level category bean of the right-hand list into san_goods_type. convert
 * registers no tap target, so taps reach only an item click listener set from outside, which gets
 * the position in this list.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.GoodsTypeDetailsBean;

import java.util.List;

/**
 * 推荐购 右侧 三级分类: one category name per cell.
 */
public class RecommendRightErJiAdapter extends BaseQuickAdapter<GoodsTypeDetailsBean.CategoryListBeanX.CategoryListBean, BaseViewHolder> {

    public RecommendRightErJiAdapter(int layoutResId, List<GoodsTypeDetailsBean.CategoryListBeanX.CategoryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeDetailsBean.CategoryListBeanX.CategoryListBean item) {
        helper.setText(R.id.san_goods_type, item.getCategoryName());
    }
}
