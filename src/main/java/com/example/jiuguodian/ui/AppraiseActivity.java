/*
 * Lets the user appraise the items of one order. It loads the order's SKU rows for the "orderId"
 * extra and shows one row per SKU in a vertical list. On the comment button it sends the adapter's
 * current rows back with the same order id. A "200" reply to the submission shows a success toast
 * and closes the screen. Any other code shows the server's message as a warning and leaves the
 * screen open.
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

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.AppraiseAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.AppraiseDetailsBean;
import com.example.jiuguodian.persenter.PAppraiseA;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class AppraiseActivity extends XActivity<PAppraiseA> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.appraise_recycler)
    RecyclerView appraiseRecycler;
    @BindView(R.id.bt_comment)
    TextView btComment;
    private AppraiseAdapter appraiseAdapter;
    /**
     * Empty starting list for the adapter; it stays empty until a "200" details response replaces
     * it.
     */
    private List<AppraiseDetailsBean.OrderSkuListBean> stringList = new ArrayList<>();
    /**
     * Read once in initData and reused for both the details request and the submission.
     */
    private String orderId;

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        tvTittle.setText("评价");
        orderId = getIntent().getStringExtra("orderId");
        // The request is sent only after orderId is read, because it needs that id.
        getP().getAppraiseDetails(orderId);
        appraiseRecycler.setLayoutManager(new LinearLayoutManager(context));
        appraiseAdapter = new AppraiseAdapter(R.layout.item_add_comment, stringList);
        appraiseRecycler.setAdapter(appraiseAdapter);
    }

    @Override
    public PAppraiseA newP() {
        return new PAppraiseA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraise;
    }

    @OnClick({R.id.iv_back, R.id.bt_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.bt_comment:
                // Sends the rows the adapter holds now, the same list shown on screen, as the
                // appraisal payload.
                List<AppraiseDetailsBean.OrderSkuListBean> data = appraiseAdapter.getData();
                getP().submitAppraise(orderId, data);
                break;
        }
    }

    /**
     * Only a "200" code replaces the rows; any other code leaves the list as it was.
     */
    public void getAppraiseDetailsResult(AppraiseDetailsBean appraiseDetailsBean) {
        String code = appraiseDetailsBean.getCode();
        if ("200".equals(code)) {
            List<AppraiseDetailsBean.OrderSkuListBean> list = appraiseDetailsBean.getOrderSkuList();
            appraiseAdapter.replaceData(list);
        }
    }

    /**
     * The server message is shown either way; only the code decides between a success toast with
     * closing and a warning with staying open.
     */
    public void getSubmitAppraiseResult(AppSuccessBean appraiseDetailsBean) {
        String code = appraiseDetailsBean.getCode();
        String message = appraiseDetailsBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            Router.pop(context);
        } else {
            RxToast.warning(message);
        }
    }
}
