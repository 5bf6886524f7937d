/*
 * Binds each order card with the store logo and name, a nested list of the order's goods, totals
 * and freight. The status label and action buttons are picked from three codes: the payment state,
 * the delivery state and the delivery method. Most branches set each button's visibility
 * explicitly because recycled rows otherwise keep the previous order's buttons. The four buttons
 * are registered as child clicks, so the hosting screen handles pay, cancel, courier and code
 * actions by view id.
 */
package com.example.jiuguodian.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyOrderListBean;
import com.example.jiuguodian.utils.Logger;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderListBean.OrderListBean, BaseViewHolder> {

    public MyOrderAdapter(int layoutResId, List<MyOrderListBean.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.OrderListBean item) {
        RCImageView storeImg = helper.getView(R.id.store_img);
        TextView storeName = helper.getView(R.id.store_name);
        TextView orderStatus = helper.getView(R.id.order_status);

        TextView orderAllCount = helper.getView(R.id.order_allCount);
        TextView orderAllPrice = helper.getView(R.id.order_allPrice);
        TextView orderAllExpress = helper.getView(R.id.order_allExpress);

        TextView btErCode = helper.getView(R.id.bt_erCode);
        TextView btExpress = helper.getView(R.id.bt_express);
        TextView btOrderStatus = helper.getView(R.id.bt_order_status);
        TextView btnCancel = helper.getView(R.id.btn_cancel);

        RecyclerView shopRecycler = helper.getView(R.id.shop_recycler);
        // A new layout manager and OrderShopAdapter are built on every bind, so each recycled row
        // shows a fresh nested list holding only this order's goods.
        shopRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        List<MyOrderListBean.OrderListBean.OrderCommodityVOBean> orderCommodityVO = item.getOrderCommodityVO();
        OrderShopAdapter orderShopAdapter = new OrderShopAdapter(R.layout.item_my_order_list, orderCommodityVO);
        shopRecycler.setAdapter(orderShopAdapter);

        storeName.setText(item.getStoreName());
        // The count is the number of goods entries in the order, not the summed quantities: two
        // entries each bought three times show 2.
        orderAllCount.setText("共" + item.getOrderCommodityVO().size() + "件商品    合计：");
        orderAllPrice.setText("￥" + item.getOrderAmount());
        orderAllExpress.setText("（含运费 ￥" + item.getOrderExpressAmount() + "）");

        Logger.d("我的订单 头像 = %s", item.getLogo());
        Glide.with(mContext).load(item.getLogo()).dontAnimate().into(storeImg);

        int orderPayment = item.getOrderPayment();

        int orderDeliver = item.getOrderDeliver();

        String deliveryMethod = item.getDeliveryMethod();

        // All three codes are logged together because the card's state depends on their
        // combination, as listed in the comment below.
        Logger.d("我的订单 订单状态 = %s , 发货状态 = %s , 快递自提 = %s", orderPayment, orderDeliver, deliveryMethod);

        // Only delivery methods "1" and "2" are handled; any other value leaves the buttons and
        // status text exactly as the recycled row had them.
        if ("2".equals(deliveryMethod)) {
            /**
             * 订单状态
             * 1未支付/2已支付/9已取消
             * 配送方式
             * 1快递/2自提
             * 发货状态
             * 0未发货/1已发货/2待评价/3已评价
             */
            //自提
            if (1 == orderPayment && orderDeliver == 0) {
                btErCode.setVisibility(View.GONE);
                btExpress.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                btOrderStatus.setVisibility(View.VISIBLE);


                btOrderStatus.setText("去支付");
                orderStatus.setText("待支付");
            } else {
                // Every pickup order that is not unpaid and undelivered lands here, including
                // cancelled ones with payment code 9. It shows only the code button and the pickup
                // label.
                btErCode.setVisibility(View.VISIBLE);
                btExpress.setVisibility(View.GONE);
                btOrderStatus.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);

                orderStatus.setText("自提");
            }
        } else if ("1".equals(deliveryMethod)) {
            // The status button is shown first for all courier orders, and the completed and
            // cancelled branches hide it again. A combination that matches no branch, such as
            // payment 1 with delivery 1, changes none of the other buttons or the label.
            btOrderStatus.setVisibility(View.VISIBLE);
            //快递
            if (1 == orderPayment && orderDeliver == 0) {
                //待支付
                btErCode.setVisibility(View.GONE);
                btExpress.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);

                btOrderStatus.setText("去支付");
                orderStatus.setText("待支付");
            } else if (2 == orderPayment && orderDeliver == 0) {
                //待发货
                btErCode.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);

                // From awaiting shipment onward, the courier button stays visible so the shipment
                // can be tracked in every later state.
                btExpress.setVisibility(View.VISIBLE);
                btOrderStatus.setText("提醒发货");

                orderStatus.setText("待发货");
            } else if (2 == orderPayment && 1 == orderDeliver) {
                //待收货
                btErCode.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);

                btExpress.setVisibility(View.VISIBLE);
                btOrderStatus.setText("确认收货");
                orderStatus.setText("待收货");
            } else if (2 == orderPayment && 2 == orderDeliver) {
                //待评价
                btErCode.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);

                btExpress.setVisibility(View.VISIBLE);
                btOrderStatus.setText("去评价");
                orderStatus.setText("待评价");
            } else if (2 == orderPayment && 3 == orderDeliver) {
                //已完成
                btErCode.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btOrderStatus.setVisibility(View.GONE);

                btExpress.setVisibility(View.VISIBLE);

                btOrderStatus.setText("已评价");
                orderStatus.setText("已完成");
            } else if (9 == orderPayment && orderDeliver == 0) {
                //已取消
                btErCode.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btExpress.setVisibility(View.GONE);
                btOrderStatus.setVisibility(View.GONE);
                orderStatus.setText("已取消");
            }
        }

        // All four buttons are registered even when hidden; a view set to GONE receives no taps,
        // so only the visible ones reach the host.
        helper.addOnClickListener(R.id.bt_order_status);
        helper.addOnClickListener(R.id.bt_erCode);
        helper.addOnClickListener(R.id.bt_express);
        helper.addOnClickListener(R.id.btn_cancel);
    }
}
