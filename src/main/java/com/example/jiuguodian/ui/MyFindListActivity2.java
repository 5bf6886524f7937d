package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MyFindListAdapter;
import com.example.jiuguodian.bean.MyFindListBean;
import com.example.jiuguodian.persenter.PMyFindListA2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发现: the member's own posts in a two-column grid. A tap opens the post's video in
 * MyFindVideoActivity at its position. MyFindListActivity, which the "my" page opens, is this screen.
 */
public class MyFindListActivity2 extends XActivity<PMyFindListA2> {

    private MyFindListAdapter myFindListAdapter;
    private List<MyFindListBean.GoodShareListBean> stringList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        TextView tvTittle = findViewById(R.id.tv_tittle);
        tvTittle.setText("我的发现");
        findViewById(R.id.iv_back).setOnClickListener(v -> Router.pop(context));

        RecyclerView listRecyclerView = findViewById(R.id.list_recyclerView);
        listRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        myFindListAdapter = new MyFindListAdapter(R.layout.item_my_find, stringList);
        listRecyclerView.setAdapter(myFindListAdapter);
        myFindListAdapter.setEmptyView(View.inflate(context, R.layout.empty_layout, null));
        // The video page loads the same list again and opens at the tapped position.
        myFindListAdapter.setOnItemClickListener((adapter, view, position) ->
                Router.newIntent(context).putInt("position", position).to(MyFindVideoActivity.class).launch());

        getP().getMyFindList();
    }

    @Override
    public PMyFindListA2 newP() {
        return new PMyFindListA2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_find_list;
    }

    public void getMyFindResult(MyFindListBean myFindListBean) {
        if ("200".equals(myFindListBean.getCode())) {
            myFindListAdapter.replaceData(myFindListBean.getGoodShareList());
        }
    }
}
