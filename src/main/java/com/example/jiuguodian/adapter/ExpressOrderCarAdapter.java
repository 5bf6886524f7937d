/*
 * Binds a delivery option row for option lists nested inside cart commodities, with the same codes
 * and tick as the plain order list. The code string picks the transport label, and the item's
 * check flag alone decides whether the tick shows. Both branches log that flag together with the
 * shared Constant.isFirst value, which this adapter only reads for logging.
 */
package com.example.jiuguodian.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.OrderShopCarBean;
import com.example.jiuguodian.utils.Logger;

import java.util.List;

// 购物车进去的集成 BaseQuickAdapter
public class ExpressOrderCarAdapter extends BaseQuickAdapter<OrderShopCarBean.CartCommodityListBean.ExpressDeliveryList, BaseViewHolder> {


    public ExpressOrderCarAdapter(int layoutResId, @Nullable List<OrderShopCarBean.CartCommodityListBean.ExpressDeliveryList> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OrderShopCarBean.CartCommodityListBean.ExpressDeliveryList item) {
        // 解析Item中的数据
        TextView name = helper.getView(R.id.tv_name);
        ImageView select = helper.getView(R.id.select);
        String expressDelivery = item.getExpressDelivery();

        // "0", "1" and "2" map to land, air and sea; other codes leave the reused row's label
        // unchanged, and a null code doesn't throw because equals is called on the literal.
        if("0".equals(expressDelivery)){
            name.setText("陆运");

        }else if("1".equals(expressDelivery)){
            name.setText("空运");

        }else if("2".equals(expressDelivery)){
            name.setText("海运");

        }

        // Constant.isFirst appears in the logs but has no effect on what is drawn.
        if (item.isCheck()){
           Logger.d("快递 方式选中 item.isCheck() = %s , isFirst = %s",item.isCheck(),Constant.isFirst);
            select.setVisibility(View.VISIBLE);
        }else{
            Logger.d("快递 方式选中 item.isCheck() = %s , isFirst = %s",item.isCheck(),Constant.isFirst);
            select.setVisibility(View.GONE);
        }

    }
}
