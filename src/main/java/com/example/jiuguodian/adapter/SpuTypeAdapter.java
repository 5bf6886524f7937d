/*
 * Shows each spec of the goods as a row with its name and a three-column grid of its values. The
 * inner adapter is built anew on every bind. The check flags live in the value beans, so a choice
 * survives rebinding and can be read back from the data. A tap marks the value first, redraws the
 * grid, and only then calls setOnTypeClick.
 */
package com.example.jiuguodian.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.ShopTypeBean;

import java.util.List;

/**
 * 商品规格: one spec per row with its values. Tapping a value checks it alone within its spec and
 * reports (spec row, value) through setOnClickTypeListener.
 */
public class SpuTypeAdapter extends BaseQuickAdapter<ShopTypeBean.SpuAttributeMapBean, BaseViewHolder> {

    /**
     * Optional; while it is null, taps still move the check but nothing is told.
     */
    private setOnClickTypeListener onClickTypeListener;

    public SpuTypeAdapter(int layoutResId, List<ShopTypeBean.SpuAttributeMapBean> data) {
        super(layoutResId, data);
    }

    public void setSetOnClickTypeListener(setOnClickTypeListener onClickTypeListener) {
        this.onClickTypeListener = onClickTypeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeBean.SpuAttributeMapBean item) {
        helper.setText(R.id.spu_type_name, item.getAttributeName());
        RecyclerView valueRecycler = helper.getView(R.id.spu_value_recycler);
        // A new manager and adapter on every bind, because a recycled row may have shown another
        // spec.
        valueRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean> valueList = item.getAttributeValueList();
        ValueAdapter valueAdapter = new ValueAdapter(R.layout.item_spu_type_value, valueList);
        valueRecycler.setAdapter(valueAdapter);
        valueAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Example: a spec has three values and the second is tapped. The checks become false,
            // true, false whatever they were before, so after a tap exactly one value of the spec
            // is checked.
            for (int i = 0; i < valueList.size(); i++) {
                valueList.get(i).setCheck(i == position);
            }
            // The whole grid is redrawn, because the value that lost its check can be in any cell.
            adapter.notifyDataSetChanged();
            if (onClickTypeListener != null) {
                // The spec row's position is read from the outer holder when the tap happens, so
                // it matches the spec even if rows above moved after binding.
                onClickTypeListener.setOnTypeClick(helper.getLayoutPosition(), position);
            }
        });
    }

    public interface setOnClickTypeListener {
        void setOnTypeClick(int itemPosition, int position);
    }

    /**
     * 规格值: the checked one is shown in red.
     */
    private static class ValueAdapter extends BaseQuickAdapter<ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean, BaseViewHolder> {

        ValueAdapter(int layoutResId, List<ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean item) {
            TextView value = helper.getView(R.id.spu_value);
            value.setText(item.getAttributeValue());
            // Both branches set the text and the background colour, because a recycled cell may
            // still carry the red of the value it showed before.
            if (item.isCheck()) {
                value.setTextColor(Color.WHITE);
                value.setBackgroundColor(Color.parseColor("#E53935"));
            } else {
                value.setTextColor(Color.parseColor("#333333"));
                value.setBackgroundColor(Color.parseColor("#F0F0F0"));
            }
        }
    }
}
