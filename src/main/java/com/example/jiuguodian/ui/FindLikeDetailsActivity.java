/*
 * Shows a list screen made of an inflated header above rows taken from stringList, a list that
 * starts empty. initData sets up the list, attaches the header and adds a row click that opens
 * ShopDetailsActivity. The back image pops the screen through onViewClicked. initHeaderFirst must
 * run before setHeaderView, because it is what creates headerFirst.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.FindLikeDetailsAdapter;
import com.example.jiuguodian.persenter.PFindLikeDetailsA;

import java.util.ArrayList;
import java.util.List;

public class FindLikeDetailsActivity extends XActivity<PFindLikeDetailsA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private List<String> stringList = new ArrayList<>();
    private View headerFirst;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_like_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter exists before the header does; the header is attached afterwards through
        // setHeaderView.
        FindLikeDetailsAdapter commentListAdapter = new FindLikeDetailsAdapter(R.layout.item_find_like_details, stringList);
        listRecyclerView.setAdapter(commentListAdapter);
        initHeaderFirst();
        initBottomFirst();

        commentListAdapter.setHeaderView(headerFirst);

        commentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens ShopDetailsActivity with no extras, whichever row was tapped.
                Router.newIntent(context).to(ShopDetailsActivity.class).launch();
            }
        });

    }

    private void initHeaderFirst() {
        // Inflated with a null parent; it is placed into the list only through setHeaderView in
        // initData.
        headerFirst = View.inflate(context, R.layout.header_find_like_details, null);


    }
    private void initBottomFirst() {


    }

    @Override
    public PFindLikeDetailsA newP() {
        return new PFindLikeDetailsA();
    }


    /**
     * Takes no view argument since only the back id is bound here.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        Router.pop(context);
    }
}
