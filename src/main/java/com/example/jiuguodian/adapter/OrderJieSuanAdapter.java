/*
 * Binds each SKU on the checkout screen by showing its image, name, attribute and SKU number. The
 * price pair shown depends on sign, and a nested two-column grid lists the SKU's courier options.
 * Tapping an option makes it the only checked one in that grid and sends the row position minus
 * one, the option position and its courier code to SetExpressClickListener. Items flagged as
 * hidden have the courier block hidden and all their options unchecked.
 */
package com.example.jiuguodian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.OrderShopBean;

import java.util.List;

public class OrderJieSuanAdapter extends BaseQuickAdapter<OrderShopBean.SkuListBean, BaseViewHolder> {
    /**
     * Fixed at construction: "1" shows the regular price and yuan pair, "2" shows the group price
     * pair.
     */
    private String sign;
    private SetExpressClickListener setExpressClickListener;

    public OrderJieSuanAdapter(int layoutResId, List<OrderShopBean.SkuListBean> data, String sign) {
        super(layoutResId, data);
        this.sign = sign;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderShopBean.SkuListBean item) {


        ImageView shopImage = helper.getView(R.id.shop_image);
        TextView shopName = helper.getView(R.id.shop_name);
        TextView shopPrice = helper.getView(R.id.shop_price);
        TextView shopChinaMoney = helper.getView(R.id.shop_chinaMoney);
        TextView shopWeight = helper.getView(R.id.shop_weight);
        TextView shopType = helper.getView(R.id.shop_type);
        TextView shopNo = helper.getView(R.id.shop_no);

        Glide.with(mContext).load(item.getMasterResourcesUrl()).dontAnimate().into(shopImage);
        shopName.setText(item.getSpuName());
        // Any sign other than "1" or "2" skips all three text views, so they keep the recycled
        // row's values.
        if ("1".equals(sign)){
            shopPrice.setText("￥ " + item.getSkuPrice() + item.getCurrency());
            shopChinaMoney.setText("(约" + item.getCnyPrice() + "元)");
            shopWeight.setText(item.getSpuWeight() + item.getSpuMetering());
        }else if ("2".equals(sign)){
            shopPrice.setText("￥ " + item.getSkuGroupPrice() + item.getCurrency());
            shopChinaMoney.setText("(约" + item.getCnyGroupPrice() + "元)");
            shopWeight.setText(item.getSpuWeight() + item.getSpuMetering());
        }

        shopType.setText(item.getAttribute());
        shopNo.setText(item.getSkuNo());

        final LinearLayout llExpressType = helper.getView(R.id.ll_express_type);


        final List<OrderShopBean.ExpressDeliveryList> expressDeliveryList = item.getExpressDeliveryList();
        // Calling size() requires getExpressDeliveryList to return a non-null list; an empty list
        // hides the courier section.
        if (expressDeliveryList.size() == 0) {
            llExpressType.setVisibility(View.GONE);
        } else {
            llExpressType.setVisibility(View.VISIBLE);
        }

        RecyclerView expressRecycler = helper.getView(R.id.express_recycler);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        expressRecycler.setLayoutManager(layoutManager);
        // The nested adapter wraps the item's own option list, so checked flags set through it are
        // stored on the item's options and survive rebinding.
        final ExpressOrderAdapter expressOrderAdapter = new ExpressOrderAdapter(R.layout.item_order_config, expressDeliveryList);
        expressRecycler.setAdapter(expressOrderAdapter);

        expressOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every option before checking the tapped one gives single choice within
                // this SKU's grid, and notifyDataSetChanged redraws the whole grid.
                OrderShopBean.ExpressDeliveryList expressDeliveryList1 = expressOrderAdapter.getData().get(position);
                for (OrderShopBean.ExpressDeliveryList expressDeliveryList2 : expressOrderAdapter.getData()) {
                    expressDeliveryList2.setCheck(false);
                }

                //赋值
                expressDeliveryList1.setCheck(true);
                expressOrderAdapter.notifyDataSetChanged();

                String expressDelivery = expressDeliveryList1.getExpressDelivery();

                // The reported shop position is the layout position minus one, so a row at layout
                // position 3 reports 2. The listener field must be set by this time or the tap
                // throws a NullPointerException.
                setExpressClickListener.setClick(helper.getLayoutPosition() - 1, position, expressDelivery);
            }
        });


        //隐藏时清除所有快递选项的选中状态
        if (item.isHide()) {
            llExpressType.setVisibility(View.GONE);

            List<OrderShopBean.ExpressDeliveryList> data1 = expressOrderAdapter.getData();
            for (int i = 0; i < data1.size(); i++) {
                data1.get(i).setCheck(false);
            }
            expressOrderAdapter.notifyDataSetChanged();

        } else {
            llExpressType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The click handler reads this field when a tap happens, so a listener set after binding still
     * receives later taps.
     */
    public void setSetExpressClickListener(SetExpressClickListener setExpressClickListener) {
        this.setExpressClickListener = setExpressClickListener;
    }

    /**
     * The callback receives the shop index, the tapped option's index in the grid and that
     * option's courier code.
     */
    public interface SetExpressClickListener {
        void setClick(int shopPosition,int expressPosition,String expressDelivery);
    }
}
