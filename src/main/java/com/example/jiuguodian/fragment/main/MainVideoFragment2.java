/*
 * Shows a vertically paged feed of shop videos and plays them with two Tencent VOD players that
 * alternate by page parity. Even positions render on mCurrentVodPlayer and odd ones on
 * mNextVodPlayer, while the idle player loads the following video with autoplay off. Pages are
 * requested from the presenter by a path chosen from name, and they come back through
 * getMainVideoResult, which replaces or appends adapter data. Item buttons open login, shop,
 * goods, comment, share, follow or live screens. The lifecycle hooks mute, pause, resume or stop
 * both players, so they rely on initView having created the players first.
 */
package com.example.jiuguodian.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.CommentMainAdapter;
import com.example.jiuguodian.adapter.MainVideoAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.MainCommentBean;
import com.example.jiuguodian.bean.MainVideoBean;
import com.example.jiuguodian.bean.ShopIsAttactionBean;
import com.example.jiuguodian.loading.PreloadManager;
import com.example.jiuguodian.persenter.PMainVideoF2;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.ShopDetailsActivity;
import com.example.jiuguodian.ui.ShopIntroduceActivity;
import com.example.jiuguodian.ui.WatchLivingActivity;
import com.example.jiuguodian.utils.KeyboardUtils;
import com.example.jiuguodian.utils.Logger;
import com.example.jiuguodian.utils.WeChatShareUtil;
import com.example.jiuguodian.utils.YTUtils;
import com.example.jiuguodian.utils.dialog.BottomCommentDialog;
import com.example.jiuguodian.utils.dialog.BottomShareDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;
import com.yc.pagerlib.recycler.OnPagerListener;
import com.yc.pagerlib.recycler.PagerLayoutManager;

import java.util.ArrayList;
import java.util.List;

/***
 * 店铺介绍的实体店
 */
public class MainVideoFragment2 extends XLazyFragment<PMainVideoF2> {

    /**
     * Holds one full-screen page per item; startMyPlayer and onPageRelease look up a page's child
     * views in it by adapter position.
     */
    @BindView(R.id.videoRecycler)
    RecyclerView videoRecycler;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    List<MainVideoBean.BbiFileListBean.ListBean> list;
    private MainVideoAdapter mainVideoAdapter;
    /**
     * Backing list given to MainVideoAdapter at construction; the rest of the class reads items
     * through mainVideoAdapter.getData().
     */
    private List<MainVideoBean.BbiFileListBean.ListBean> stringList = new ArrayList<>();
    private CommonTabLayout tlText;
    /**
     * Offset sent with video requests: 0 for the first load and for refresh, next_offset for
     * load-more. getMainVideoResult checks page == 0 to choose between replacing and appending
     * data.
     */
    private int page;
    private String token; //登录标识
    /**
     * Plays even positions and, while an odd page is showing, preloads the next (even) page's
     * video with autoplay off.
     */
    private TXVodPlayer mCurrentVodPlayer;
    /**
     * Plays odd positions and, while an even page is showing, preloads the next (odd) page's video
     * with autoplay off.
     */
    private TXVodPlayer mNextVodPlayer;
    private TXCloudVideoView videoJz; //当前播放视频view
    private ImageView videoPause; //中间的开始/暂停
    private ImageView isAttention; //是否关注
    View view;
    /**
     * These four views, like videoPause and isAttention, belong to the page last passed to
     * startMyPlayer and are overwritten on each call. The timer, the touch handler and the player
     * listeners therefore act on that page's views.
     */
    SeekBar bottomProgress;
    ProgressBar bottomProgress2;
    TextView tvBottom;
    TextView tvBottomLeft;
    /**
     * Offset returned by the last successful video response; load-more copies it into page and
     * also sends it as text.
     */
    private int next_offset;
    /**
     * Set in onPageRelease; when true, startMyPlayer resumes the player that was preloaded for
     * this page instead of calling startPlay.
     */
    private boolean next;
    /**
     * Three-second countdown that swaps the draggable seek bar back to the thin progress bar; each
     * touch-down restarts it.
     */
    private CountDownTimer timer;

    private BottomShareDialog bottomShareDialog;
    private BottomCommentDialog bottomCommentDialog;

    //商品评论
    private CommentMainAdapter commentMainAdapter;

    /**
     * Item last started in startMyPlayer; both share buttons read its video URL, store name, cover
     * and probe name at click time.
     */
    private MainVideoBean.BbiFileListBean.ListBean listBean;
    /**
     * Comment page number: reset to 1 when the dialog opens or after a comment is published, and
     * increased by one on each load-more.
     */
    private int commentPage = 1;
    private String shopId;
    private String spuId;
    private String shop;
    private String name = "";
    private String videoSex;
    private ImageView iv_frame;
    /**
     * Set true before each video request; onResumeLazy skips the follow-state query only while
     * both this and isFirst are true.
     */
    private boolean isResult = true;

    /**
     * Shop and position used by onResumeLazy's follow-state query; they track the selected page
     * and the first item of each video response.
     */
    private String shopId1 = "";
    /**
     * Position released last by onPageRelease, starting at 1; a release at a different position
     * forces next to false.
     */
    private int isPosition = 1;
    private int mPosition;
    /**
     * True when onPageSelected reports the already selected position, which keeps the current
     * video from being restarted.
     */
    private boolean isMobile;
    private int mPositions;
    private List<MainCommentBean.DataSetBean.ListBean> commentList = new ArrayList<>();
    private EditText commentText;
    /**
     * Per-player pause flags toggled by tapping the video view; the tap handler reads the flag to
     * decide between resume and pause.
     */
    private boolean isCurrPause = false;
    private boolean isNextPause = false;
    private String playUrl;
    /**
     * Playback branches in onStartLazy, onInitComplete and startMyPlayer run only when this is 0;
     * it starts at 0, and onStartLazy sets it to 0 when Constant.SHOPtoMAin is set.
     */
    private int isVideo;
    /**
     * Lets the first onResumeLazy skip the follow-state query, because no page has been selected
     * yet.
     */
    private boolean isFirst = true; //判断是不是第一次进来的
    private String storeName;
    /**
     * Last selected position; its parity picks which player onStartLazy resumes, e.g. 3 is odd, so
     * mNextVodPlayer resumes.
     */
    private int currPosition = 0;

    /**
     * Used by newInstance; name stays "", so none of the three named request paths in onStartLazy
     * matches.
     */
    public MainVideoFragment2(CommonTabLayout tl_text) {
        this.tlText = tl_text;
    }

    /**
     * name selects the request path: "分类选择" uses the category request, "实体店面" the physical-store
     * request and "搜索" the search request. shopId and spuId are sent with every video request.
     */
    public MainVideoFragment2(String name, String shopId, String spuId, String shop, String videoSex, String storeName) {
        this.name = name;
        this.shopId = shopId;
        this.spuId = spuId;
        this.shop = shop;
        this.videoSex = videoSex;
        this.storeName = storeName;
    }

    /**
     * Leaves every field at its default, so name is "" and shopId and spuId are null.
     */
    public MainVideoFragment2() {
    }

    /**
     * Puts videoSex into the arguments, but onStartLazy and onResumeLazy overwrite the videoSex
     * field from SharedPref instead of reading the arguments.
     */
    public static MainVideoFragment2 newInstance(String videoSex, CommonTabLayout tl_text) {
        MainVideoFragment2 mainVideoFragment = new MainVideoFragment2(tl_text);
        Bundle bundle = new Bundle();
        bundle.putString("videoSex", videoSex);
        mainVideoFragment.setArguments(bundle);
        return mainVideoFragment;
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Re-read on each resume so a login or logout made in another screen is picked up by the
        // next request.
        token = SharedPref.getInstance().getString("token", "");
        videoSex = SharedPref.getInstance().getString("videoSex", "0");
        Logger.d("店铺介绍->实体店 请求视频 1");
        if (isResult && isFirst) {
            isResult = true;
            isFirst = false;
        } else {
            Logger.d("店铺介绍->实体店是否关注 shopId = %s  ,Position = %s", shopId1, mPosition);
            getP().getShopIsAttaction(token, shopId1, mPosition);
        }
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        mNextVodPlayer.setMute(false);
        mCurrentVodPlayer.setMute(false);
        Logger.d("RYQ_LOG = %s", "打开声音");
        if (Constant.SHOPtoMAin) {
            isVideo = 0;
            Constant.SHOPtoMAin = false;
        }
        token = SharedPref.getInstance().getString("token", "");
        videoSex = SharedPref.getInstance().getString("videoSex", "0");
        Logger.d("实体店的视频界面isVideo = %s", isVideo);
        if (isVideo == 0) {
            // isFirstLoad is a field declared after initView. Clearing it after the first request
            // makes later starts resume playback instead of requesting again, even when name
            // matched no request path.
            if (isFirstLoad) {
                isResult = true;
                Logger.d("店铺介绍->实体店 请求视频 2");
                if ("分类选择".equals(name)) {
                    Logger.d("RYQ_LOG 副主页视频请求 分类选择");
                    // The int argument before the two trailing "0" strings is 0 on this first load
                    // and 1 in onLoadMoreRequested.
                    getP().getMainVideoCategory(page, token, Constant.LOCATION_NATION, "0", Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 0, "0", "0");
                } else if ("实体店面".equals(name)) {
                    Logger.d("RYQ_LOG 副主页视频请求 实体店面");
                    getP().getMainVideoPhysical(page, token, Constant.LOCATION_NATION, "0", Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 0, "0", "0");
                } else if ("搜索".equals(name)) {
                    Logger.d("店铺介绍->实体店 RYQ_LOG 副主页视频请求 搜索");
                    getP().getMainVideoSearch(page, token, Constant.LOCATION_NATION, "0", Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 0, "0", "0");
                }

                isFirstLoad = false;
            } else {
                // Resumes only the player that owns the selected page and hides the centre pause
                // icon, clearing that player's pause flag so the next tap pauses.
                if (currPosition % 2 == 0) {
                    if (mCurrentVodPlayer != null) {
                        Logger.d("实体店 视频播放 恢复");
                        mCurrentVodPlayer.resume();
                        if (videoPause != null) {
                            videoPause.setVisibility(View.GONE);
                            isCurrPause = false;
                        }
                    }
                } else {
                    if (mNextVodPlayer != null) {
                        Logger.d("实体店 视频播放 恢复");
                        mNextVodPlayer.resume();
                        if (videoPause != null) {
                            videoPause.setVisibility(View.GONE);
                            isNextPause = false;
                        }
                    }
                }
            }
        } else {
            // Only mCurrentVodPlayer is null-checked, but both players are paused.
            if (mCurrentVodPlayer != null) {
                Logger.d("实体店 视频播放 暂停");
                mCurrentVodPlayer.pause();
                mNextVodPlayer.pause();
            }
        }

    }

    @Override
    protected void onStopLazy() {
        super.onStopLazy();
        mNextVodPlayer.setMute(true);
        mCurrentVodPlayer.setMute(true);
        Logger.d("RYQ_LOG = %s", "关闭声音");
        token = SharedPref.getInstance().getString("token", "");
        videoSex = SharedPref.getInstance().getString("videoSex", "0");
        if (mCurrentVodPlayer != null) {
            Logger.d("实体店 视频播放 暂停");
            mCurrentVodPlayer.pause();
            mNextVodPlayer.pause();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBottomShare();
        initBottomComment();
        //3秒后隐藏可拖动的进度条，显示细进度条
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.d("焦点更改时要调用的回调 " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Acts on the bars of the page last started, because startMyPlayer reassigns these
                // fields.
                bottomProgress.setVisibility(View.GONE);
                bottomProgress2.setVisibility(View.VISIBLE);
            }
        };
        initView();
    }

    /**
     * Creates both players, wires pull-to-refresh, the paging listener that drives playback, item
     * clicks, load-more and the empty view.
     */
    private void initView() {
        mCurrentVodPlayer = new TXVodPlayer(context);
        mNextVodPlayer = new TXVodPlayer(context);
        // Read before anything has been played, and only logged.
        float duration = mCurrentVodPlayer.getDuration();
        Logger.d("测试 duration = %s", duration);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 0 with the category request and a cleared
                // search text, whatever name is set.
                page = 0;
                Constant.SEARCH_TEXT = "";
                isResult = true;
                Logger.d("RYQ_LOG 副主页视频请求 分类选择");
                // Sends page 0, while the last argument carries the current next_offset as text.
                getP().getMainVideoCategory(page, token, Constant.LOCATION_NATION, "0", Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 0, "0", next_offset + "");
            }
        });

        // Vertical pager layout showing one item per screen; its listener is what starts and
        // pauses players as the user swipes.
        PagerLayoutManager pagerLayoutManager1 = new PagerLayoutManager(context, PagerLayoutManager.VERTICAL);
        pagerLayoutManager1.setOnViewPagerListener(new OnPagerListener() {
            private String shopId;

            @Override
            public void onInitComplete() {
                if (isVideo == 0) {
                    //初始化完成
                    Logger.d("实体店 视频播放 启动我的播放器 isVideo = %s", isVideo);
                    startMyPlayer(0);
                }

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                //释放
                next = isNext;
                // next survives only when the same position is released twice in a row. For
                // example, with isPosition 1, releasing 1 with isNext true keeps next true, but
                // then releasing 2 sets it false.
                if (isPosition != position) {
                    next = false;
                }
                isPosition = position;
                Logger.d("startMyPlayer123 next = %s", next);
                if (position % 2 == 0) {
                    if (mCurrentVodPlayer != null) {
                        Logger.d("实体店 视频播放 暂停");
                        mCurrentVodPlayer.pause();
                        ImageView iv_frame_first = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
                        if (iv_frame_first != null) {
                            iv_frame_first.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    if (mNextVodPlayer != null) {
                        Logger.d("实体店 视频播放 暂停");
                        mNextVodPlayer.pause();
                        ImageView iv_frame_first = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
                        if (iv_frame_first != null) {
                            iv_frame_first.setVisibility(View.VISIBLE);
                        }
                    }

                }

            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                //选择
                if (position == currPosition) {
                    isMobile = true;
                } else {
                    isMobile = false;
                }
                currPosition = position;
                //获取播view
                if (!isMobile) {
                    Logger.d("实体店 视频播放 启动我的播放器");
                    startMyPlayer(position);
                    isMobile = false;
                }
                // shopId1 follows the selected page, so the attention check in onResumeLazy uses
                // the shop of that page.
                shopId1 = (mainVideoAdapter.getData().get(position)).getShopId();
                mPosition = position;
            }
        });

        // name is passed to the adapter, which uses it when binding rows.
        mainVideoAdapter = new MainVideoAdapter(R.layout.item_recycler_layout, stringList, name);
        videoRecycler.setAdapter(mainVideoAdapter);
        videoRecycler.setLayoutManager(pagerLayoutManager1);

        mainVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String shopId = mainVideoAdapter.getData().get(position).getShopId();
                spuId = mainVideoAdapter.getData().get(position).getSpuId();
                int isCollect = mainVideoAdapter.getData().get(position).getIsCollect();
                // Every button needs a stored token: without one, each click opens login instead;
                // the token is read from SharedPref, not from the cached field.
                if (RxDataTool.isNullString(SharedPref.getInstance().getString("token", ""))) {
                    Router.newIntent(context)
                            .to(LoginActivity.class)
                            .launch();
                } else {
                    switch (view.getId()) {
                        case R.id.go_introduce:
                            Intent intent = new Intent(context, ShopIntroduceActivity.class);
                            intent.putExtra("shopId", shopId);
                            intent.putExtra("videoSex", videoSex);
                            // Request code 1 is the code that onActivityResult handles.
                            startActivityForResult(intent, 1);
                            break;
                        case R.id.goods_introduce:
                            //直接跳转到商品详情
                            Router.newIntent(context)
                                    .putString("spuId", spuId)
                                    .to(ShopDetailsActivity.class)
                                    .launch();
                            break;
                        case R.id.main_comment:
                            // Restarts at the first comment page before the dialog opens; loading
                            // more then goes 2, 3 and so on.
                            commentPage = 1;
                            getP().getMainComment(token, spuId, commentPage);
                            bottomCommentDialog.show();
                            break;
                        case R.id.main_share:
                            bottomShareDialog.show();
                            break;
                        case R.id.is_attention:
                            //点击关注
                            getP().getMainAttaction(shopId, token, isCollect, position);
                            break;
                        case R.id.go_living:
                            // The live room's URL and room number come from the clicked row and
                            // are forwarded to the live screen.
                            String onlineUrl = mainVideoAdapter.getData().get(position).getOnlineUrl();
                            String roomNo = mainVideoAdapter.getData().get(position).getRoomNo();
                            Router.newIntent(context)
                                    .putString("liveUrl", onlineUrl)
                                    .putString("roomNo", roomNo)
                                    .to(WatchLivingActivity.class)
                                    .launch();
                            break;
                        default:
                            break;
                    }
                }

            }
        });


        mainVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // Continues from next_offset. The three named paths also send next_offset as text; any
            // other name uses the generic request with videoSex and without it.
            @Override
            public void onLoadMoreRequested() {
                page = next_offset;
                Logger.d("店铺介绍->实体店 请求视频 4");
                isResult = true;
                if ("分类选择".equals(name)) {
                    Logger.d("RYQ_LOG 副主页视频请求 分类选择");
                    getP().getMainVideoCategory(page, token, Constant.LOCATION_NATION, "0", Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 1, "0", next_offset + "");
                } else if ("实体店面".equals(name)) {
                    Logger.d("RYQ_LOG 副主页视频请求 实体店面");
                    getP().getMainVideoPhysical(page, token, Constant.LOCATION_NATION, "0", Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 1, "0", next_offset + "");
                } else if ("搜索".equals(name)) {
                    Logger.d("RYQ_LOG 副主页视频请求 搜索");
                    getP().getMainVideoSearch(page, token, Constant.LOCATION_NATION, "0", Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 1, "0", next_offset + "");
                } else {
                    Logger.d("RYQ_LOG 副主页视频请求");
                    getP().getMainVideo(page, token, Constant.LOCATION_NATION, videoSex, Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 1);
                }

            }
        });
        // Shown by the adapter while its data is empty, e.g. before the first response or after a
        // refresh returns nothing.
        View nullView = View.inflate(context, R.layout.empty_layout, null);
        mainVideoAdapter.setEmptyView(nullView);

    }

    /**
     * Cleared after the first page request in onStartLazy; later starts resume instead of
     * requesting.
     */
    private boolean isFirstLoad = true;

    private void startMyPlayer(int position) {
        // Returns early when there is no data, no list view, or the fragment is not user visible,
        // so hidden fragments never start playback. Otherwise it binds the page's views, installs
        // fresh player listeners, plays this item on the parity player, preloads the next item on
        // the other player, and queues a preload task.
        Logger.d("startMyPlayer123  播放 = %s", position);
        if (mainVideoAdapter.getData().size() == 0 || videoRecycler == null) {
            return;
        }
        boolean userVisibleHint = getUserVisibleHint();
        if (userVisibleHint) {
            Logger.d("startMyPlayer123  用户是否可见 = %s", userVisibleHint);
        } else {
            return;
        }
        // getViewByPosition can return null for a page not laid out yet, which is why each use of
        // these views is guarded.
        videoJz = (TXCloudVideoView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.video_view);
        TXCloudVideoView playerView = videoJz;
        ImageView iv_frame = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);

        bottomProgress = (SeekBar) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.bottom_progress);
        bottomProgress2 = (ProgressBar) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.bottom_progress2);
        view = (View) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.view);
        tvBottom = (TextView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.tv_bottom);
        tvBottomLeft = (TextView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.tv_Bottom_Left);
        videoPause = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.video_pause);
        isAttention = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.is_attention);
        RelativeLayout logo = (RelativeLayout) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.logo);
        RelativeLayout tuan = (RelativeLayout) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.tuan);
        ImageView mainComment = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.main_comment);
        ImageView mainShare = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.main_share);
        // The video view ignores taps until a player reports event 2008, whose handler enables it
        // again.
        if (videoJz != null) {
            videoJz.setEnabled(false);
        }

        int screenWidth = YTUtils.getScreenWidth(getContext());
        int screenHeight = YTUtils.getScreenHeight(getContext());
        Logger.d("实体店123 屏幕 screenWidth = %s , screenHeight = %s", screenWidth, screenHeight);
        if (view != null) {
            // Touch-down shows the draggable bar, hides the thin one and restarts the timer, so
            // the seek bar hides 3 s after the last touch-down. Returning true consumes every
            // event on this overlay.
            view.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Logger.d("焦点更改时要调用的回调 按下 bottomProgress2");
                        bottomProgress.setVisibility(View.VISIBLE);
                        bottomProgress2.setVisibility(View.GONE);
                        timer.start();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Logger.d("焦点更改时要调用的回调 移动 bottomProgress2");
                        bottomProgress.performClick();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;

                }
                return true;

            });
        }

        if (bottomProgress != null) {
            // Only changes made while the bar is pressed seek. Since onNetStatus sets max and
            // progress from getDuration and getCurrentPlaybackTime truncated to int, i is in those
            // units and goes to seek unchanged, on whichever player is playing.
            bottomProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (seekBar.isPressed()) {
                        Log.d("ZJW_LOG", "进来了");
                        Logger.d("ZJW_LOG 进度条 = %s", "进来了");
                        if (mCurrentVodPlayer.isPlaying()) {
                            Log.d("ZJW_LOG", "mCurrentVodPlayer " + mCurrentVodPlayer.getDuration());
                            Log.d("ZJW_LOG", "mCurrentVodPlayer " + mCurrentVodPlayer.getCurrentPlaybackTime());
                            Logger.d("ZJW_LOG 进度条  mCurrentVodPlayer1= %s", mCurrentVodPlayer.getDuration());
                            Logger.d("ZJW_LOG 进度条  mCurrentVodPlayer1= %s", mCurrentVodPlayer.getCurrentPlaybackTime());
                            mCurrentVodPlayer.seek(i);
                        }
                        if (mNextVodPlayer.isPlaying()) {
                            Log.d("ZJW_LOG", "mNextVodPlayer " + mCurrentVodPlayer.getDuration());
                            Log.d("ZJW_LOG", "mNextVodPlayer " + mCurrentVodPlayer.getCurrentPlaybackTime());
                            Logger.d("ZJW_LOG 进度条  mCurrentVodPlayer2= %s", mCurrentVodPlayer.getDuration());
                            Logger.d("ZJW_LOG 进度条  mCurrentVodPlayer2= %s", mCurrentVodPlayer.getCurrentPlaybackTime());
                            mNextVodPlayer.seek(i);
                        }
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        // Replaced on every startMyPlayer call, so the callbacks capture this page's cover image
        // (the local iv_frame) and playerView.
        mCurrentVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {

                // On first-frame event 2003 it waits 85 ms before hiding the cover, so the cover
                // stays up until the frame is drawn.
                if (event == 2003) {
                    //PLAY_EVT_RCV_FIRST_I_FRAME = 2003; // 网络接收到首个可渲染的视频数据包(IDR)`
                    try {
                        Logger.d("startMyPlayer123 mCurrentVodPlayer  PLAY_EVT_RCV_FIRST_I_FRAME = %s", event);
                        Thread.sleep(85);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (iv_frame != null) {
                        iv_frame.setVisibility(View.GONE);
                    }
                } else if (event == 2006) {
                    Logger.d("实体店 视频播放 恢复");
                    mCurrentVodPlayer.resume();
                } else if (event == 2008) {
                    if (playerView != null) {
                        playerView.setEnabled(true);
                    }
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
                // While playing, it updates both bars and the mm:ss labels. For example, duration
                // 125.7 truncates to 125 and shows "02:05", and position 61.2 shows "01:01".
                if (mCurrentVodPlayer.isPlaying()) {
                    if (bottomProgress != null &&
                            tvBottom != null && tvBottomLeft != null) {
                        bottomProgress.setMax((int) txVodPlayer.getDuration());
                        bottomProgress.setProgress((int) txVodPlayer.getCurrentPlaybackTime());

                        bottomProgress2.setMax((int) txVodPlayer.getDuration());
                        bottomProgress2.setProgress((int) txVodPlayer.getCurrentPlaybackTime());
                        //总时长
                        tvBottom.setText(String.format("%02d", (int) txVodPlayer.getDuration() / 60) + ":" + String.format("%02d", (int) txVodPlayer.getDuration() % 60));
                        //当前播放时长
                        tvBottomLeft.setText(String.format("%02d", (int) txVodPlayer.getCurrentPlaybackTime() / 60) + ":" + String.format("%02d", (int) txVodPlayer.getCurrentPlaybackTime() % 60));
                    }
                }

            }
        });


        // Mirrors the current player's listener for odd pages, capturing the same page's cover and
        // video view.
        mNextVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                txVodPlayer.getPlayableDuration();
                if (event == 2003) {
                    //PLAY_EVT_RCV_FIRST_I_FRAME = 2003; // 网络接收到首个可渲染的视频数据包(IDR)`
                    try {
                        Logger.d("startMyPlayer123 mNextVodPlayer PLAY_EVT_RCV_FIRST_I_FRAME = %s", event);
                        Thread.sleep(85);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (iv_frame != null) {
                        iv_frame.setVisibility(View.GONE);
                    }
                } else if (event == 2006) {
                    Logger.d("实体店 视频播放 恢复");
                    mNextVodPlayer.resume();
                } else if (event == 2008) {
                    if (playerView != null) {
                        playerView.setEnabled(true);
                    }
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
                if (mNextVodPlayer.isPlaying()) {
                    if (bottomProgress != null) {
                        bottomProgress.setMax((int) txVodPlayer.getDuration());
                        bottomProgress.setProgress((int) txVodPlayer.getCurrentPlaybackTime());

                        bottomProgress2.setMax((int) txVodPlayer.getDuration());
                        bottomProgress2.setProgress((int) txVodPlayer.getCurrentPlaybackTime());
                        tvBottom.setText(String.format("%02d", (int) txVodPlayer.getDuration() / 60) + ":" + String.format("%02d", (int) txVodPlayer.getDuration() % 60));
                        tvBottomLeft.setText(String.format("%02d", (int) txVodPlayer.getCurrentPlaybackTime() / 60) + ":" + String.format("%02d", (int) txVodPlayer.getCurrentPlaybackTime() % 60));
                    }

                }

            }
        });


        // Kept in the field so the share dialog shares the video now playing.
        listBean = mainVideoAdapter.getData().get(position);
        Logger.d("startMyPlayer123 position = %s", position);
        String videoUrl = listBean.getVideoUrl();
        // PreloadManager turns the item's video URL into the URL actually handed to startPlay; the
        // same call is used for the next item.
        playUrl = PreloadManager.getInstance(context).getPlayUrl(videoUrl);
        Logger.d("startMyPlayer123 playUrl = %s", playUrl);
        Logger.d("ZJW_LOG", "playUrl = " + playUrl);

        String nextPlayUrl;
        // There is a next URL only when item position+1 exists. For example, with 5 items,
        // position 4 gets "" and nothing is preloaded.
        if (mainVideoAdapter.getData().size() > (position + 1)) {
            MainVideoBean.BbiFileListBean.ListBean listBean = mainVideoAdapter.getData().get(position + 1);
            String nextVideoUrl = listBean.getVideoUrl();
            nextPlayUrl = PreloadManager.getInstance(context).getPlayUrl(nextVideoUrl);
        } else {
            nextPlayUrl = "";
        }

        if (isVideo == 0) {
            // For an odd page, the idle mCurrentVodPlayer loads the next, even item with autoplay
            // off, and mNextVodPlayer renders this page. For example, at position 3, item 4 is
            // loaded and ready for mCurrentVodPlayer to resume when the user swipes on.
            if (position % 2 != 0) {
                if (!TextUtils.isEmpty(nextPlayUrl)) {
                    //预加载下一个视频
                    Logger.d("实体店 视频播放 播放 startPlay = %s", nextPlayUrl);
                    mCurrentVodPlayer.setAutoPlay(false);
                    mCurrentVodPlayer.startPlay(nextPlayUrl);
                }
                //新的加载
                mNextVodPlayer.setPlayerView(videoJz);
                //设置承载视频的view渲染模式, 这里设置的是全屏，就是视频全屏显示
                mNextVodPlayer.setRenderMode(0);
                mNextVodPlayer.setRenderRotation(0);
                mNextVodPlayer.setAutoPlay(true);
                if (videoPause != null) {
                    videoPause.setVisibility(View.GONE);
                    isNextPause = false;
                }
                // When next is set, this player was preloaded by the previous call, so it is only
                // resumed. Otherwise startPlay runs only if it is not already playing.
                if (next) {
                    Logger.d("实体店 视频播放 恢复");
                    mNextVodPlayer.resume();
                } else {
                    if (!mNextVodPlayer.isPlaying()) {
                        //没播放过
                        Logger.d("实体店 视频播放 startPlay = %s", playUrl);
                        mNextVodPlayer.startPlay(playUrl);
                    }
                }

                if (videoJz != null) {
                    // A tap toggles pause on mNextVodPlayer only, showing the pause icon and the
                    // draggable bar while paused and the thin bar while playing.
                    videoJz.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isNextPause) {
                                Logger.d("实体店 视频播放 恢复");
                                mNextVodPlayer.resume();
                                if (videoPause != null) {
                                    videoPause.setVisibility(View.GONE);
                                    isNextPause = false;
                                    bottomProgress.setVisibility(View.GONE);
                                    bottomProgress2.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Logger.d("实体店 视频播放 暂停");
                                mNextVodPlayer.pause();
                                if (videoPause != null) {
                                    videoPause.setVisibility(View.VISIBLE);
                                    isNextPause = true;
                                    bottomProgress.setVisibility(View.VISIBLE);
                                    bottomProgress2.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }
            } else {
                // For an even page the roles swap: mNextVodPlayer preloads the odd item that
                // follows and mCurrentVodPlayer renders this page.
                if (!TextUtils.isEmpty(nextPlayUrl)) {
                    //预加载下一个视频
                    mNextVodPlayer.setAutoPlay(false);
                    Logger.d("实体店 视频播放 播放 nextPlayUrl = %s", nextPlayUrl);
                    mNextVodPlayer.startPlay(nextPlayUrl);
                }
                //新的加载
                mCurrentVodPlayer.setPlayerView(videoJz);
                //设置承载视频的view渲染模式, 这里设置的是全屏，就是视频全屏显示
                mCurrentVodPlayer.setRenderMode(0);
                mCurrentVodPlayer.setRenderRotation(0);
                mCurrentVodPlayer.setAutoPlay(true);

                if (videoPause != null) {
                    videoPause.setVisibility(View.GONE);
                    isCurrPause = false;
                }
                // Position 0 has no earlier page that could have preloaded it, so it is always
                // started here.
                if (position == 0) {
                    //第一次初始化进来
                    mCurrentVodPlayer.startPlay(playUrl);
                } else {
                    if (next) {
                        Logger.d("实体店 视频播放 恢复");
                        mCurrentVodPlayer.resume();
                    } else {
                        if (!mCurrentVodPlayer.isPlaying()) {
                            //没播放过
                            mCurrentVodPlayer.startPlay(playUrl);
                        }
                    }
                }
                if (videoJz != null) {
                    // Pausing from this page stops both players, while resuming restarts only
                    // mCurrentVodPlayer.
                    videoJz.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isCurrPause) {
                                Logger.d("实体店 视频播放 恢复");
                                mCurrentVodPlayer.resume();
                                if (videoPause != null) {
                                    videoPause.setVisibility(View.GONE);
                                    isCurrPause = false;
                                    bottomProgress.setVisibility(View.GONE);
                                    bottomProgress2.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Logger.d("实体店 视频播放 暂停");
                                mCurrentVodPlayer.pause();
                                mNextVodPlayer.pause();
                                if (videoPause != null) {
                                    videoPause.setVisibility(View.VISIBLE);
                                    isCurrPause = true;
                                    bottomProgress.setVisibility(View.VISIBLE);
                                    bottomProgress2.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }

            }

        }


        // Queues a preload of item position+1 only when at least two items follow. For example,
        // with 5 items, position 2 queues item 3 because 4 < 5, but position 3 queues nothing.
        if (position + 2 < mainVideoAdapter.getData().size()) {
            PreloadManager.getInstance(context).addPreloadTask(mainVideoAdapter.getData().get(position + 1).getVideoUrl(), position + 1);
        }

    }

    private void initBottomComment() {
        // The dialog, its list, the like handler and the submit handler are built once. The
        // load-more listener below is set on every call, replacing the previous one.
        if (bottomCommentDialog == null) {
            bottomCommentDialog = new BottomCommentDialog(context);
            RecyclerView commentRecyclerView = bottomCommentDialog.getCommentRecyclerView();
            commentText = bottomCommentDialog.getCommentText();
            TextView commentSubmit = bottomCommentDialog.getCommentSubmit();
            commentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            commentMainAdapter = new CommentMainAdapter(R.layout.item_dialog_comment_list, commentList);
            commentRecyclerView.setAdapter(commentMainAdapter);

            //商品评论点赞
            commentMainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row's id, position and current like flag go to the presenter;
                    // getMainGiveALikeResult later adjusts that row.
                    String id = commentMainAdapter.getData().get(position).getId();
                    int isLike = commentMainAdapter.getData().get(position).getIsLike();
                    getP().getMainGiveALike(token, id, position, isLike);
                }
            });

            //发表评论
            commentSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String comment = commentText.getText().toString();
                    // An empty comment only shows a warning; otherwise the keyboard is hidden
                    // before the publish request is sent.
                    if (RxDataTool.isNullString(comment)) {
                        RxToast.warning("请输入你要发表的文字");
                    } else {
                        KeyboardUtils.hideKeyboard(v);
                        getP().getMainPublishComment(token, spuId, comment);
                    }
                }
            });
        }
        commentMainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before requesting, so the first load-more after opening asks for page
                // 2.
                commentPage++;
                getP().getMainComment(token, spuId, commentPage);
            }
        });

    }

    private void initBottomShare() {
        // Builds the share dialog once. The two buttons send the same data from listBean and
        // differ only in the final argument (0 or 1) and in whether the dialog is dismissed before
        // or after sharing.
        if (bottomShareDialog == null) {
            bottomShareDialog = new BottomShareDialog(context);
            LinearLayout share_wx = bottomShareDialog.getShare_wx();
            LinearLayout share_wq = bottomShareDialog.getShare_wq();
            WeChatShareUtil ins = WeChatShareUtil.getInstance(getContext());

            share_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomShareDialog.dismiss();
                    ins.shareUrl(listBean.getVideoUrl(), listBean.getStoreName(), YTUtils.stringToBitmap(listBean.getCoverUrl()), listBean.getProbeName(), 0);
                }
            });
            share_wq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ins.shareUrl(listBean.getVideoUrl(), listBean.getStoreName(), YTUtils.stringToBitmap(listBean.getCoverUrl()), listBean.getProbeName(), 1);
                    bottomShareDialog.dismiss();
                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_video;
    }

    @Override
    public PMainVideoF2 newP() {
        return new PMainVideoF2();
    }

    public void getMainVideoResult(MainVideoBean bean, int position, int type) {
        // Ignores any response whose code is not "200". Otherwise it stores next_offset, then
        // replaces or appends adapter data, and pauses both players when the list came back empty.
        String code = bean.getCode();
        if ("200".equals(code)) {
            List<MainVideoBean.BbiFileListBean.ListBean> list = bean.getVideoResult().getList();
            Logger.d("list.size = %s", list.size());
            next_offset = bean.getNext_offset();

            if (list.size() != 0){
                // Only a position inside the list is taken: the first page (offset 0) sets
                // shopId1 and mPosition to its first video's shop.
                    if (position < list.size()){
                        shopId1 = list.get(position).getShopId();
                        mPosition = position;
                    }
            }
            // Refresh sets page to 0, so with type 0 the data is replaced; a load-more with
            // next_offset 10 sets page 10, so data is appended.
            if (page == 0) {
                if (type == 0) {
                    //下拉刷新
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }
                    mainVideoAdapter.replaceData(list);
                } else {
                    //上拉加载 正常情况下
                    mainVideoAdapter.addData(list);
                    mainVideoAdapter.loadMoreComplete();
                }

            } else {
                //上拉加载  （分到最后一页）
                if (list.size() == 0) {
                    mainVideoAdapter.addData(list);
                    mainVideoAdapter.loadMoreEnd();
                } else {
                    mainVideoAdapter.addData(list);
                    mainVideoAdapter.loadMoreComplete();
                }
            }
            if (list.size() == 0) {
                if (mCurrentVodPlayer != null) {
                    Logger.d("实体店 视频播放 暂停");
                    mCurrentVodPlayer.pause();
                    mNextVodPlayer.pause();
                }

            }

        }

    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        if (mCurrentVodPlayer != null) {
            Logger.d("实体店 视频播放 暂停");
            mCurrentVodPlayer.pause();
            mNextVodPlayer.pause();
        }
    }


    @Override
    protected void onDestoryLazy() {
        super.onDestoryLazy();
        if (mCurrentVodPlayer != null) {
            Logger.d("实体店 视频播放 停止播放");
            mCurrentVodPlayer.stopPlay(true);
        }
        if (mNextVodPlayer != null) {
            Logger.d("实体店 视频播放 停止播放");
            mNextVodPlayer.stopPlay(true);
        }

    }

    public void getMainAttactionResult(AppSuccessBean bean, int position) {
        String code = bean.getCode();
        String message = bean.getMessage();
        // On success, marks the row followed and hides the follow icon of the page last started in
        // startMyPlayer.
        if ("200".equals(code)) {
            Logger.d("实体店 关注成功");
            RxToast.success("关注成功");
            mainVideoAdapter.getData().get(position).setIsCollect(1);
            if (isAttention != null) {
                isAttention.setVisibility(View.GONE);
            }
        } else {
            RxToast.warning("关注失败");
        }
    }

    /**
     * Type 1 replaces the comment list and stops the swipe-refresh spinner; any other type
     * appends, ending load-more when the page is empty.
     */
    public void getMainCommentResult(MainCommentBean bean, int type) {
        String code = bean.getCode();
        if ("200".equals(code)) {
            List<MainCommentBean.DataSetBean.ListBean> list = bean.getDataSet().getList();
            if (type == 1) {//下拉刷新
                swipeRefresh.setRefreshing(false);
                commentMainAdapter.replaceData(list);
            } else {
                //上拉加载
                if (list.size() == 0) {
                    commentMainAdapter.addData(list);
                    commentMainAdapter.loadMoreEnd();
                } else {
                    commentMainAdapter.addData(list);
                    commentMainAdapter.loadMoreComplete();
                }
            }


        }
    }

    //商品评论发布
    public void getMainPublishCommentResult(AppSuccessBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        // On success, clears the input and reloads the first comment page so the new comment
        // appears.
        if ("200".equals(code)) {
            RxToast.success(message);
            commentText.setText("");
            commentPage = 1;
            getP().getMainComment(token, spuId, commentPage);
        } else {
            RxToast.warning(message);
        }
    }

    public void getMainGiveALikeResult(AppSuccessBean bean, int position, int type) {
        String code = bean.getCode();
        String message = bean.getMessage();
        // Type 0 marks the comment liked and adds one, e.g. 4 likes become 5; type 1 unmarks it
        // and subtracts one. Any other type changes nothing, but the row is still redrawn.
        if ("200".equals(code)) {
            if (type == 0) {
                commentMainAdapter.getData().get(position).setIsLike(1);
                commentMainAdapter.getData().get(position).setLikes(commentMainAdapter.getData().get(position).getLikes() + 1);
                RxToast.success("点赞成功");
            } else if (type == 1) {
                commentMainAdapter.getData().get(position).setIsLike(0);
                commentMainAdapter.getData().get(position).setLikes(commentMainAdapter.getData().get(position).getLikes() - 1);
                RxToast.success("取消点赞");
            }

            commentMainAdapter.notifyItemChanged(position);

        } else {
            // A failed like still shows a success-style toast, with the failure text.
            RxToast.success("点赞失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from the shop introduction opened with request code 1. isResult ends
        // false only when no data came back, and the shopId and spuId extras are read only into
        // locals.
        if (requestCode == 1) {
            //店铺
            isResult = false;
            if (data != null) {
                String shopId = data.getStringExtra("shopId");
                String spuId = data.getStringExtra("spuId");
                Logger.d("店铺介绍->实体店 请求视频onActivityResult shopId = %s ,spuId = %s", this.shopId, this.spuId);
                Logger.d("店铺介绍->实体店 请求视频 5");
                isResult = true;
            }
        }
    }

    public void getShopIsAttactionResult(ShopIsAttactionBean bean, int position) {
        String code = bean.getCode();
        Logger.d("店铺介绍->实体店是否关注 code = %s", code);
        if ("200".equals(code)) {
            // Stores the follow flag on the row, then hides the page's follow icon when it is 1
            // and shows it for any other value.
            int isCollect = bean.getIsCollect();
            mainVideoAdapter.getData().get(position).setIsCollect(isCollect);
            if (isCollect == 1 && isAttention != null) {
                isAttention.setVisibility(View.GONE);
            } else if (isAttention != null) {
                isAttention.setVisibility(View.VISIBLE);
            }
            Logger.d("店铺介绍->实体店 请求视频onActivityResult shopId = %s ,spuId = %s", this.shopId, this.spuId);

        }
    }
}
