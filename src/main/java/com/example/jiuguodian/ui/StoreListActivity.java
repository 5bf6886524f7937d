/*
 * Lists the stores recommended for one shop, loaded through the presenter. initData sends the
 * "shopId" extra to the presenter and then sets up a linear list with an empty-state view.
 * getRecommendStoreDetailsResult receives the response. On code "200" it swaps in the whole
 * returned store list, and on any other code it leaves the list as it was. Tapping a row opens
 * ShopIntroduceActivity with that row's store id.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.StoreListAdapter;
import com.example.jiuguodian.bean.RecommendStoreDetailsBean;
import com.example.jiuguodian.persenter.PStoreListA;

import java.util.ArrayList;
import java.util.List;

public class StoreListActivity extends XActivity<PStoreListA> {

    @BindView(R.id.store_back)
    ImageView storeBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    private StoreListAdapter storeListAdapter;
    /**
     * Backing list handed to the adapter at construction; it starts empty, so the empty view shows
     * until data arrives.
     */
    private List<RecommendStoreDetailsBean.ShopListBean> stringList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        String stringExtra = getIntent().getStringExtra("shopId");
        getP().getRecommendStoreDetails(stringExtra);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        storeListAdapter = new StoreListAdapter(R.layout.item_store_list, stringList);
        listRecyclerView.setAdapter(storeListAdapter);
        storeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the id matches what is on screen after
                // replaceData.
                Router.newIntent(context).putString("shopId", storeListAdapter.getData().get(position).getId()).to(ShopIntroduceActivity.class).launch();
            }
        });
        View emptyView = View.inflate(context, R.layout.empty_layout, null);
        // Shown while the adapter has no items, such as before the response arrives or if the
        // response is not "200".
        storeListAdapter.setEmptyView(emptyView);
    }


    @Override
    public PStoreListA newP() {
        return new PStoreListA();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_store_list;
    }


    @OnClick(R.id.store_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.store_back) {
            Router.pop(context);
        }
    }


    public void getRecommendStoreDetailsResult(RecommendStoreDetailsBean recommendStoreDetailsBean) {
        // Comparing with the constant first treats a null code as a failure instead of throwing.
        if ("200".equals(recommendStoreDetailsBean.getCode())) {
            List<RecommendStoreDetailsBean.ShopListBean> shopListBeanList
                    = recommendStoreDetailsBean.getShopList();
            // replaceData swaps out every item rather than appending, so a repeated response does
            // not duplicate rows.
            storeListAdapter.replaceData(shopListBeanList);
        }
    }
}
