/*
 * Lets the user pick already-bought items and hand them back to the caller. initData sets the
 * title, asks the presenter for the list and builds an adapter over stringList. The reply lands in
 * getFinishedShopResult, which on code "200" replaces the rows. Tapping a row's child view toggles
 * that row's check flag. The tv_ok view then collects the checked rows, returns them under
 * "skuBean" with result code 3 and finishes.
 */
package com.example.jiuguodian.ui;

import android.content.Intent;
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
import com.example.jiuguodian.adapter.FinishedShopListAdapter;
import com.example.jiuguodian.bean.FinishedShopListBean;
import com.example.jiuguodian.persenter.PFinishedShopListA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 已购买商品列表
 */
public class FinishedShopListActivity extends XActivity<PFinishedShopListA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    /**
     * Given to the adapter as its initial rows; the tv_ok loop reads this list, so it relies on
     * the adapter keeping it as its data when replaceData runs.
     */
    private List<FinishedShopListBean.SkuListBean> stringList = new ArrayList<>();
    private FinishedShopListAdapter finishedShopListAdapter;
    /**
     * Filled only when tv_ok is tapped, and the activity finishes right after, so it is built
     * once.
     */
    private List<FinishedShopListBean.SkuListBean> skuListBeanList = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.activity_finished_shop_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        tvTittle.setText("已购买商品");
        // The request is sent before the adapter exists; getFinishedShopResult uses
        // finishedShopListAdapter, so it relies on the reply arriving after the adapter is
        // created.
        getP().getFinishedShop();
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        finishedShopListAdapter = new FinishedShopListAdapter(R.layout.item_finished_shop_list, stringList);
        listRecyclerView.setAdapter(finishedShopListAdapter);


        finishedShopListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap flips the tapped row's own check state.
                FinishedShopListBean.SkuListBean skuList = finishedShopListAdapter.getData().get(position);
                skuList.setCheck(!skuList.isCheck());
                // Redraws every row so the toggled state shows, although only one row changed.
                finishedShopListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public PFinishedShopListA newP() {
        return new PFinishedShopListA();
    }


    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.tv_ok:
                // Keeps list order: with three rows where the second and third are checked,
                // skuListBeanList holds those two in that order; with none checked it stays empty.
                for (FinishedShopListBean.SkuListBean skuList : stringList) {
                    if (skuList.isCheck()) {
                        skuListBeanList.add(skuList);
                    }
                }
                Intent intent = new Intent();
                // The Serializable cast works because skuListBeanList is an ArrayList, and the
                // caller receives it with result code 3.
                intent.putExtra("skuBean", (Serializable) skuListBeanList);
                setResult(3, intent);
                finish();
                break;
        }

    }

    public void getFinishedShopResult(FinishedShopListBean finishedShopListBean) {
        // A non-200 code leaves the current rows as they are.
        if ("200".equals(finishedShopListBean.getCode())) {
            List<FinishedShopListBean.SkuListBean> skuList = finishedShopListBean.getSkuList();
            finishedShopListAdapter.replaceData(skuList);
        }
    }
}
