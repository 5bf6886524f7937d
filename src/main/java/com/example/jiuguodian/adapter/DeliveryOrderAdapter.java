/*
 * Binds one delivery option per row. The dictValue code is turned into its label, and the check
 * flag shows or hides the select mark. Changing which option is checked is left to the code that
 * owns the list, followed by a refresh.
 */
package com.example.jiuguodian.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.OrderConfigBean;

import java.util.List;

/**
 * 配送方式 (1快递/2自提): the checked one shows the red mark.
 */
public class DeliveryOrderAdapter extends BaseQuickAdapter<OrderConfigBean.DeliveryListBean, BaseViewHolder> {

    public DeliveryOrderAdapter(int layoutResId, List<OrderConfigBean.DeliveryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderConfigBean.DeliveryListBean item) {
        TextView name = helper.getView(R.id.tv_name);
        String dictValue = item.getDictValue();
        if ("1".equals(dictValue)) {
            name.setText("快递");
        } else if ("2".equals(dictValue)) {
            name.setText("自提");
        } else {
            // A code other than 1 or 2 is shown as the raw value, so an unknown code still appears
            // instead of a blank row.
            name.setText(dictValue);
        }
        helper.getView(R.id.select).setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);
    }
}
