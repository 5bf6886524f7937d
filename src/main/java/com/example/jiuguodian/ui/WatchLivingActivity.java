/*
 * Plays a live stream and offers a bottom-sheet list of the products sold in that room. initData
 * reads the stream URL and room number from the intent, builds the product dialog once, then
 * starts the player on the video view. Tapping the shop strip requests page 1 for the room and
 * shows the dialog. Pull-to-refresh and load-more request further pages, and the presenter answers
 * through getLivingShopListResult, which fills the shared adapter and the item count. Playback
 * stops in onDestroy.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.jiuguodian.adapter.LivingShopListAdapter;
import com.example.jiuguodian.bean.LivingShopListBean;
import com.example.jiuguodian.persenter.PWatchLivingA;
import com.example.jiuguodian.utils.dialog.BottomShopListDialog;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看直播
 */
public class WatchLivingActivity extends XActivity<PWatchLivingA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.ll_shop_list)
    LinearLayout llShopList;
    /**
     * Built once in initBottomLivingShop; the ll_shop_list click calls show on it, so initData
     * must have run first.
     */
    private BottomShopListDialog bottomShopListDialog;
    private String roomNo;
    private TXLivePlayer mLivePlayer;
    private TextView tvTittleBot;
    /**
     * swipe and tvTittleBot belong to the dialog and are used by getLivingShopListResult, so no
     * result may arrive before initBottomLivingShop has run.
     */
    private SwipeRefreshLayout swipe;
    private LivingShopListAdapter livingShopListAdapter;
    /**
     * Handed to the adapter when it is built in initBottomLivingShop.
     */
    private List<LivingShopListBean.DataSetBean.ListBean> stringList = new ArrayList<>();
    /**
     * The shop-list page starts at 1. Opening the list and pull-to-refresh reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        tvTittle.setText("观看直播");
        String liveUrl = getIntent().getStringExtra("liveUrl");
        // Kept in a field because every shop-list request, whether from refresh, load-more or
        // opening the list, sends it.
        roomNo = getIntent().getStringExtra("roomNo");

        // Runs before the player is set up, so the dialog, its refresh view and its title exist
        // before any list request can be made.
        initBottomLivingShop();

        mLivePlayer = new TXLivePlayer(context);  //创建player对象
        // 关键player对象与界面view
        mLivePlayer.setPlayerView(videoView);
        // Auto cache adjustment with an equal minimum and maximum of 1 leaves only that one value
        // to settle on.
        TXLivePlayConfig config = new TXLivePlayConfig();
        config.setAutoAdjustCacheTime(true);
        config.setMinAutoAdjustCacheTime(1);
        config.setMaxAutoAdjustCacheTime(1);
        mLivePlayer.setConfig(config);
        mLivePlayer.startPlay(liveUrl, 0);

        mLivePlayer.setRenderMode(1);
        mLivePlayer.setRenderRotation(270);
        mLivePlayer.setRenderMode(0);
        mLivePlayer.setRenderRotation(0);
        // Both callbacks are empty, so player events and network status reach this listener and
        // are ignored.
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
    }

    /**
     * 初始化直播中的商品列表
     */
    private void initBottomLivingShop() {
        // The null check makes the setup run once, so the adapter and listeners are never attached
        // twice.
        if (bottomShopListDialog == null) {
            bottomShopListDialog = new BottomShopListDialog(context);
            RecyclerView team_xlv = bottomShopListDialog.getTeam_xlv();
            tvTittleBot = bottomShopListDialog.getTvTittle();
            swipe = bottomShopListDialog.getSwipe();
            team_xlv.setLayoutManager(new LinearLayoutManager(context));
            livingShopListAdapter = new LivingShopListAdapter(R.layout.item_living_shop_list, stringList);
            team_xlv.setAdapter(livingShopListAdapter);
            swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Reset before the request so the next load-more continues from page 2.
                    page = 1;
                    getP().getShopList(roomNo, page);
                }
            });
            livingShopListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Incremented before the request, so the first load-more after opening the
                    // list asks for page 2.
                    page++;
                    getP().getShopList(roomNo, page);
                }
            });
            livingShopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the adapter's current data, so position matches the rows on screen
                    // after replaceData or addData.
                    String spuId = livingShopListAdapter.getData().get(position).getSpuId();
                    // Opens the product screen with the tapped item's spuId under the "spuId" key.
                    Router.newIntent(context).putString("spuId", spuId).to(ShopDetailsActivity.class).launch();
                }
            });
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_living;
    }

    @Override
    public PWatchLivingA newP() {
        return new PWatchLivingA();
    }

    @OnClick({R.id.iv_back, R.id.ll_shop_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.ll_shop_list:
                // Requests page 1 each time the list is opened, so the result replaces the list.
                page = 1;
                getP().getShopList(roomNo, page);
                // Shown right after the request is sent, so the dialog can appear before the reply
                // fills it.
                bottomShopListDialog.show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopPlay(true) ends the stream when the screen is destroyed.
        mLivePlayer.stopPlay(true);
    }

    /**
     * For page 1 this clears the spinner and replaces the list. Other pages append and allow
     * further load-more, ending it only when a page comes back empty.
     */
    public void getLivingShopListResult(LivingShopListBean bean, int page) {
        // The page argument, not the field, decides replace or append, so each reply is handled by
        // the page it was asked for.
        if ("200".equals(bean.getCode())) {
            List<LivingShopListBean.DataSetBean.ListBean> shopList = bean.getDataSet().getList();
            if (page == 1) {
                swipe.setRefreshing(false);
                livingShopListAdapter.replaceData(shopList);
            } else {
                livingShopListAdapter.addData(shopList);
                if (shopList.isEmpty()) {
                    livingShopListAdapter.loadMoreEnd();
                } else {
                    livingShopListAdapter.loadMoreComplete();
                }
            }
            // Counts every row now in the adapter. For example, 10 items on page 1 and then 4 on
            // page 2 gives "共14件商品". Non-200 replies change nothing, including the refresh
            // spinner.
            tvTittleBot.setText("共" + livingShopListAdapter.getData().size() + "件商品");
        }
    }
}
