/*
 * Shows a full-screen, vertically paged feed of shop videos for one tab and plays them with two
 * players that take turns by page parity. Even positions play on mCurrentVodPlayer and odd ones on
 * mNextVodPlayer. While one player shows the selected page, the other loads the following video's
 * URL without auto-playing. List requests go through the presenter from the lazy lifecycle
 * callbacks, bus events, pull-to-refresh and load-more, and results come back through the public
 * *Result methods. Playback and reload decisions depend on flags shared with other screens through
 * static Constant fields and a static per-tab map, so the order in which those flags are set and
 * cleared matters.
 */
package com.example.jiuguodian.fragment.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.CommentDiscoveryAdapter;
import com.example.jiuguodian.adapter.DiscoveryVideoAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.DisCoveryVideoBean;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;
import com.example.jiuguodian.bean.DiscoveryVideoListBean;
import com.example.jiuguodian.bean.MainSelectVideoBean;
import com.example.jiuguodian.bean.ShopIsAttactionBean;
import com.example.jiuguodian.loading.PreloadManager;
import com.example.jiuguodian.persenter.PDiscoveryVideoF;
import com.example.jiuguodian.ui.DiscoveryDetailsActivity;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.utils.KeyboardUtils;
import com.example.jiuguodian.utils.Logger;
import com.example.jiuguodian.utils.WeChatShareUtil;
import com.example.jiuguodian.utils.YTUtils;
import com.example.jiuguodian.utils.dialog.BottomCommentDialog;
import com.example.jiuguodian.utils.dialog.BottomShareDialog;
import com.google.android.material.tabs.TabLayout;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;
import com.yc.pagerlib.recycler.OnPagerListener;
import com.yc.pagerlib.recycler.PagerLayoutManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MVP lazy fragment whose presenter issues every network call; the presenter reports back through
 * the public *Result methods below, which update the adapters and the views of the page that was
 * started last.
 */
public class DiscoveryVideoFragment extends XLazyFragment<PDiscoveryVideoF> {
    private ViewPager storeRecycler;
    private TabLayout storeTab;
    /**
     * Two players that alternate by page parity. For an even position the first one renders while
     * the second preloads the next URL; for an odd position the roles swap. Every parity check
     * (currPosition % 2, position % 2) must keep this mapping.
     */
    private TXVodPlayer mCurrentVodPlayer, mNextVodPlayer;
    /**
     * These views and the ones on the following lines belong to the row most recently passed to
     * startMyPlayer. They are looked up again on each call and can be null when that row isn't
     * laid out.
     */
    private SeekBar bottomProgress;
    private ProgressBar bottomProgress2;
    private TextView tvBottomLeft,tvBottom;
    View view;
    private ImageView  videoPause;
    @BindView(R.id.discovery_Recycler)
    RecyclerView discoveryRecycler;
    private DiscoveryVideoAdapter discoveryVideoAdapter;
    /**
     * Initial backing list handed to the adapter; later data is pushed through the adapter's
     * replaceData and addData.
     */
    private List<DiscoveryVideoListBean.DataSetBean.ListBean> listBeanList = new ArrayList<>();
    @BindView(R.id.swipe_recycler)
    SwipeRefreshLayout swipeRecycler;
    /**
     * tabValue comes from the "tabValue" argument set in newInstance. token is re-read from
     * SharedPref in several places so that a login made elsewhere is picked up.
     */
    private String tabValue, token;
    /**
     * Item of the page that startMyPlayer last prepared; both share buttons read it, so sharing
     * acts on that page.
     */
    private DiscoveryVideoListBean.DataSetBean.ListBean listBean;
    /**
     * Records the tab of the last successful list result; starts as "0".
     */
    private String mTabValue = "0";
    private CommentDiscoveryAdapter commentDiscoveryAdapter;
    private List<DiscoveryVideoCommentBean.DataSetBean.ListBean> commentList = new ArrayList<>();
    private BottomCommentDialog bottomCommentDialog;
    private EditText commentText;
    /**
     * Tap-to-pause state for each player, toggled by the video view's click listener and cleared
     * whenever a page starts or resumes.
     */
    private boolean isCurrPause = false;
    private boolean isNextPause = false;
    /**
     * Set in onPageSelected when the reported position equals currPosition, so the page that is
     * already playing is not restarted.
     */
    private boolean isMobile;
    /**
     * currPosition is the page whose parity picks the active player. mPosition is the last
     * selected page, which onResumeLazy uses for the shop-attention check. Both start at 0.
     */
    private int mPosition, heightPixels, widthPixels, currPosition;
    private int mPositions = 0;
    /**
     * True until the first list result arrives. While true, onResumeLazy requests the list; once
     * false, it only re-checks whether the current shop is followed.
     */
    private boolean isResult = true;
    /**
     * Filled from the "isCollectq" extra when DiscoveryDetailsActivity returns with request code
     * 2.
     */
    private String isCollectq = "0";
    /**
     * Shop id of the row whose child view was tapped last. Comment loading and comment publishing
     * use it, not the visible page.
     */
    private String probeShopId;
    /**
     * Guards the first start of position 0 when videoPosition is 1, so repeated starts of that
     * page don't reopen the stream. Refresh, bus events and odd-page preloads set it back to true.
     */
    private boolean isFirst2 = true;
    private boolean isFirst3 = true;
    private String searchString;
    /**
     * page is the page number sent with list requests. next_offset is the server's next page,
     * which load-more copies into page.
     */
    private int page = 1, next_offset;
    private BottomShareDialog bottomShareDialog;
    /**
     * Mirrors the last isVideo value from MainSelectVideoBean. Only the value 1 lets onStartLazy
     * request or resume playback and lets position 0 play without an immediate pause.
     */
    private int videoPosition = 0;
    /**
     * When true, onPageRelease leaves the released page's player running. onPageSelected clears
     * it, and the bus handler or the detail-screen result sets it.
     */
    private boolean details;
    private int Count = 0;
    /**
     * While true, onStartLazy with videoPosition 1 fetches the list instead of resuming a player.
     */
    private boolean isFirstLoad = true;
    /**
     * Position of the previous onPageRelease, used to derive next; starts at 1.
     */
    private int isPosition = 1;
    private ImageView iv_frame;
    private ImageView discoveryAttention;
    private int isCollect;
    /**
     * True only when onPageRelease reported isNext for the same position as the release before it.
     * In that case startMyPlayer resumes the already-loaded player instead of calling startPlay.
     */
    private boolean next;
    /**
     * Three-second countdown with one-second ticks. When it finishes, the thin progress bar comes
     * back in place of the draggable seek bar that a touch revealed.
     */
    private CountDownTimer timer2;
    /**
     * Holds the bus subscriptions made in initData and initDataTwo; onDestoryLazy clears them.
     */
    private final CompositeDisposable busDisposables = new CompositeDisposable();

    /**
     * Keeps the pager and tab layout from the parent screen; getTabView needs storeTab.
     */
    public DiscoveryVideoFragment(ViewPager storeRecycler, TabLayout storeTab) {
        this.storeRecycler = storeRecycler;
        this.storeTab = storeTab;
    }

    /**
     * Leaves storeRecycler and storeTab null.
     */
    public DiscoveryVideoFragment() {

    }

    /**
     * One map shared by all instances, keyed by tabValue. A true value means that tab should
     * restart from its first video on its next onStartLazy.
     */
    private static HashMap<String, Boolean> iBHashMap;

    /**
     * 工厂方法，tabValue 通过 arguments 传递
     *
     * @param tabValue
     * @param storeRecycler
     * @param storeTab
     * @return
     */
    public static DiscoveryVideoFragment newInstance(String tabValue, ViewPager storeRecycler, TabLayout storeTab) {
        Logger.d("DV_LOG = %s", "newInstance 构造方法");
        // Build through this factory so that onStartLazy and initData can read tabValue from the
        // arguments.
        DiscoveryVideoFragment discoveryVideoFragment = new DiscoveryVideoFragment(storeRecycler, storeTab);
        Bundle bundle = new Bundle();
        bundle.putString("tabValue", tabValue);
        discoveryVideoFragment.setArguments(bundle);
        // Each call replaces the shared map, dropping the restart flags of every tab created
        // before.
        iBHashMap = new HashMap<String, Boolean>();
        return discoveryVideoFragment;
    }

    /**
     * When Constant.CITY is set, this scrolls to the top and forces a fresh page-1 request. Before
     * the first result (isResult true) it requests the list. After that it only asks whether the
     * shop of the current page is still followed, and the answer arrives in
     * getShopIsAttactionResult.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        Logger.d("探店 DV_LOG = %s", "onResumeLazy 恢复懒惰");
        // CITY is a global one-shot flag; getDiscoveryVideoResult clears it after the reload
        // arrives.
        if (Constant.CITY) {
            Logger.d("探店界面 方法 = %s Constant.CITY = %s", "onResumeLazy 恢复懒惰", Constant.CITY);
            discoveryRecycler.scrollToPosition(0);
            page = 1;
            isResult = true;
            isFirstLoad = true;
            // Marks the resume as driven by a city change for other screens that read
            // Constant.isResume2.
            Constant.isResume2 = true;
        }
        if (isResult) {
            Logger.d("DV_LOG 探店视频 请求 onResumeLazy");
            getP().getDiscoveryVideoList(token, tabValue, Constant.Search_Name, page, "", "", widthPixels + "", heightPixels + "");
            isFirstLoad = false;
        } else {
            Logger.d("探店界面 方法 = %s isResult = %s", "onResumeLazy 恢复懒惰 判断店铺是否被关注", isResult);
            // Falls back to the last tapped shop when mPosition is past the end of the data, for
            // example when the list is empty.
            String shopId = probeShopId;
            if (mPosition < discoveryVideoAdapter.getData().size()) {
                shopId = discoveryVideoAdapter.getData().get(mPosition).getProbeShopId();
            }
            getP().getShopIsAttaction(token, shopId, mPosition);
        }
    }

    /**
     * Unmutes both players, reapplies saved tab state, and then either fetches the list, resumes
     * the player of the current page, or pauses both. Which path runs depends on whether
     * videoPosition is 1, that is, whether this feed was last marked as the selected video
     * section.
     */
    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        Logger.d("探店 DV_LOG = %s", "onStartLazy 开始懒惰",Constant.isPause);
        mNextVodPlayer.setMute(false);
        mCurrentVodPlayer.setMute(false);
        // Constant.isPause is set by the bus handler when this feed was visible and selected. Its
        // saved isVideo value is restored here once, and the flag is then cleared.
        if (Constant.isPause) {
           videoPosition = Constant.TanDianeVideo;
           Constant.isPause = false;
        }
        Logger.d("探店界面 - tabValue = %s", tabValue);
        tabValue = getArguments().getString("tabValue", "");
        if (iBHashMap == null) {
            iBHashMap = new HashMap<String, Boolean>();
        }
        // A city change marks every known tab for a restart from the first video.
        if (Constant.CITY) {
            for (Map.Entry<String, Boolean> entry : iBHashMap.entrySet()) {
                entry.setValue(true);
            }
        }
        if (iBHashMap != null) {
            if (iBHashMap.get(tabValue) != null) {
                // A true flag for this tab restarts playback at position 0; startMyPlayer returns
                // early if there is no data yet.
                if (iBHashMap.get(tabValue).booleanValue()) {
                    currPosition = 0;
                    startMyPlayer(currPosition);
                    Logger.d("DV_LOG HashMap 需要归  = %s", currPosition);
                }
            }
        }
        // Clears this tab's flag so the next start does not reset the position again unless CITY
        // or newInstance sets it.
        iBHashMap.put(tabValue, false);
        for (Map.Entry<String, Boolean> entry : iBHashMap.entrySet()) {
            Logger.d("DV_LOG HashMap的key = %s , Value = %s", entry.getKey(), entry.getValue());
        }
        token = SharedPref.getInstance().getString("token", "");
        if (videoPosition == 1) {
            Logger.d("DV_LOG HashMap  isFirstLoad = %s", isFirstLoad);
            if (isFirstLoad) {
                Logger.d("DV_LOG 探店视频 请求 onStartLazy");
                getP().getDiscoveryVideoList(token, tabValue, Constant.Search_Name, page, "", "", widthPixels + "", heightPixels + "");
                // isFirstLoad stays true (so the next start fetches again) unless the last result
                // set Constant.isResume.
                if (Constant.isResume) {
                    isFirstLoad = false;
                }
                details = false;
            } else {
                // The parity of currPosition picks the player that holds the current page, as in
                // startMyPlayer.
                if (currPosition % 2 == 0) {
                    if (mCurrentVodPlayer != null) {
                        if (iv_frame != null) {
                            iv_frame.setVisibility(View.GONE);
                        }
                        mCurrentVodPlayer.resume();
                        // The click handler sets isLogin and LOGIN_CURRENT 1 before opening the
                        // login screen. When LOGIN_CURRENT is 0 and isLogin is still set, the
                        // player is resumed and then paused right away, and isLogin is consumed.
                        if (Constant.LOGIN_CURRENT == 0) {
                            if (Constant.isLogin) {
                                mCurrentVodPlayer.pause();
                                Constant.isLogin = false;
                            }
                        }
                        if (videoPause != null) {
                            videoPause.setVisibility(View.GONE);
                            isCurrPause = false;
                        }
                    }
                } else {
                    if (mNextVodPlayer != null) {
                        if (iv_frame != null) {
                            iv_frame.setVisibility(View.GONE);
                        }
                        mNextVodPlayer.resume();
                        if (Constant.LOGIN_CURRENT == 0) {
                            if (Constant.isLogin) {
                                mNextVodPlayer.pause();
                                Constant.isLogin = false;
                            }
                        }
                        if (videoPause != null) {
                            videoPause.setVisibility(View.GONE);
                            isNextPause = false;
                        }
                    }
                }
            }
        } else if (mCurrentVodPlayer != null) {
            // Repeats the pauses until neither player reports that it is playing.
            while (mCurrentVodPlayer.isPlaying() || mNextVodPlayer.isPlaying()) {
                mCurrentVodPlayer.pause();
                mNextVodPlayer.pause();
            }
        }
    }

    /**
     * Mutes both players. When Constant.isVideo is set, it also stops both streams once
     * (stopPlay(false) keeps the last frame shown) and clears the flag. Both players are then
     * paused.
     */
    @Override
    protected void onStopLazy() {
        super.onStopLazy();
        Logger.d("探店 DV_LOG = %s", "onStopLazy 停止懒惰");
        mNextVodPlayer.setMute(true);
        mCurrentVodPlayer.setMute(true);
        if (mCurrentVodPlayer != null) {
            if (Constant.isVideo) {
                mCurrentVodPlayer.stopPlay(false);
                mNextVodPlayer.stopPlay(false);
                Constant.isVideo = false;
            }
            mCurrentVodPlayer.pause();
            mNextVodPlayer.pause();
        }
    }

    /**
     * Measures the screen once. Width and height are sent as strings with every list request. This
     * method also creates both players, the seek-bar timer, both dialogs, the paging adapter and
     * every listener. Setup order matters: the dialogs must exist before any child click can call
     * show() on them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Logger.d("DV_LOG = %s", "initData 初始化数据");
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
        tabValue = getArguments().getString("tabValue", "");
        Logger.d("探店界面 - tabValue = %s", tabValue);
        token = SharedPref.getInstance().getString("token", "");
        mCurrentVodPlayer = new TXVodPlayer(context);
        mNextVodPlayer = new TXVodPlayer(context);
        // Fires after three seconds at one-second ticks; the touch listener in startMyPlayer
        // restarts it on each ACTION_DOWN.
        timer2 = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.d("焦点更改时要调用的回调 " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (bottomProgress != null && bottomProgress2 != null) {
                    bottomProgress.setVisibility(View.GONE);
                    bottomProgress2.setVisibility(View.VISIBLE);
                }
            }
        };
        // 接受城市和附近的title
        busDisposables.add(BusProvider.getBus().toFlowable(DisCoveryVideoBean.class)
                .subscribe(new Consumer<DisCoveryVideoBean>() {
                    // A city or nearby change reloads page 1 with the received search string. The
                    // nearby variant also sends longitude and latitude as strings. details and
                    // isFirstLoad are cleared so that the result is not treated as a return from
                    // the detail screen or as a first load.
                    @Override
                    public void accept(DisCoveryVideoBean disCoveryVideoBean) throws Exception {
                        Logger.d("");
                        isFirst2 = true;
                        searchString = disCoveryVideoBean.getSearchString();
                        double longitude = disCoveryVideoBean.getLongitude();
                        double latitude = disCoveryVideoBean.getLatitude();
                        tabValue = getArguments().getString("tabValue", "");
                        Logger.d("探店界面 - tabValue = %s", tabValue);
                        token = SharedPref.getInstance().getString("token", "");
                        if (disCoveryVideoBean.isNearby()) {
                            details = false;
                            isFirstLoad = false;
                            // Jumps to the first page before the page-1 result replaces the data.
                            discoveryRecycler.scrollToPosition(0);
                            Logger.d("DV_LOG 探店视频 请求 附近 , tabValue = %s", tabValue);
                            getP().getDiscoveryVideoList(token, tabValue, searchString, 1, longitude + "", latitude + "", widthPixels + "", heightPixels + "");
                        } else {
                            details = false;
                            isFirstLoad = false;
                            discoveryRecycler.scrollToPosition(0);
                            Logger.d("DV_LOG 探店视频 请求 全部 搜索");
                            getP().getDiscoveryVideoList(token, tabValue, searchString, 1, "", "", widthPixels + "", heightPixels + "");
                        }
                    }
                }));
        //下拉刷新
        swipeRecycler.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Reloads page 1 with no search string or coordinates. isFirst2 is reset so position 0
            // may start its stream again.
            @Override
            public void onRefresh() {
                isFirst2 = true;
                Logger.d("DV_LOG 探店视频 请求 刷新");
                getP().getDiscoveryVideoList(token, tabValue, "", 1, "", "", widthPixels + "", heightPixels + "");
            }
        });
        initBottomShare();
        initBottomComment();
        // Snaps one full-screen item per page vertically and reports init, release and select
        // events to the listener below.
        PagerLayoutManager pagerLayoutManager = new PagerLayoutManager(context, OrientationHelper.VERTICAL);
        discoveryVideoAdapter = new DiscoveryVideoAdapter(R.layout.item_discovery_recycler_layout, listBeanList);
        discoveryRecycler.setAdapter(discoveryVideoAdapter);
        discoveryRecycler.setLayoutManager(pagerLayoutManager);
        discoveryRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A zero change duration makes notifyItemChanged redraw a row without a cross-fade.
        discoveryRecycler.getItemAnimator().setChangeDuration(0);
        pagerLayoutManager.setOnViewPagerListener(new OnPagerListener() {
            // Starts position 0 once the first page is laid out. startMyPlayer ignores the call
            // while the data is empty.
            @Override
            public void onInitComplete() {
                Logger.d("探店DV_LOG = %s", "初始化");
                startMyPlayer(0);//初始化时播放第一个
            }

            // Derives next from the release sequence. Releasing position 3 twice in a row with
            // isNext true leaves next true; releasing 3 and then 4 sets it false. The released
            // page's player is paused unless details is set, and its cover frame is shown again so
            // the next visit does not flash a stale frame.
            @Override
            public void onPageRelease(boolean isNext, int position) {
                Logger.d("探店DV_LOG = %s", "onPageRelease");
                //释放，上下翻页都会被调用
                next = isNext;
                if (isPosition != position) {
                    next = false;
                }
                isPosition = position;
                if (position % 2 == 0) {
                    if (mCurrentVodPlayer != null) {
                        if (!details) {
                            mCurrentVodPlayer.pause();
                        }
                        ImageView ivvideoPause = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.iv_frame_first);
                        if (ivvideoPause != null) {
                            ivvideoPause.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (mNextVodPlayer != null) {
                        if (!details) {
                            mNextVodPlayer.pause();
                        }
                        ImageView ivvideoPause = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.iv_frame_first);
                        if (ivvideoPause != null) {
                            ivvideoPause.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Starts playback only when the page actually changes. With currPosition 0 after
            // onInitComplete, a later select of 0 sets isMobile and skips the restart, while a
            // select of 1 starts the odd-parity player.
            @Override
            public void onPageSelected(int position, boolean isSmoothScroll) {
                Logger.d("探店 DV_LOG = %s , onPageSelected", position);
                details = false;
                mPositions = position;
                if (position == currPosition) {
                    isMobile = true;
                } else {
                    isMobile = false;
                }
                currPosition = position;
                if (!isMobile) {
                    Logger.d("DV_LOG -> 控制播放 = %s 播放视频的下标 = %S", "onPageSelected 选中当前界面", position);
                    startMyPlayer(position);
                    isMobile = false;
                }
                mPosition = position;
            }
        });

        // 控制播放暂停 判断视频位置
        busDisposables.add(BusProvider.getBus().toFlowable(MainSelectVideoBean.class)
                .subscribe(new Consumer<MainSelectVideoBean>() {
                    // Every event mutes both players first. When isVideo is 1 and this fragment is
                    // visible to the user, it unmutes them, saves isPause for onStartLazy, and
                    // resumes the player of the current page. The resume only happens if that
                    // player isn't playing and Constant.isResume is set. Any other value pauses
                    // both players.
                    @Override
                    public void accept(MainSelectVideoBean mainSelectVideoBean) throws Exception {
                        Logger.d("探店 DV_LOG = %s", "BusProvider 接受");
                        int video = mainSelectVideoBean.getIsVideo();
                        // Saved globally so onStartLazy can restore videoPosition after the
                        // fragment stops and starts again.
                        Constant.TanDianeVideo = mainSelectVideoBean.getIsVideo();
                        videoPosition = video;
                        Log.d("PLAY_LOG","video:"+video+" userVisibleHint : "+getUserVisibleHint());
                        Logger.d("探店界面 video = %s getUserVisibleHint() = %s ", video, getUserVisibleHint());
                        mNextVodPlayer.setMute(true);
                        mCurrentVodPlayer.setMute(true);
                        Logger.d("DV_LOG = %s", "关闭声音");
                        if (video == 1) {
                            if (DiscoveryVideoFragment.this.getUserVisibleHint()) {
                                //判断是否静音
                                Constant.isPause = true;
                                mNextVodPlayer.setMute(false);
                                mCurrentVodPlayer.setMute(false);
                                Logger.d("DV_LOG = %s", "打开声音");
                                if (currPosition % 2 == 0) {
                                    if (mCurrentVodPlayer != null) {
                                        if (!mCurrentVodPlayer.isPlaying()) {
                                            Logger.d("探店界面 方法 = %s", "initData 初始化数据 accept - mCurrentVodPlayer 恢复");
                                            if (Constant.isResume) {
                                                mCurrentVodPlayer.resume();
                                            }
                                        }
                                        if (videoPause != null) {
                                            videoPause.setVisibility(View.GONE);
                                            isCurrPause = false;
                                            // Keeps the players running through the next page
                                            // release until onPageSelected clears the flag.
                                            details = true;
                                        }
                                    }
                                } else {
                                    if (mNextVodPlayer != null) {
                                        if (!mNextVodPlayer.isPlaying()) {
                                            Logger.d("探店界面 方法 = %s", "initData 初始化数据 accept - mNextVodPlayer 恢复");
                                            if (Constant.isResume) {
                                                mNextVodPlayer.resume();
                                            }
                                        }
                                        if (videoPause != null) {
                                            videoPause.setVisibility(View.GONE);
                                            isNextPause = false;
                                            details = true;
                                        }
                                    }
                                }
                            }
                        } else {
                            Logger.d("探店界面 方法 = %s", "initData 初始化数据 accept - mNextVodPlayer 暂停");
                            mNextVodPlayer.pause();
                            if (mCurrentVodPlayer != null) {
                                mCurrentVodPlayer.pause();
                            }
                        }
                    }
                }));
        discoveryVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // The local int isCollectq shadows the String field of the same name; this int is what
            // goes to the detail screen and the attention request. The tapped row's shop id is
            // stored before the login check, so it is kept even when login is required.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               int   isCollectq =  discoveryVideoAdapter. getData().get(position).getIsCollect();
                probeShopId = discoveryVideoAdapter. getData().get(position).getProbeShopId();
                String mtoken = SharedPref.getInstance().getString("token", "");
                //判断是否登录
                if (RxDataTool.isNullString(mtoken)) {
                    Constant.isLogin = true;
                    Constant.LOGIN_CURRENT = 1;
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    switch (view.getId()) {
                        case R.id.discovery_details:
                            Intent intent = new Intent(context, DiscoveryDetailsActivity.class);
                            intent.putExtra("probeShopId", probeShopId);
                            intent.putExtra("isCollect", isCollectq);
                            intent.putExtra("position", position);
                            // Request code 2 is the only code that onActivityResult handles.
                            startActivityForResult(intent, 2);
                            break;
                        case R.id.discovery_attention:
                            // The position goes along so that getDiscoveryAttentionResult can
                            // update that row.
                            getP().getDiscoveryAttention(mtoken, probeShopId,isCollectq, position);
                            break;
                        case R.id.discovery_comment:
                            // Requests page 1 of the shop's comments and shows the dialog at once;
                            // getDiscoveryVideoCommentResult fills the list when the request
                            // returns.
                            getP().getDiscoveryComment(probeShopId, 1);
                            bottomCommentDialog.show();
                            break;
                        case R.id.discovery_share:
                            bottomShareDialog.show();
                            break;
                    }
                }
            }
        });
        discoveryVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // Continues from the server-supplied next_offset with no search string or coordinates,
            // and the result is appended by getDiscoveryVideoResult.
            @Override
            public void onLoadMoreRequested() {
                page = next_offset;
                Logger.d("DV_LOG 探店视频 请求 加载更多");
                getP().getDiscoveryVideoList(token, tabValue, "", page, "", "", widthPixels + "", heightPixels + "");
            }
        });
        // 添加空布局
        View empty = View.inflate(context, R.layout.empty_layout, null);
        // Shown by the adapter while its data list is empty.
        discoveryVideoAdapter.setEmptyView(empty);
    }

    /**
     * 页面变化时控制播放 , 当前界面播放下标为position的
     */
    private void startMyPlayer(final int position) {
        Logger.d("DV_LOG = %s", "startMyPlayer 控制播放");

        // Returns when there is nothing to play, so early onInitComplete or reset calls do nothing
        // until data arrives.
        if (discoveryVideoAdapter.getData().size() == 0 || discoveryRecycler == null) {
            return;
        }
        Log.d("PLAY_LOG","播放下标："+position);
        // Plays only while this fragment is visible to the user. Constant.isShop1 overrides that
        // once and is cleared on use.
        boolean needPlay = getUserVisibleHint();
        if (Constant.isShop1) {
            Constant.isShop1 = false;
            needPlay = true;
        }
        if (!needPlay) {
            return;
        }
        Log.d("PLAY_LOG","播放userVisibleHint："+position);
        // Collects the views of the row at this position. Rows that aren't laid out yield null,
        // which is why every later use is null-checked.
        final TXCloudVideoView videoJz = (TXCloudVideoView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.video_view);
        iv_frame = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.iv_frame_first);
        bottomProgress = (SeekBar) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.bottom_progress);
        bottomProgress2 = (ProgressBar) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.bottom_progress2);
        tvBottomLeft = (TextView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.tv_Bottom_Left);
        view = (View) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.view);
        tvBottom = (TextView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.tv_bottom);
        videoPause = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.video_pause);
        discoveryAttention = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.discovery_attention);
        if (videoJz != null) {
            // Disabled until the player reports event 2008, so taps on the video view are ignored
            // until the listener below enables it again.
            videoJz.setEnabled(false);
        }
        if (view != null) {
            // A transparent overlay. ACTION_DOWN swaps in the draggable seek bar and starts the
            // three-second timer that swaps it back, and ACTION_MOVE clicks the seek bar.
            // Returning true consumes every touch event on the overlay.
            view.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (bottomProgress != null && bottomProgress2 != null) {
                            bottomProgress.setVisibility(View.VISIBLE);
                            bottomProgress2.setVisibility(View.GONE);
                        }
                        timer2.start();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (bottomProgress != null) {
                            bottomProgress.performClick();
                        }
                        break;
                }
                return true;
            });
        }
        if (bottomProgress != null) {
            Log.d("PLAY_LOG","bottomProgress：");
            // Seeks only while the user holds the bar, which skips the programmatic updates from
            // onNetStatus. The progress is in the same whole-number units that onNetStatus uses
            // for max and for the mm:ss labels.
            bottomProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // 拖动进度条时跳转到对应的播放位置
                    if (seekBar.isPressed()) {
                        if (mCurrentVodPlayer.isPlaying()) {
                            mCurrentVodPlayer.seek(progress);
                        }
                        if (mNextVodPlayer.isPlaying()) {
                            mNextVodPlayer.seek(progress);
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
        // Listeners are replaced on every call, and each one captures this position's videoJz, so
        // events from an earlier page's player act on the views of the current page.
        mCurrentVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // On event 2003 the callback sleeps for 95 ms and then hides the cover frame; on
                // 2008 it re-enables the video view.
                if (event == 2003) {
                    try {
                        Thread.sleep(95);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (iv_frame != null) {
                        iv_frame.setVisibility(View.GONE);
                    }
                } else if (event == 2006) {
                    //循环播放
                    player.resume();
                } else if (event == 2008) {
                    if (videoJz != null) {
                        videoJz.setEnabled(true);
                    }
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
                if (player.isPlaying() && bottomProgress != null && tvBottom != null && tvBottomLeft != null) {
                    bottomProgress.setMax((int) player.getDuration());
                    bottomProgress.setProgress((int) player.getCurrentPlaybackTime());
                    bottomProgress2.setMax((int) player.getDuration());
                    bottomProgress2.setProgress((int) player.getCurrentPlaybackTime());
                    tvBottom.setText(String.format("%02d", (int) player.getDuration() / 60) + ":" + String.format("%02d", (int) player.getDuration() % 60));
                    tvBottomLeft.setText(String.format("%02d", (int) player.getCurrentPlaybackTime() / 60) + ":" + String.format("%02d", (int) player.getCurrentPlaybackTime() % 60));
                }
            }
        });
        mNextVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
                // Same progress update as the first player's listener, applied to the second
                // player.
                if (player.isPlaying() && bottomProgress != null && tvBottom != null && tvBottomLeft != null) {
                    bottomProgress.setMax((int) player.getDuration());
                    bottomProgress.setProgress((int) player.getCurrentPlaybackTime());
                    bottomProgress2.setMax((int) player.getDuration());
                    bottomProgress2.setProgress((int) player.getCurrentPlaybackTime());
                    tvBottom.setText(String.format("%02d", (int) player.getDuration() / 60) + ":" + String.format("%02d", (int) player.getDuration() % 60));
                    tvBottomLeft.setText(String.format("%02d", (int) player.getCurrentPlaybackTime() / 60) + ":" + String.format("%02d", (int) player.getCurrentPlaybackTime() % 60));
                }
            }

            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle status) {
                int progress = (int) player.getCurrentPlaybackTime();
                int max = (int) player.getDuration();
                DecimalFormat df = new DecimalFormat("#.00");
                String hight = df.format(player.getDuration());
                if (event == 2003) {
                    try {
                        Thread.sleep(95);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (iv_frame != null) {
                        iv_frame.setVisibility(View.GONE);
                    }
                } else if (event == 2006) {
                    // loop（循环播放），播放结束主动调用 resume播放
                    mNextVodPlayer.resume();
                } else if (event == 2008) {
                    if (videoJz != null) {
                        videoJz.setEnabled(true);
                    }
                }
            }
        });

        // Remembered for the share buttons.
        listBean = discoveryVideoAdapter.getData().get(position);

        // Resolves the play URL through the preload manager, so a preloaded copy can be used.
        String currUrl = PreloadManager.getInstance(context).getPlayUrl(listBean.getVideoUrl());
        String nextUrl = "";
        // nextUrl stays empty when this is the last item.
        if (discoveryVideoAdapter.getData().size() > position + 1) {
            DiscoveryVideoListBean.DataSetBean.ListBean listBean2 = discoveryVideoAdapter.getData().get(position + 1);
            nextUrl = PreloadManager.getInstance(context).getPlayUrl(listBean2.getVideoUrl());
        }
        // Even page: the second player opens the next URL without auto-play, and the first player
        // is attached to this row's view with auto-play on. Render mode and rotation 0 are set
        // each time because the player is re-attached to a new view on every call.
        if (position % 2 == 0) {
            mNextVodPlayer.setAutoPlay(false);
            mNextVodPlayer.startPlay(nextUrl);//准备播放, 但不显示画面
            isFirst2 = true;
            mCurrentVodPlayer.setPlayerView(videoJz);//显示画面
            mCurrentVodPlayer.setRenderMode(0);
            mCurrentVodPlayer.setRenderRotation(0);
            mCurrentVodPlayer.setAutoPlay(true);
            if (videoPause != null) {
                videoPause.setVisibility(View.GONE);
                isCurrPause = false;
            }
            // Position 0 with videoPosition 1 starts its stream only once, guarded by isFirst2.
            // Otherwise the stream is opened and paused at once, so the first video is loaded but
            // silent until the feed is selected.
            if (position == 0) {
                if (videoPosition == 1) {
                    Logger.d("DV_LOG = %s", "isFirst2 = " + isFirst2);
                    if (isFirst2) {
                        mCurrentVodPlayer.startPlay(currUrl);
                        isFirst2 = false;
                    }
                } else {
                    mCurrentVodPlayer.startPlay(currUrl);
                    mCurrentVodPlayer.pause();
                    isFirst2 = false;
                }
            } else {
                // next means this player already holds the stream for this page, so it resumes
                // instead of reopening the URL.
                if (next) {
                    isFirst2 = true;
                    mCurrentVodPlayer.resume();
                } else {
                    mCurrentVodPlayer.startPlay(currUrl);
                }
            }
            if (videoJz != null) {
                // Tapping toggles pause for this page. Pausing shows the pause icon and the
                // draggable seek bar, and resuming shows the thin bar again.
                videoJz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isCurrPause) {
                            mCurrentVodPlayer.resume();
                            if (videoPause != null) {
                                videoPause.setVisibility(View.GONE);
                                isCurrPause = false;
                                bottomProgress.setVisibility(View.GONE);
                                bottomProgress2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            while (mCurrentVodPlayer.isPlaying()) {
                                mCurrentVodPlayer.pause();
                            }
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
        } else {
            // Odd page: the first player preloads the next URL only when one exists, so on the
            // last item it keeps its earlier stream.
            if (!TextUtils.isEmpty(nextUrl)) {
                mCurrentVodPlayer.setAutoPlay(false);
                mCurrentVodPlayer.startPlay(nextUrl);
                isFirst2 = true;
            }
            mNextVodPlayer.setPlayerView(videoJz);
            mNextVodPlayer.setRenderMode(0);
            mNextVodPlayer.setRenderRotation(0);
            mNextVodPlayer.setAutoPlay(true);
            if (videoPause != null) {
                videoPause.setVisibility(View.GONE);
                isNextPause = false;
            }
            if (next) {
               isFirst2 = true;
                mNextVodPlayer.resume();
            } else {
                // When next is false the second player opens this page's URL directly.
                mNextVodPlayer.startPlay(currUrl);
            }


            if (videoJz != null) {
                videoJz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNextPause) {
                            mNextVodPlayer.resume();
                            if (videoPause != null) {
                                videoPause.setVisibility(View.GONE);
                                isNextPause = false;
                                bottomProgress.setVisibility(View.GONE);
                                bottomProgress2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            while (mNextVodPlayer.isPlaying()) {
                                mNextVodPlayer.pause();
                            }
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

        }

        // 预加载下一个视频
        if (position + 2 < discoveryVideoAdapter.getData().size()) {
            // Queues a preload of the item right after this one, but only when at least two items
            // follow position. With 5 items, position 2 queues index 3 (4 < 5), while position 3
            // queues nothing (5 < 5 is false).
            DiscoveryVideoListBean.DataSetBean.ListBean bean = discoveryVideoAdapter.getData().get(position + 1);
            PreloadManager.getInstance(context).addPreloadTask(bean.getVideoUrl(), position + 1);
        }


    }


    /**
     * 弹出评论框信息
     */
    private void initBottomComment() {
        // Builds the comment dialog only once. Its adapter shares commentList and its submit
        // button posts to probeShopId. The like and submit handlers read token at tap time.
        if (bottomCommentDialog == null) {
            bottomCommentDialog = new BottomCommentDialog(context);
            RecyclerView commentRecyclerView = bottomCommentDialog.getCommentRecyclerView();
            commentText = bottomCommentDialog.getCommentText();
            TextView commentSubmit = bottomCommentDialog.getCommentSubmit();
            commentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            commentDiscoveryAdapter = new CommentDiscoveryAdapter(R.layout.item_dialog_comment_list, commentList);
            commentRecyclerView.setAdapter(commentDiscoveryAdapter);
            //评论框点赞事件
            commentDiscoveryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Sends the comment's current isLike so that getDiscoveryGiveALikeResult knows
                    // whether to add or remove the like.
                    String id = commentDiscoveryAdapter.getData().get(position).getId();
                    int isLike = commentDiscoveryAdapter.getData().get(position).getIsLike();
                    getP().getDiscoveryGiveALike(token, id, position, isLike);
                }
            });
            commentSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = commentText.getText().toString();
                    // Blank input only shows a warning and sends nothing.
                    if (RxDataTool.isNullString(text)) {
                        RxToast.warning("请输入你要发表的文字");
                        return;
                    }
                    //隐藏键盘
                    KeyboardUtils.hideKeyboard(v);
                    // Posts to the shop of the last tapped row; the result reloads the list with
                    // page 1.
                    getP().getDisCoveryPublishComment(token, probeShopId, text);
                }
            });
        }
    }

    /**
     * 初始化底部分享信息
     */
    private void initBottomShare() {
        // Builds the share dialog once. Both buttons share the video URL, store name, decoded
        // cover bitmap and probe name of listBean, passing 0 for one button and 1 for the other as
        // the share utility's final argument.
        if (bottomShareDialog == null) {
            bottomShareDialog = new BottomShareDialog(context);
            LinearLayout share_wx = bottomShareDialog.getShare_wx();
            LinearLayout share_wq = bottomShareDialog.getShare_wq();
            WeChatShareUtil weChatShareUtil = WeChatShareUtil.getInstance(getContext());
            share_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    weChatShareUtil.shareUrl(listBean.getVideoUrl(), listBean.getStoreName(), YTUtils.stringToBitmap(listBean.getCoverUrl()), listBean.getProbeName(), 0);
                    bottomShareDialog.dismiss();
                }
            });
            share_wq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    weChatShareUtil.shareUrl(listBean.getVideoUrl(), listBean.getStoreName(), YTUtils.stringToBitmap(listBean.getCoverUrl()), listBean.getProbeName(), 1);
                    bottomShareDialog.dismiss();
                }
            });
        }
    }


    /**
     * Supplies the presenter that getP() returns.
     */
    @Override
    public PDiscoveryVideoF newP() {
        return new PDiscoveryVideoF();
    }

    /**
     * 探店视频列表列表成功返回
     *
     * @param discoveryVideoListBean
     */
    public void getDiscoveryVideoResult(DiscoveryVideoListBean discoveryVideoListBean, int page, String tabValue) {
        Logger.d("探店DV_LOG = %s , tabValue = %s", "getDiscoveryVideoResult 网络请求回来", tabValue);
        // The global one-shot flags are cleared before the code check, so a failed response also
        // consumes CITY and Search_Name, and isResult becomes false for every response.
        String code = discoveryVideoListBean.getCode();
        isResult = false;
        Constant.Shop_Id = "";
        Constant.CITY = false;
        Constant.Visibility = false;
        Constant.Search_Name = "";
        if ("200".equals(code)) {
            List<DiscoveryVideoListBean.DataSetBean.ListBean> listBeans = discoveryVideoListBean.getDataSet().getList();
            next_offset = discoveryVideoListBean.getNext_offset();
            if (listBeans.size() != 0) {
                // With page 1 and 10 items, 1 % 10 = 1, so isResume is set and mPosition becomes
                // 1. With page 10 and 10 items the remainder is 0, and this branch is skipped. An
                // empty list clears isResume.
                if (page % listBeans.size() != 0) {
                    Constant.isResume = true;
                    mPosition = page;
                    if (mTabValue.equals(tabValue)) {
                        mTabValue = "0";
                    }
                }
            } else {
                Constant.isResume = false;
            }
            mTabValue = tabValue;
            next_offset = discoveryVideoListBean.getNext_offset();
            // Page 1 replaces the data and stops the refresh spinner. An empty later page ends
            // load-more, and any other page completes load-more and appends its items.
            if (page == 1) {
                swipeRecycler.setRefreshing(false);
                discoveryVideoAdapter.replaceData(listBeans);
            } else if (listBeans.size() == 0) {
                discoveryVideoAdapter.loadMoreEnd();
                discoveryVideoAdapter.addData(listBeans);
            } else {
                discoveryVideoAdapter.loadMoreComplete();
                discoveryVideoAdapter.addData(listBeans);
            }
        }
    }

    /**
     * 探店视频关注成功返回
     *
     * @param appSuccessBean
     */
    public void getDiscoveryAttentionResult(AppSuccessBean appSuccessBean, int position) {
        // On success, the row at position is marked as followed and the attention button of the
        // last started page is hidden; on failure only the server message is shown.
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            discoveryVideoAdapter.getData().get(position).setIsCollect(1);
            if (discoveryAttention != null) {
                discoveryAttention.setVisibility(View.GONE);
            }

        } else {
            RxToast.warning(message);
        }
    }

    /**
     * Pauses both players together, because either one may hold the current page.
     */
    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        Logger.d("DV_LOG = %s", "onPauseLazy 暂停Lazy");
        if (mCurrentVodPlayer != null) {
            Logger.d("探店界面 方法 = %s", "onPauseLazy 暂停Lazy 暂停");
            mCurrentVodPlayer.pause();
            mNextVodPlayer.pause();
        }
    }

    /**
     * Clears the bus subscriptions before the players are stopped, so no bus event can reach a
     * stopped player.
     */
    @Override
    protected void onDestoryLazy() {
        super.onDestoryLazy();
        Logger.d("DV_LOG = %s", "onDestoryLazy 销毁Lazy");
        busDisposables.clear();
        if (mCurrentVodPlayer != null) {
            Logger.d("探店界面 方法 = %s", "onDestoryLazy mCurrentVodPlayer销毁Lazy");
            mCurrentVodPlayer.stopPlay(true); // true 代表清除最后一帧画面
        }
        if (mNextVodPlayer != null) {
            Logger.d("探店界面 方法 = %s", "onDestoryLazy mNextVodPlayer销毁Lazy");
            mNextVodPlayer.stopPlay(true);
        }
    }

    /**
     * 评论列表成功返回
     *
     * @param discoveryVideoCommentBean
     */
    public void getDiscoveryVideoCommentResult(DiscoveryVideoCommentBean discoveryVideoCommentBean) {
        // Replaces the whole comment list; other response codes leave it unchanged.
        String code = discoveryVideoCommentBean.getCode();
        if ("200".equals(code)) {
            List<DiscoveryVideoCommentBean.DataSetBean.ListBean> list = discoveryVideoCommentBean.getDataSet().getList();
            commentDiscoveryAdapter.replaceData(list);
        }
    }

    /**
     * 发布评论成功返回
     *
     * @param appSuccessBean
     */
    public void getDiscoveryPublishCommentResult(AppSuccessBean appSuccessBean) {
        // On success the input is cleared and the list is reloaded from page 1, so the new comment
        // appears in the server's order.
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            commentText.setText("");
            getP().getDiscoveryComment(probeShopId, 1);
        } else {
            RxToast.warning(message);
        }
    }

    /**
     * 点赞
     *
     * @param appSuccessBean
     */
    public void getDiscoveryGiveALikeResult(AppSuccessBean appSuccessBean, int position, int islike) {
        // islike 0 becomes liked with the count plus 1, and islike 1 becomes unliked with the
        // count minus 1. For any other value the row is only redrawn. Nothing changes locally
        // unless the code is "200".
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            if (islike == 0) {
                commentDiscoveryAdapter.getData().get(position).setIsLike(1);
                commentDiscoveryAdapter.getData().get(position).setLikes(commentDiscoveryAdapter.getData().get(position).getLikes() + 1);
                RxToast.success("点赞成功");
            } else if (islike == 1) {
                commentDiscoveryAdapter.getData().get(position).setIsLike(0);
                commentDiscoveryAdapter.getData().get(position).setLikes(commentDiscoveryAdapter.getData().get(position).getLikes() - 1);
                RxToast.success("取消点赞");
            }
            commentDiscoveryAdapter.notifyItemChanged(position);
        } else {
            RxToast.warning(message);
        }
    }


    /**
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        就是接收的参数
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the return from the detail screen (request code 2). isFirstLoad and
        // isResult are cleared so the coming lifecycle callbacks check attention instead of
        // reloading. The player matching the returned position's parity resumes, with 0 as the
        // default position. details defaults to true, which keeps players running on the next page
        // release.
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("DV_LOG = %s", "onActivityResult 回传值");
        if (requestCode == 2) {
            Constant.CITY = false;
            isFirstLoad = false;
            isResult = false;
            if (isCollectq != null) {
                if (data != null) {
                    isCollectq = data.getStringExtra("isCollectq");
                }
            }
            if (data != null) {
                int position = data.getIntExtra("position", 0);
                details = data.getBooleanExtra("details", true);
                if (position % 2 == 0) {
                    mCurrentVodPlayer.resume();
                } else {
                    mNextVodPlayer.resume();
                }
            }
        }

    }

    /**
     * Writes the server's follow state into the row when the index is valid, and sets the
     * attention button from it. The Constant.isCollectq check runs last, so that global value
     * decides the button's final visibility.
     */
    public void getShopIsAttactionResult(ShopIsAttactionBean shopIsAttactionBean, int mPosition) {
       if ("200".equals(shopIsAttactionBean.getCode())) {
           isCollect = shopIsAttactionBean.getIsCollect();
           List<DiscoveryVideoListBean.DataSetBean.ListBean> list = discoveryVideoAdapter.getData();
           if (list != null && list.size() != 0 && mPosition < list.size()) {
               discoveryVideoAdapter.getData().get(mPosition).setIsCollect(isCollect);
           }
           if (isCollect == 1) {
               if (discoveryAttention != null) {
                   discoveryAttention.setVisibility(View.GONE);
               }
           } else {
               if (discoveryAttention != null) {
                   discoveryAttention.setVisibility(View.VISIBLE);
               }
           }
           if (Constant.isCollectq == 1) {
               if (discoveryAttention != null) {
                   discoveryAttention.setVisibility(View.GONE);
               }
           } else {

               if (discoveryAttention != null) {
                   discoveryAttention.setVisibility(View.VISIBLE);
               }
           }
       }

    }


    /**
     * Returns the view behind the tab at position, read from the tab through reflection.
     */
    public View getTabView(int position) {
        TabLayout.Tab tabAt = storeTab.getTabAt(position);
        Field mView = null;
        View view = null;
        try {
            // This reads TabLayout.Tab's field "view" (material 1.2.1) by reflection, so it depends
            // on that field name in the Material library. storeTab is set only by the
            // two-argument constructor.
            mView = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        mView.setAccessible(true);
        try {
            view = (View) mView.get(tabAt);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery_video;
    }


    /**
     * Subscribes to DisCoveryVideoBean again and rebuilds the adapter, paging listener and
     * child-click handling over listBeanList, with the same behaviour as in initData. Unlike
     * initData, it registers no refresh, load-more, MainSelectVideoBean or empty-view handling,
     * and the comment button only requests comments. Each call adds another subscription to
     * busDisposables.
     */
    public void initDataTwo() {
        // 接受城市和附近的title
        busDisposables.add(BusProvider.getBus().toFlowable(DisCoveryVideoBean.class)
                .subscribe(new Consumer<DisCoveryVideoBean>() {
                    @Override
                    public void accept(DisCoveryVideoBean disCoveryVideoBean) throws Exception {
                        Logger.d("");
                        isFirst2 = true;
                        searchString = disCoveryVideoBean.getSearchString();
                        double longitude = disCoveryVideoBean.getLongitude();
                        double latitude = disCoveryVideoBean.getLatitude();
                        tabValue = getArguments().getString("tabValue", "");
                        Logger.d("探店界面 - tabValue = %s", tabValue);
                        token = SharedPref.getInstance().getString("token", "");
                        if (disCoveryVideoBean.isNearby()) {
                            details = false;
                            isFirstLoad = false;
                            discoveryRecycler.scrollToPosition(0);
                            Logger.d("DV_LOG 探店视频 请求 附近 , tabValue = %s", tabValue);
                            getP().getDiscoveryVideoList(token, tabValue, searchString, 1, longitude + "", latitude + "", widthPixels + "", heightPixels + "");
                        } else {
                            details = false;
                            isFirstLoad = false;
                            discoveryRecycler.scrollToPosition(0);
                            Logger.d("DV_LOG 探店视频 请求 全部 搜索");
                            getP().getDiscoveryVideoList(token, tabValue, searchString, 1, "", "", widthPixels + "", heightPixels + "");
                        }
                    }
                }));
        PagerLayoutManager pagerLayoutManager = new PagerLayoutManager(context, OrientationHelper.VERTICAL);
        // A new adapter replaces the one created in initData, so listeners set on the old adapter
        // no longer apply.
        discoveryVideoAdapter = new DiscoveryVideoAdapter(R.layout.item_discovery_recycler_layout, listBeanList);
        discoveryRecycler.setAdapter(discoveryVideoAdapter);
        discoveryRecycler.setLayoutManager(pagerLayoutManager);
        discoveryRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        discoveryRecycler.getItemAnimator().setChangeDuration(0);
        pagerLayoutManager.setOnViewPagerListener(new OnPagerListener() {
            @Override
            public void onInitComplete() {
                Logger.d("探店DV_LOG = %s", "初始化");
                startMyPlayer(0);//初始化时播放第一个
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Logger.d("探店DV_LOG = %s", "onPageRelease");
                //释放，上下翻页都会被调用
                next = isNext;
                // Same release bookkeeping as in initData: next survives only when the same
                // position is released twice in a row.
                if (isPosition != position) {
                    next = false;
                }
                isPosition = position;
                if (position % 2 == 0) {
                    if (mCurrentVodPlayer != null) {
                        if (!details) {
                            mCurrentVodPlayer.pause();
                        }
                        ImageView ivvideoPause = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.iv_frame_first);
                        if (ivvideoPause != null) {
                            ivvideoPause.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (mNextVodPlayer != null) {
                        if (!details) {
                            mNextVodPlayer.pause();
                        }
                        ImageView ivvideoPause = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler, position, R.id.iv_frame_first);
                        if (ivvideoPause != null) {
                            ivvideoPause.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean isSmoothScroll) {
                Logger.d("探店 DV_LOG = %s , onPageSelected", position);
                details = false;
                mPositions = position;
                // As in initData, a select of the already current position does not restart
                // playback.
                if (position == currPosition) {
                    isMobile = true;
                } else {
                    isMobile = false;
                }
                currPosition = position;
                if (!isMobile) {
                    Logger.d("DV_LOG -> 控制播放 = %s 播放视频的下标 = %S", "onPageSelected 选中当前界面", position);
                    startMyPlayer(position);
                    isMobile = false;
                }
                mPosition = position;
            }
        });
        discoveryVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int   isCollectq =  discoveryVideoAdapter. getData().get(position).getIsCollect();
                probeShopId = discoveryVideoAdapter. getData().get(position).getProbeShopId();
                String mtoken = SharedPref.getInstance().getString("token", "");
                //判断是否登录
                if (RxDataTool.isNullString(mtoken)) {
                    Constant.isLogin = true;
                    Constant.LOGIN_CURRENT = 1;
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    switch (view.getId()) {
                        case R.id.discovery_details:
                            Intent intent = new Intent(context, DiscoveryDetailsActivity.class);
                            intent.putExtra("probeShopId", probeShopId);
                            intent.putExtra("isCollect", isCollectq);
                            intent.putExtra("position", position);
                            startActivityForResult(intent, 2);
                            break;
                        case R.id.discovery_attention:
                            getP().getDiscoveryAttention(mtoken, probeShopId,isCollectq, position);
                            break;
                        case R.id.discovery_comment:
                            // Here the comments are requested without showing the dialog.
                            getP().getDiscoveryComment(probeShopId, 1);
                            break;
                        case R.id.discovery_share:
                            bottomShareDialog.show();
                            break;
                    }
                }
            }
        });
    }
}
