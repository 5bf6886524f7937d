/*
 * Binds one delivery option row: a code string in expressDelivery picks the transport label, and
 * the tick image is shown or removed to mark the chosen option. The adapter keeps no selection of
 * its own, so moving the tick means changing the items' flags and rebinding the rows.
 */
package com.example.jiuguodian.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.OrderShopBean;
import com.example.jiuguodian.utils.Logger;

import java.util.List;

// 集成 BaseQuickAdapter
public class ExpressOrderAdapter  extends BaseQuickAdapter<OrderShopBean.ExpressDeliveryList, BaseViewHolder> {

    private int isFirst = 1;
    public ExpressOrderAdapter(int layoutResId,List<OrderShopBean.ExpressDeliveryList> list){
        super(layoutResId,list);
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OrderShopBean.ExpressDeliveryList item) {
        // 解析Item中的数据
        TextView name = helper.getView(R.id.tv_name);
        ImageView select = helper.getView(R.id.select);
        String expressDelivery = item.getExpressDelivery();

        // Codes "0", "1" and "2" map to land, air and sea; any other code, or null, sets no text,
        // so a reused row keeps its earlier label. Calling equals on the literal keeps a null code
        // from throwing.
        if("0".equals(expressDelivery)){
            name.setText("陆运");

        }else if("1".equals(expressDelivery)){
            name.setText("空运");

        }else if("2".equals(expressDelivery)){
            name.setText("海运");

        }
        Logger.d("快递 方式选中 item.isCheck() = %s",item.isCheck());
                // The tick comes from the item's own check state.
                if(!item.isCheck()){
                    //取消选中效果
                    select.setVisibility(View.GONE);

                }else{
                    // GONE rather than INVISIBLE for unchecked rows, so the tick takes no space
                    // there.
                    select.setVisibility(View.VISIBLE);

                }

    }
}
