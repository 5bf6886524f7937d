/*
 * Shows one order's details: the items in a list, with a header for status and addresses and a
 * footer for delivery, order numbers and action buttons. initData reads the order id, asks the
 * PMyOrderDetailsA presenter for the details and builds the header and footer views.
 * getOrderDetailsResult then fills those views and, from the delivery method and the payment and
 * delivery codes, chooses which buttons and status text appear and what the buttons do.
 * Confirm-receipt and cancel requests go back through the presenter. A confirmed receipt reloads
 * the whole screen, while a successful cancel only updates the buttons and status text in place.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.OrderDetailsAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.OrderDetailsBean;
import com.example.jiuguodian.persenter.PMyOrderDetailsA;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailsActivity extends XActivity<PMyOrderDetailsA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    private OrderDetailsAdapter orderDetailsAdapter;
    private List<OrderDetailsBean.OrderBean.OrderCommodityVOBean> stringList = new ArrayList<>();
    /**
     * Set once from the intent. It is reused by every presenter request and passed to the pay and
     * pick-code screens.
     */
    private String orderId;

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        tvTittle.setText("订单详情");


        orderId = getIntent().getStringExtra("orderId");

        // getOrderDetailsResult writes into the header and footer views built below, so those
        // views must exist before the reply is handled.
        getP().getOrderDetails(orderId);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with an empty list; the items arrive through replaceData in
        // getOrderDetailsResult.
        orderDetailsAdapter = new OrderDetailsAdapter(R.layout.item_order_details, stringList);
        listRecyclerView.setAdapter(orderDetailsAdapter);

        initHeaderFirst();
        initBottomFirst();

        // The header and footer are adapter items, so they scroll together with the item rows.
        orderDetailsAdapter.addHeaderView(headerFirst);
        orderDetailsAdapter.addFooterView(bottomFirst);


    }

    /**
     * These header and footer widgets stay null until initHeaderFirst and initBottomFirst run.
     */
    private ImageView statusImg;
    private TextView statusText;
    private TextView addressNameAndPhone;
    private TextView addressText;
    private TextView messageNameAndNumber;


    private View headerFirst;
    private View bottomFirst;
    private TextView orderTakeType;
    private TextView orderExpressType;
    private TextView orderShuiFee;
    private TextView orderNo;
    private TextView orderPayNo;
    private TextView orderCreateTime;
    private TextView orderPayTime;

    /**
     * The action buttons live in the footer. Their visibility and click listeners are set again
     * for each reply in getOrderDetailsResult.
     */
    private TextView btErCode;
    private TextView btCancel;
    private TextView btOrderStatus;
    private LinearLayout llExpress;
    private LinearLayout llPay;


    /**
     * Inflates the footer without a parent and caches its widgets. It must run before any
     * getOrderDetailsResult call.
     */
    private void initBottomFirst() {


        bottomFirst = View.inflate(context, R.layout.bottom_order_details, null);
        orderTakeType= bottomFirst.findViewById(R.id.order_takeType);
        orderExpressType= bottomFirst.findViewById(R.id.order_expressType);
        orderShuiFee= bottomFirst.findViewById(R.id.order_shuiFee);
        orderNo= bottomFirst.findViewById(R.id.order_no);
        orderPayNo= bottomFirst.findViewById(R.id.order_pay_no);
        orderCreateTime= bottomFirst.findViewById(R.id.order_create_time);
        orderPayTime= bottomFirst.findViewById(R.id.order_pay_time);


        //按钮初始化
        btErCode= bottomFirst.findViewById(R.id.bt_erCode);//二维码
        btCancel = bottomFirst.findViewById(R.id.btn_cancel);//取消
        btOrderStatus = bottomFirst.findViewById(R.id.bt_order_status);
        llExpress = bottomFirst.findViewById(R.id.ll_express);
        llPay = bottomFirst.findViewById(R.id.ll_pay);
    }

    /**
     * Inflates the header without a parent and caches its status and address widgets.
     */
    private void initHeaderFirst() {

        headerFirst = View.inflate(context, R.layout.header_order_details, null);
        statusImg = headerFirst.findViewById(R.id.status_img);
        statusText = headerFirst.findViewById(R.id.status_text);
        addressNameAndPhone = headerFirst.findViewById(R.id.address_name_and_phone);//收货人，电话
        addressText = headerFirst.findViewById(R.id.address_text);//地址
        messageNameAndNumber = headerFirst.findViewById(R.id.message_name_and_number);

    }


    @Override
    public PMyOrderDetailsA newP() {
        return new PMyOrderDetailsA();
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Unlike the order list screen, back here just closes this screen.
                Router.pop(context);
                break;
        }
    }

    /**
     * Replies whose code is not "200" are ignored, so whatever was shown before stays.
     */
    public void getOrderDetailsResult(OrderDetailsBean orderIDetailsBean) {
        String code = orderIDetailsBean.getCode();
        if ("200".equals(code)) {

            OrderDetailsBean.OrderBean orderBean = orderIDetailsBean.getOrder();
            List<OrderDetailsBean.OrderBean.OrderCommodityVOBean> orderCommodityVO = orderBean.getOrderCommodityVO();
            orderDetailsAdapter.replaceData(orderCommodityVO);


            // The values are joined exactly as given. The four address parts are put together with
            // no separator between them.
            addressNameAndPhone.setText(orderBean.getAddressName() + "   " + orderBean.getAddressMobile());
            addressText.setText(orderBean.getAddressProvince() + orderBean.getAddressCity() + orderBean.getAddressArea() + orderBean.getAddressDetail());
            messageNameAndNumber.setText(orderBean.getIdName() + "   " + orderBean.getIdCard());


            orderTakeType.setText(orderBean.getDeliveryMethod());

            // Store pickup hides the express section; any other delivery method shows it.
            if (orderBean.getDeliveryMethod().equals("到店自提")){
                llExpress.setVisibility(View.GONE);
            }else {
                llExpress.setVisibility(View.VISIBLE);
            }

            orderExpressType.setText(orderBean.getExpressDelivery());
            orderShuiFee.setText("" + orderBean.getOrderTariffs());
            orderNo.setText(orderBean.getOrderNo());
            orderPayNo.setText(orderBean.getOrderPayment());
            orderCreateTime.setText(orderBean.getCreateTime());
            orderPayTime.setText("");


            // These are captured as final for the listeners below. The buttons act on the status
            // of this reply, even after a cancel succeeds.
            final String orderPayment = orderBean.getOrderPayment();
            final String orderDeliver = orderBean.getOrderDeliver();

            // Store pickup normally shows only the pick-up code button. An unpaid order (payment
            // 1, delivery 0) shows cancel and pay instead. This branch does not change the status
            // text, the status image or the pay section.
            if ("到店自提".equals(orderBean.getDeliveryMethod())) {
                //按钮初始化
                btErCode.setVisibility(View.VISIBLE);
                btCancel.setVisibility(View.GONE);
                btOrderStatus.setVisibility(View.GONE);


                if ("1".equals(orderPayment) && "0".equals(orderDeliver)) {//未付款
                    btErCode.setVisibility(View.GONE);
                    btCancel.setVisibility(View.VISIBLE);
                    btOrderStatus.setVisibility(View.VISIBLE);
                    btOrderStatus.setText("去支付");
                }
            } else {
                //快递

                if ("1".equals(orderPayment) && "0".equals(orderDeliver)) {//未付款
                    btErCode.setVisibility(View.GONE);
                    btCancel.setVisibility(View.VISIBLE);
                    btOrderStatus.setText("去支付");

                    statusText.setText("待支付");
                    llPay.setVisibility(View.GONE);
                    statusImg.setBackgroundResource(R.mipmap.iv_pay);


                } else if ("2".equals(orderPayment) && "0".equals(orderDeliver)) {//没发货
                    llPay.setVisibility(View.VISIBLE);
                    btErCode.setVisibility(View.GONE);
                    btCancel.setVisibility(View.GONE);
                    btOrderStatus.setText("提醒发货");

                    statusText.setText("待发货");
                    statusImg.setBackgroundResource(R.mipmap.iv_fa);


                } else if ("2".equals(orderPayment) && "1".equals(orderDeliver)) {//待收货
                    llPay.setVisibility(View.VISIBLE);
                    btErCode.setVisibility(View.GONE);
                    btCancel.setVisibility(View.GONE);
                    btOrderStatus.setText("确认收货");

                    statusText.setText("待收货");
                    statusImg.setBackgroundResource(R.mipmap.iv_fa);


                } else if ("2".equals(orderPayment) && "2".equals(orderDeliver)) {//待评价
                    llPay.setVisibility(View.VISIBLE);
                    btErCode.setVisibility(View.GONE);
                    btCancel.setVisibility(View.GONE);
                    btOrderStatus.setText("去评价");

                    statusText.setText("待评价");
                    statusImg.setBackgroundResource(R.mipmap.iv_comment);

                } else if ("9".equals(orderPayment) && "0".equals(orderDeliver)) {//已取消
                    btErCode.setVisibility(View.GONE);
                    btCancel.setVisibility(View.GONE);
                    btOrderStatus.setVisibility(View.GONE);

                    statusText.setText("已取消");

                }
            }


            // Set again on each reply, replacing any listener from an earlier reply.
            btOrderStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("1".equals(orderPayment) && "0".equals(orderDeliver)) {//未付款
                        Router.newIntent(context).putString("orderId", orderId).putString("type", "J").to(PayActivity.class).launch();
                    } else if ("2".equals(orderPayment) && "0".equals(orderDeliver)) {//未发货

                        // Local toast only; no request is made.
                        RxToast.success("已提醒");

                    } else if ("2".equals(orderPayment) && "1".equals(orderDeliver)) {//待收货
                        // getSureReceiveResult reloads the details on success, so this screen
                        // shows the new status.
                        getP().getSureReceive(orderId);

                    } else if ("2".equals(orderPayment) && "2".equals(orderDeliver)) {//待评价
                    }
                }
            });
            btErCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the pick-up code screen for this order.
                    Router.newIntent(context).putString("orderId", orderId).to(PickCodeActivity.class).launch();
                }
            });
            btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reply is handled in getCancelOrderResult.
                    getP().getCancelOrder(orderId);
                }
            });

        }
    }

    /**
     * On success the details are requested again, and getOrderDetailsResult redraws the status and
     * buttons. On failure only the server message is shown.
     */
    public void getSureReceiveResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            getP().getOrderDetails(orderId);

        } else {
            RxToast.warning(message);

        }
    }

    /**
     * Unlike confirm-receipt, a successful cancel updates the screen in place without reloading.
     * All three buttons are hidden and the status text is set to cancelled, while the status image
     * and button listeners from the last reply remain.
     */
    public void getCancelOrderResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            btErCode.setVisibility(View.GONE);
            btCancel.setVisibility(View.GONE);
            btOrderStatus.setVisibility(View.GONE);

            statusText.setText("已取消");
            RxToast.success(message);


        } else {
            RxToast.warning(message);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_details;
    }

}
