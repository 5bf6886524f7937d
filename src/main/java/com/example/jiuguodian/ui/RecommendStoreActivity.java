/*
 * Lists the shop categories in a vertical list that starts empty and is filled once the
 * presenter's result arrives. initData sets the title and back button, builds the adapter with an
 * empty list, and only then calls getRecommendStore on the presenter. getRecommendStoreResult
 * swaps in the categories only for code "200". A tapped row's id is read from the adapter's
 * current data at the moment of the tap.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.RecommendStoreBean;
import com.example.jiuguodian.persenter.PRecommendStoreA;

import java.util.ArrayList;

/**
 * 推荐店铺: the shop types; a type opens StoreListActivity with its id as "shopId".
 */
public class RecommendStoreActivity extends XActivity<PRecommendStoreA> {

    /**
     * Created in initData before the request is sent, so getRecommendStoreResult finds it set when
     * a result comes back.
     */
    private BaseQuickAdapter<RecommendStoreBean.ShopTypeListBean, BaseViewHolder> shopTypeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_store;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The left swipe-back gesture is off, so back works only through iv_back.
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        TextView tvTittle = findViewById(R.id.tv_tittle);
        tvTittle.setText("推荐店铺");
        findViewById(R.id.iv_back).setOnClickListener(v -> Router.pop(context));

        RecyclerView listRecyclerView = findViewById(R.id.list_recyclerView);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starting from an empty list keeps clicks and row lookups within bounds until data
        // arrives.
        shopTypeAdapter = new BaseQuickAdapter<RecommendStoreBean.ShopTypeListBean, BaseViewHolder>(R.layout.item_text, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendStoreBean.ShopTypeListBean item) {
                helper.setText(R.id.textview, item.getTypeName());
            }
        };
        listRecyclerView.setAdapter(shopTypeAdapter);
        shopTypeAdapter.setOnItemClickListener((adapter, view, position) ->
                Router.newIntent(context)
                        .putString("shopId", shopTypeAdapter.getData().get(position).getId())
                        .to(StoreListActivity.class)
                        .launch());
        // Sent after the adapter is attached, so a result has an adapter to fill.
        getP().getRecommendStore();
    }

    @Override
    public PRecommendStoreA newP() {
        return new PRecommendStoreA();
    }

    /**
     * 店铺类别 result
     */
    public void getRecommendStoreResult(RecommendStoreBean recommendStoreBean) {
        // The code is compared as text with the constant first, so a null code is simply not
        // "200". Any other code leaves the current list as it is, with nothing shown to the user.
        if ("200".equals(recommendStoreBean.getCode())) {
            shopTypeAdapter.replaceData(recommendStoreBean.getShopTypeList());
        }
    }
}
