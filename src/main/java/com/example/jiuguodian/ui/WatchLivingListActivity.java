/*
 * Lists the live rooms currently online and opens one to watch. initData requests the list, sets
 * up the recycler and its adapter, and wires pull-to-refresh and item taps. The presenter answers
 * through getLivingListResult, which always stops the refresh spinner and on success replaces the
 * whole list. Tapping a room passes its URL and room number to WatchLivingActivity under the keys
 * that screen reads.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.LivingAdapter;
import com.example.jiuguodian.bean.LivingListBean;
import com.example.jiuguodian.persenter.PWatchLivingListA;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看直播列表
 */
public class WatchLivingListActivity extends XActivity<PWatchLivingListA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.recycler_living)
    RecyclerView recyclerLiving;
    @BindView(R.id.swipe_living)
    SwipeRefreshLayout swipeLiving;
    private LivingAdapter livingAdapter;
    private List<LivingListBean.OnlineListBean> stringList = new ArrayList<>();
    /**
     * Used by initData's first request and by pull-to-refresh, and nothing here changes it.
     */
    private int page = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        tvTittle.setText("直播列表");
        // getLivingListResult uses livingAdapter, which is assigned just below, so this reply must
        // be delivered after initData returns.
        getP().getLivingList(page);
        recyclerLiving.setLayoutManager(new LinearLayoutManager(context));
        livingAdapter = new LivingAdapter(R.layout.item_living_item, stringList);
        recyclerLiving.setAdapter(livingAdapter);
        swipeLiving.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh sends the same page as the first load, and the result replaces the list
                // instead of appending.
                getP().getLivingList(page);
            }
        });
        livingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both values come from the tapped row's bean and go out as the "liveUrl" and
                // "roomNo" extras.
                String onlineUrl = livingAdapter.getData().get(position).getOnlineUrl();
                String roomNo = livingAdapter.getData().get(position).getRoomNo();
                Router.newIntent(context).putString("liveUrl", onlineUrl).putString("roomNo", roomNo).to(WatchLivingActivity.class).launch();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_living_list;
    }

    @Override
    public PWatchLivingListA newP() {
        return new PWatchLivingListA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    public void getLivingListResult(LivingListBean bean) {
        // Stopped before the code check, so a failed refresh does not leave the spinner turning.
        swipeLiving.setRefreshing(false);
        if ("200".equals(bean.getCode())) {
            List<LivingListBean.OnlineListBean> onlineList = bean.getOnlineList();
            // There is no paging: each successful reply replaces every row, and an empty list
            // clears the screen.
            livingAdapter.replaceData(onlineList);
        }
    }
}
