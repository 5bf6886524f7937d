/*
 * Lists the user's pick-up orders and turns taps on a row or its buttons into navigation or
 * presenter calls. initData puts an adapter over an empty list, asks the presenter for orders,
 * then attaches the row and button listeners. The presenter answers through getMyOrderListResult,
 * getSureReceiveResult and getCancelOrderResult. After a successful confirm-receipt or cancel, the
 * list is fetched again so each row shows its new state.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MyOrderAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.MyOrderListBean;
import com.example.jiuguodian.persenter.PPickUpOrderA;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MyPickUpOrderActivity extends XActivity<PPickUpOrderA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    /**
     * The adapter's backing list. It stays empty until getMyOrderListResult passes fetched orders
     * to replaceData.
     */
    private List<MyOrderListBean.OrderListBean> stringList = new ArrayList<>();
    private MyOrderAdapter myOrderAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {

        // Turns off the swipe-back gesture for this screen.
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        // If the caller sent no "tittle" extra, this is null and the title label shows no text.
        String tittle = getIntent().getStringExtra("tittle");
        tvTittle.setText(tittle);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        myOrderAdapter = new MyOrderAdapter(R.layout.item_my_order, stringList);
        listRecyclerView.setAdapter(myOrderAdapter);
        // Only starts the request; the orders come back through getMyOrderListResult.
        getP().getOrderPickUp();
        myOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the last list given to
                // replaceData.
                String orderId = myOrderAdapter.getData().get(position).getId();
                Router.newIntent(context).putString("orderId",orderId).to(MyOrderDetailsActivity.class).launch();
            }
        });
        myOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // String.valueOf lets the status fields be compared with string literals whatever
                // their type. A null object becomes "null" and matches no branch below.
                String orderPayment = String.valueOf(myOrderAdapter.getData().get(position).getOrderPayment());
                String orderDeliver = String.valueOf(myOrderAdapter.getData().get(position).getOrderDeliver());
                String orderId = myOrderAdapter.getData().get(position).getId();
                // Only the three child ids below do anything; clicks on any other child view are
                // ignored.
                switch (view.getId()) {
                    case R.id.bt_erCode:
                        //取货码
                      Router.newIntent(context).putString("orderId",orderId).to(PickCodeActivity.class).launch();
                        break;
                    case R.id.btn_cancel:
                        //取消订单
                        getP().getCancelOrder(orderId);
                        break;
                    case R.id.bt_order_status:

                        // Each pair of (orderPayment, orderDeliver) values picks one action:
                        // ("1","0") opens PayActivity with type "J" and the order id; ("2","0")
                        // only shows a toast and sends no request; ("2","1") asks the presenter to
                        // confirm receipt; ("2","2") opens AppraiseActivity. Any other pair does
                        // nothing.
                        if ("1".equals(orderPayment) && "0".equals(orderDeliver)) {//待付款
                            //去付款
                            Router.newIntent(context)
                                    .putString("type", "J")
                                    .putString("orderId", orderId)
                                    .to(PayActivity.class)
                                    .launch();
                        } else if ("2".equals(orderPayment) && "0".equals(orderDeliver)) {
                            RxToast.success("已提醒");
                        }else {
                            if ("2".equals(orderPayment) && "1".equals(orderDeliver)) {//待收货
                                //确认收货
                                getP().getSureReceive(orderId);
                            } else {
                                if ("2".equals(orderPayment) && "2".equals(orderDeliver)) {//已完成
                                    Router.newIntent(context).putString("orderId", orderId).to(AppraiseActivity.class).launch();
                                }

                            }
                        }

                        break;
                }
            }
        });
        // The adapter shows this view whenever its data is empty, including before the first
        // result arrives.
        View inflate = View.inflate(context, R.layout.empty_layout, null);
        myOrderAdapter.setEmptyView(inflate);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pick_up_order;
    }

    @Override
    public PPickUpOrderA newP() {
        return new PPickUpOrderA();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }


    /**
     * A code other than "200" is ignored and the rows already shown stay. On success the whole
     * list is replaced, not appended to.
     */
    public void getMyOrderListResult(MyOrderListBean myOrderListBean) {
        String code = myOrderListBean.getCode();
        if ("200".equals(code)) {
            List<MyOrderListBean.OrderListBean> orderList = myOrderListBean.getOrderList();
            myOrderAdapter.replaceData(orderList);
        }
    }

    /**
     * On "200", shows the server message and fetches the orders again so the confirmed order shows
     * its new state. Otherwise it shows the message as a warning and leaves the list as it is.
     */
    public void getSureReceiveResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            getP().getOrderPickUp();

        } else {
            RxToast.warning(message);
        }
    }

    /**
     * Works like getSureReceiveResult but for a cancellation: success shows a toast and reloads
     * the list, failure shows a warning.
     */
    public void getCancelOrderResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            getP().getOrderPickUp();
        } else {
            RxToast.warning(message);

        }
    }
}
