/*
 * Pages through the comments of the goods whose id comes in the "spuId" extra. initData asks for
 * page 1, and the adapter's load-more callback asks for page + 1. getCommentListResult turns each
 * comment into a "name：text" string and moves the page field to the page that actually arrived.
 * Because of that, a failed load-more does not advance the page field.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.ShopDetailsCommentAdapter;
import com.example.jiuguodian.bean.ShopCommentBean;
import com.example.jiuguodian.persenter.PCommentListA;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论 of the goods in the "spuId" extra, a page at a time; each row shows "name：text".
 */
public class CommentListActivity extends XActivity<PCommentListA> {

    private ShopDetailsCommentAdapter shopDetailsCommentAdapter;
    private String spuId;
    /**
     * Last page received. It starts at 1 and changes only in getCommentListResult, to the page
     * number the result reports.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        spuId = getIntent().getStringExtra("spuId");
        TextView tvTittle = findViewById(R.id.tv_tittle);
        tvTittle.setText("全部评论");
        findViewById(R.id.iv_back).setOnClickListener(v -> Router.pop(context));

        RecyclerView listRecyclerView = findViewById(R.id.list_recyclerView);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        shopDetailsCommentAdapter = new ShopDetailsCommentAdapter(R.layout.item_shop_details_comment, new ArrayList<>());
        listRecyclerView.setAdapter(shopDetailsCommentAdapter);
        // Shown while the adapter has no rows, for example when page 1 comes back with no
        // comments.
        shopDetailsCommentAdapter.setEmptyView(View.inflate(context, R.layout.empty_layout, null));
        // The page number grows only when a result arrives, so a second trigger before the reply
        // asks for the same page again.
        shopDetailsCommentAdapter.setOnLoadMoreListener(() -> getP().getCommentList(spuId, page + 1));
        getP().getCommentList(spuId, page);
    }

    @Override
    public PCommentListA newP() {
        return new PCommentListA();
    }

    /**
     * 商品评论 result: page 1 replaces the list, a later page is appended, an empty one ends it.
     */
    public void getCommentListResult(ShopCommentBean shopCommentBean, int currentPage) {
        // Any code other than "200" stops load-more, even when it is page 1 that failed.
        if (!"200".equals(shopCommentBean.getCode())) {
            shopDetailsCommentAdapter.loadMoreEnd();
            return;
        }
        List<String> comments = new ArrayList<>();
        for (ShopCommentBean.DataSetBean.ListBean comment : shopCommentBean.getDataSet().getList()) {
            // Joined with a full-width colon; for example, nick "小明" and text "好喝" give the row
            // "小明：好喝".
            comments.add(comment.getNickName() + "：" + comment.getText());
        }
        // Recorded before the branches. For example, when page 2 arrives, page becomes 2 and the
        // next load-more asks for page 3.
        page = currentPage;
        if (currentPage == 1) {
            // Page 1 replaces all rows; if it is empty, the empty view shows instead.
            shopDetailsCommentAdapter.replaceData(comments);
        } else if (comments.isEmpty()) {
            // A later page with no comments means there are no more, so loading ends and no rows
            // are added.
            shopDetailsCommentAdapter.loadMoreEnd();
        } else {
            shopDetailsCommentAdapter.addData(comments);
            // Marks this load as done so the adapter can call the load-more listener again for the
            // next page.
            shopDetailsCommentAdapter.loadMoreComplete();
        }
    }
}
