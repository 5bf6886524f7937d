/*
 * Lists the user's orders, filtered by the pay and express status passed in the launching intent,
 * and lets each row act on its own order. initData reads the intent extras, sets the title, binds
 * MyOrderAdapter to the RecyclerView and asks the PMyOrderA presenter for the list. The presenter
 * answers through getMyOrderListResult, which swaps in the rows. Row buttons either open another
 * screen or ask the presenter to confirm receipt or cancel. On success, those result methods
 * reload the list with the same two intent extras. The back arrow launches MainActivity instead of
 * just closing this screen.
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
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.MainActivity;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MyOrderAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.MyOrderListBean;
import com.example.jiuguodian.persenter.PMyOrderA;
import com.example.jiuguodian.utils.Logger;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends XActivity<PMyOrderA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    /**
     * Backing list given to the adapter. It starts empty and is replaced through replaceData on
     * each successful load.
     */
    private List<MyOrderListBean.OrderListBean> stringList = new ArrayList<>();
    private MyOrderAdapter myOrderAdapter;
    private String remindStatus;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Turns off the swipe-to-go-back gesture that the activity helper provides for this
        // screen.
        mHelper.getSwipeBackLayout().setEnableGesture(false);

        // The two status extras choose which orders the presenter loads. The result methods read
        // them from the intent again on every reload, so the intent must keep them.
        String payStatus = getIntent().getStringExtra("payStatus");
        String expressStatus = getIntent().getStringExtra("expressStatus");
        remindStatus = getIntent().getStringExtra("remindStatus");
        String tittle = getIntent().getStringExtra("tittle");

        tvTittle.setText(tittle);

        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        myOrderAdapter = new MyOrderAdapter(R.layout.item_my_order, stringList);
        listRecyclerView.setAdapter(myOrderAdapter);
        Logger.d("待发货请求 开始");
        // The reply comes back in getMyOrderListResult. Until then the adapter holds no rows, so
        // the empty view set below is shown.
        getP().getMyOrderList(payStatus, expressStatus);


        //按钮点击事件
        myOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The row's payment and delivery codes decide what the status button does. For
                // example, payment 2 with delivery 1 sends a confirm-receipt request for this
                // row's id.
                int p1 = myOrderAdapter.getData().get(position).getOrderPayment();
                int p2 = myOrderAdapter.getData().get(position).getOrderDeliver();

                String id = myOrderAdapter.getData().get(position).getId();

                switch (view.getId()) {

                    case R.id.bt_erCode://提货码
                        Router.newIntent(context).putString("orderId", id).to(PickCodeActivity.class).launch();

                        break;
                    case R.id.bt_order_status:

                        // Only these four code pairs do anything. For any other pair the status
                        // button click has no effect.
                        if (1 == p1 && p2 == 0) {//未付款
                            Router.newIntent(context).putString("orderId", id).putString("type", "J").to(PayActivity.class).launch();
                        } else if (2 == p1 && p2 == 0) {
                            // The shipping reminder is only a local toast; no request is sent.
                            RxToast.success("已提醒");
                        } else if (2 == p1 && 1 == p2) {
                            // On success the reply lands in getSureReceiveResult, which reloads
                            // the list.
                            getP().getSureReceive(id);
                        } else if (2 == p1 && 2 == p2) {
                            Router.newIntent(context).putString("orderId", id).to(AppraiseActivity.class).launch();
                        }
                        break;
                    case R.id.btn_cancel:
                        // The reply comes back through getCancelOrderResult.
                        getP().getCancelOrder(id);
                        break;
                }

            }
        });
        // The adapter shows this view while its data is empty, both before the first reply and
        // after a reply with no orders.
        View inflateView = View.inflate(context, R.layout.empty_layout, null);
        myOrderAdapter.setEmptyView(inflateView);
    }

    @Override
    public PMyOrderA newP() {
        return new PMyOrderA();
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Sets two global login flags before going back. MainActivity receives curr 4 and
                // the OrderStatus extra.
                Constant.LOGIN_CURRENT=1;
                Constant.isLogin=true;
                Router.newIntent(context)
                        .putInt("curr", 4)
                        .putString("OrderStatus", "OrderStatus")
                        .to(MainActivity.class)
                        .launch();
                break;
        }
    }


    /**
     * Any code other than "200" leaves the current rows as they are and shows nothing to the user.
     */
    public void getMyOrderListResult(MyOrderListBean myOrderListBean) {
        String code = myOrderListBean.getCode();
        Logger.d("待发货请求 code = %s", code);
        if ("200".equals(code)) {
            List<MyOrderListBean.OrderListBean> list = myOrderListBean.getOrderList();
            Logger.d("待发货请求 size = %s", list.size());
            myOrderAdapter.replaceData(list);
            myOrderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On success the list is fetched again so the row shows its new status. On failure the server
     * message is shown as a warning and the rows are kept.
     */
    public void getSureReceiveResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            getP().getMyOrderList(getIntent().getStringExtra("payStatus"), getIntent().getStringExtra("expressStatus"));
        } else {
            RxToast.warning(message);

        }
    }

    /**
     * Same flow as getSureReceiveResult, but for replies to a cancel request.
     */
    public void getCancelOrderResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            getP().getMyOrderList(getIntent().getStringExtra("payStatus"), getIntent().getStringExtra("expressStatus"));
        } else {
            RxToast.warning(message);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

}
