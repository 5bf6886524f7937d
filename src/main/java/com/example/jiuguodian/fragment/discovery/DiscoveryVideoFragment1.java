/*
 * Shows a vertically paged feed of shop-visit videos and plays the selected page with two
 * TXVodPlayer instances that take turns. Even positions render on mCurrentVodPlayer and odd
 * positions on mNextVodPlayer, while the idle player loads the following item with autoplay off.
 * The presenter from newP makes the network calls and hands results back through the public
 * get...Result methods, which fill the adapters and update follow and like state. Lazy lifecycle
 * callbacks pause, resume or reload playback, and a bus subscription restarts the list from page 1
 * when a search or nearby event arrives. Shared fields such as details, next, isResult and
 * currPosition link the pager callbacks, startMyPlayer and the lifecycle methods, and several
 * static Constant fields act as signals that are read and cleared here.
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
import com.example.jiuguodian.bean.ShopIsAttactionBean;
import com.example.jiuguodian.bean.TabBean;
import com.example.jiuguodian.loading.PreloadManager;
import com.example.jiuguodian.persenter.PDiscoveryVideoF1;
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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 探店界面
 */
public class DiscoveryVideoFragment1 extends XLazyFragment<PDiscoveryVideoF1> {
    /**
     * Bound by ButterKnife from the layout returned by getLayoutId. initData gives it a pager
     * layout manager, so each item fills the screen and the pager callbacks drive playback.
     */
    @BindView(R.id.discovery_Recycler)
    RecyclerView discoveryRecycler;
    /**
     * Pull-to-refresh only stops its own spinner (see initData) and requests no data.
     */
    @BindView(R.id.swipe_recycler)
    SwipeRefreshLayout swipeRecycler;
    /**
     * Touch overlay of the item last passed to startMyPlayer. Its listener shows or hides the
     * draggable seek bar.
     */
    View view;
    private TabLayout storeTab;
    private ViewPager storeRecycler;
    private DiscoveryVideoAdapter discoveryVideoAdapter;
    /**
     * Backing list handed to DiscoveryVideoAdapter. After that, replaceData and addData on the
     * adapter change what is shown.
     */
    private List<DiscoveryVideoListBean.DataSetBean.ListBean> listBeanList = new ArrayList<>();
    private TabLayout storeTab2;
    private TabBean tabBean;
    /**
     * Tab marker of the last successful list result. getDiscoveryVideoResult always leaves it
     * equal to tabValue.
     */
    private String mTabValue = "0";
    private List<DiscoveryVideoCommentBean.DataSetBean.ListBean> commentList = new ArrayList<>();
    private CommentDiscoveryAdapter commentDiscoveryAdapter;
    private String shopid;
    private String name;
    private String probeShopType;
    private BottomShareDialog bottomShareDialog;
    private BottomCommentDialog bottomCommentDialog;
    /**
     * The pause flags are kept per player, so a tap that pauses one page does not mark the other
     * player as paused.
     */
    private boolean isCurrPause = false; //是否暂停播放
    private boolean isNextPause = false; //是否暂停播放
    private ImageView videoPause; //播放状态

    /**
     * Written by onPageSelected. mPosition receives the same index, and onResumeLazy reads
     * mPosition.
     */
    private int mPositions=0; //选中下标

    private EditText commentText;
    /**
     * When true, the next onResumeLazy reloads the list. When false, it only asks whether the
     * current shop is followed. A list result and a return from the details screen both set it
     * false.
     */
    private boolean isResult = true;
    private ImageView discoveryAttention;
    /**
     * Set by onPageRelease and read by startMyPlayer. When true, the target player is resumed from
     * what it already loaded instead of being restarted from its URL.
     */
    private boolean next;
    private String token;
    private String isCollectq="0";
    /**
     * Shop id of the item whose action button was last clicked. Comment posting and comment
     * reloading use this value, not the playing item.
     */
    private String probeShopId;
    private int isCollect;
    /**
     * Guards the first start of item 0 in startMyPlayer, which sets it true just before reading
     * it.
     */
    private boolean isFirst2 = true;
    private boolean isFirst3 = true;
    private String searchString;
    private TextView tvBottom; //总时长
    private TextView tvBottomLeft; //当前播放时长
    private SeekBar bottomProgress; //进度条
    private ProgressBar bottomProgress2; //进度条

    /**
     * When true, onInitComplete skips autoplay and onPageRelease leaves the released player
     * running. onActivityResult fills it from the details screen. Page selection and bus-triggered
     * list requests clear it.
     */
    private boolean details;
    /**
     * Assigned from the list response and then reset to 0 within the same method.
     */
    private int next_offset;
    /**
     * Page number sent with the list request. The lifecycle resets put it back to 1.
     */
    private int page = 1;
    private String tabValue; //页面标识
    private TXCloudVideoView videoJz; //当前视频播放器

    private TXVodPlayer mCurrentVodPlayer; //当前视频播放器
    private TXVodPlayer mNextVodPlayer; //下一个视频播放器
    /**
     * 1 when the fragment was visible as it stopped. onStartLazy loads or resumes playback only in
     * that case, and startMyPlayer also reads it for item 0.
     */
    private int videoPosition = 0;
    /**
     * Last selected page. Its parity picks which player onStartLazy resumes, and a new selection
     * equal to it does not restart playback.
     */
    private int currPosition = 0;//切换页面位置
    private int Count = 0;
    /**
     * Makes the first visible onStartLazy request the list. Later starts resume a player instead.
     */
    private boolean isFirstLoad = true;
    private int mPosition;
    private CountDownTimer timer;
    /**
     * Three-second countdown built in initData. When it finishes, it hides the draggable seek bar
     * and shows the thin progress bar again.
     */
    private CountDownTimer timer2;
    private int widthPixels;
    private int heightPixels;
    /**
     * Item most recently started by startMyPlayer. Both share buttons read it, so sharing needs at
     * least one started item.
     */
    private DiscoveryVideoListBean.DataSetBean.ListBean listBean;
    /**
     * Position passed to the previous onPageRelease. A new release keeps isNext only when it
     * repeats this value.
     */
    private int isPosition = 1;
    /**
     * True when onPageSelected reports the page that is already current. In that case playback is
     * not restarted.
     */
    private boolean isMobile;
    /**
     * Subscription to DisCoveryVideoBean events on the bus, disposed in onDestoryLazy so events
     * stop reaching a destroyed fragment.
     */
    private Disposable busDisposable;

    /**
     * Used by newInstance. It keeps the host pager and tab layouts, and getTabView relies on
     * storeTab being set here.
     */
    public DiscoveryVideoFragment1(ViewPager storeRecycler, TabLayout storeTab, TabLayout storeTab2) {
        this.storeRecycler = storeRecycler;
        this.storeTab = storeTab;
        this.storeTab2 = storeTab2;
    }


    /**
     * Sets probeShopType directly, so initData does not read the arguments bundle. storeTab stays
     * null, so getTabView cannot be used on an instance built this way.
     */
    public DiscoveryVideoFragment1(String shopid, String probeShopType, String name) {
        this.shopid = shopid;
        this.probeShopType = probeShopType;
        this.name = name;
    }

    //获取fragment
    public static DiscoveryVideoFragment1 newInstance(
            String tabType, ViewPager storeRecycler, TabLayout storeTab, TabLayout storeTab2) {
        Logger.d("探店界面 方法 = %s tabType = %s", "newInstance 构造方法", tabType);
        DiscoveryVideoFragment1 fragment = new DiscoveryVideoFragment1(storeRecycler, storeTab, storeTab2);
        // tabType travels in the arguments bundle under "tabValue". initData and the bus handler
        // read it back from there.
        Bundle bundle = new Bundle();
        bundle.putString("tabValue", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Constant.CITY is a flag raised elsewhere that forces a restart from the first page.
        // getDiscoveryVideoResult clears it again once a list arrives.
        if (Constant.CITY) {
            //重新从第一页加载
            Logger.d("探店界面 方法 = %s Constant.CITY = %s", "onResumeLazy 恢复懒惰", Constant.CITY);
            discoveryRecycler.scrollToPosition(0);
            page = 1;
            isResult = true;
        }

        // isResult chooses between a full list reload and a lighter follow-state check for the
        // item at mPosition.
        if (isResult) {
            Logger.d("RYQ_LOG 探店视频 请求 onResumeLazy");
            getP().getDiscoveryVideoList(token, tabValue, Constant.Search_Name, page, "", "", widthPixels + "", heightPixels + "");
        } else {
            Logger.d("探店界面 方法 = %s isResult = %s", "onResumeLazy 恢复懒惰 判断店铺是否被关注", isResult);
            String shopId = probeShopId;
            // mPosition can point past the data after a shorter reload, so the shop id of the last
            // clicked item is the fallback. Example: 3 items and mPosition 5 keeps probeShopId.
            if (mPosition < discoveryVideoAdapter.getData().size()) {
                shopId = discoveryVideoAdapter.getData().get(mPosition).getProbeShopId();
            }
            getP().getShopIsAttaction(token, shopId, mPosition);
        }
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        Logger.d("探店界面 方法 = %s", "onStartLazy 开始懒惰");
        // Constant.isShop asks for a reset: scroll to the top, mark a first load so the list is
        // fetched again, and turn ProbeShop_Type 0 into 1. The flag is cleared so the reset
        // happens once.
        if (Constant.isShop) {
            discoveryRecycler.scrollToPosition(0);
            isFirstLoad = true;
            Constant.Visibility = true;
            Logger.d("storeTab2.setOnClickListener 1= %s", Constant.Visibility);
            if (Constant.ProbeShop_Type == 0) {
                Constant.ProbeShop_Type = 1;
            }
            page = 1;
            Logger.d("探店界面 - tabValue = %s", tabValue);
            Constant.isShop = false;
        } else {
            Logger.d("探店界面 - tabValue = %s", tabValue);
            // Outside a reset, tabValue comes from probeShopType, which initData filled from the
            // constructor or the arguments.
            tabValue = probeShopType;
        }

        // Screen width and height in pixels are sent as strings with every list request made by
        // this fragment.
        DisplayMetrics dm = new DisplayMetrics();

        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;
        token = SharedPref.getInstance().getString("token", "");

        // Only a fragment that was visible when it last stopped loads or resumes playback here. A
        // first load fetches the list, and later starts resume the player of the current page.
        if (videoPosition == 1) {
            if (isFirstLoad) {
                Logger.d("RYQ_LOG 探店视频 请求 onStartLazy");
                getP().getDiscoveryVideoList(token, tabValue, Constant.Search_Name, page, "", "", widthPixels + "", heightPixels + "");

                isFirstLoad = false;
                details = false;
            } else {
                // Even pages belong to mCurrentVodPlayer and odd pages to mNextVodPlayer, the same
                // split startMyPlayer uses.
                if (currPosition % 2 == 0) {
                    if (mCurrentVodPlayer != null) {
                        mCurrentVodPlayer.resume();
                        if (videoPause != null) {
                            videoPause.setVisibility(View.GONE);
                            isCurrPause = false;
                        }
                    }
                } else {
                    if (mNextVodPlayer != null) { //恢复视频播放
                        mNextVodPlayer.resume();
                        if (videoPause != null) {
                            videoPause.setVisibility(View.GONE);
                            isNextPause = false;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onStopLazy() {
        super.onStopLazy();
        Logger.d("探店界面 方法 = %s", "onStopLazy 停止懒惰");
        // getUserVisibleHint decides whether the next onStartLazy may resume playback. Clearing
        // isFirstLoad makes that restart resume a player instead of requesting the list again.
        videoPosition = getUserVisibleHint() ? 1 : 0; //记录停止时是否可见
        isFirstLoad = false;
        // Both players are created together in initData, so checking one is enough before touching
        // both. The loop repeats pause until neither player reports playing.
        if (mCurrentVodPlayer != null) {
            while (mCurrentVodPlayer.isPlaying() || mNextVodPlayer.isPlaying()) {
                mCurrentVodPlayer.pause();
                mNextVodPlayer.pause();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Logger.d("探店界面 方法 = %s", "initData 初始化数据");

        // Instances built by newInstance have no probeShopType yet, so the tab marker is taken
        // from the bundle.
        if (probeShopType == null && getArguments() != null) {
            probeShopType = getArguments().getString("tabValue");
        }
        tabValue = probeShopType;
        Logger.d("探店界面 - tabValue = %s", tabValue);
        token = SharedPref.getInstance().getString("token", "");

        // Two players are created once here and reused for every page. onDestoryLazy stops both.
        mCurrentVodPlayer = new TXVodPlayer(context);
        mNextVodPlayer = new TXVodPlayer(context);

        //3秒后隐藏拖动进度条，显示细进度条
        timer2 = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.d("焦点更改时要调用的回调 " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // These views belong to the last started item and are null before any playback, so
                // the timer does nothing until then.
                if (bottomProgress != null && bottomProgress2 != null) {
                    bottomProgress.setVisibility(View.GONE);
                    bottomProgress2.setVisibility(View.VISIBLE);
                }
            }
        };


        // Any DisCoveryVideoBean posted on the bus starts a fresh page-1 request for this tab and
        // scrolls to the top. Nearby events pass longitude and latitude. Other events pass empty
        // strings in those two slots. details is cleared in both cases.
        busDisposable = BusProvider.getBus().toFlowable(DisCoveryVideoBean.class)
                .subscribe(new Consumer<DisCoveryVideoBean>() {
                    @Override
                    public void accept(DisCoveryVideoBean disCoveryVideoBean) throws Exception {
                        isFirst2 = true;
                        searchString = disCoveryVideoBean.getSearchString(); //关键字
                        double longitude = disCoveryVideoBean.getLongitude(); // 经度
                        double latitude = disCoveryVideoBean.getLatitude(); // 纬度
                        tabValue = getArguments().getString("tabValue", "");//页面tab标识
                        Logger.d("探店界面 - tabValue = %s", tabValue);
                        token = SharedPref.getInstance().getString("token", "");
                        boolean nearby = disCoveryVideoBean.isNearby();
                        if (nearby) {
                            details = false;
                            discoveryRecycler.scrollToPosition(0);
                            Logger.d("RYQ_LOG 探店视频 请求 附近");
                            getP().getDiscoveryVideoList(token, tabValue, searchString, 1, longitude, latitude, widthPixels + "", heightPixels + "");
                        } else {
                            details = false;
                            discoveryRecycler.scrollToPosition(0);
                            Logger.d("RYQ_LOG 探店视频 请求 全部 搜索");
                            getP().getDiscoveryVideoList(token, tabValue, searchString, 1, "", "", widthPixels + "", heightPixels + "");
                        }
                    }
                });

        swipeRecycler.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once, so a pull gesture never reloads the list.
                swipeRecycler.setRefreshing(false);
            }
        });

        // The dialogs are built before the adapter listener below, which shows them on click.
        initBottomShare();

        initBottomComment();


        // Vertical pager manager. It reports the initial layout, page releases and page selections
        // to the listener set below.
        PagerLayoutManager pagerLayoutManager = new PagerLayoutManager(context, OrientationHelper.VERTICAL);
        //适配
        discoveryVideoAdapter = new DiscoveryVideoAdapter(R.layout.item_discovery_recycler_layout, listBeanList);
        discoveryRecycler.setAdapter(discoveryVideoAdapter);
        discoveryRecycler.setLayoutManager(pagerLayoutManager);
        discoveryRecycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // A change duration of zero lets notifyItemChanged redraw an item without the default
        // cross-fade over the video.
        discoveryRecycler.getItemAnimator().setChangeDuration(0);
        //设置监听
        pagerLayoutManager.setOnViewPagerListener(new OnPagerListener() {

            @Override
            public void onInitComplete() {
                //自动播放第一条

                if (!details) {
                    // Item 0 starts once the first layout completes, unless the fragment is
                    // returning from the details screen with details still true.
                    int posi = 0;
                    Logger.d("探店界面 控制播放方法 -> 控制播放 = %s 播放视频的下标 = %S", "onInitComplete 初始化完成时", posi);
                    startMyPlayer(posi);
                }

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Logger.d("RYQ_LOG 探店视频 position = %s , isNext = %s ", position, isNext);
                // next keeps isNext only when the same position is released twice in a row.
                // Example: releasing 2 after 2 with isNext true keeps next true, while releasing 3
                // after 2 forces it false.
                next = isNext;
                if (isPosition != position) {
                    isNext = false;
                    next = isNext;
                }
                isPosition = position;
                // The released page's parity picks the player to pause. The cover image is shown
                // again so the page shows a still frame until its video is started again.
                if (position % 2 == 0) {
                    if (mCurrentVodPlayer != null) {
                        if (!details) {
                            mCurrentVodPlayer.pause();
                        }
                        ImageView imageView = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler,
                                position, R.id.iv_frame_first); //根据position找到刚刚结束播放的holder
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (mNextVodPlayer != null) {
                        if (!details) {
                            mNextVodPlayer.pause();
                        }
                        ImageView imageView = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler,
                                position, R.id.iv_frame_first); //根据position找到刚刚结束播放的holder
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                Logger.d("探店界面 方法 = %s", "initData 初始化数据 onPageSelected 选中页面");
                details = false;
                mPositions=position;

                // Re-selecting the current page leaves playback as it is. Any other page calls
                // startMyPlayer.
                if (position == currPosition) { //判断如果是当前选中的页面就不播放
                    isMobile = true;
                } else {
                    isMobile = false;
                }
                currPosition = position;
                if (!isMobile) {
                    Log.d("ZJW_LOG", "onPageSelected：" + "startMyPlayer :" + position);
                    Logger.d("探店界面 控制播放方法 -> 控制播放 = %s 播放视频的下标 = %S", "onPageSelected 选中当前界面", position);
                    startMyPlayer(position);
                    isMobile=false;
                }
                mPosition = position;
            }
        });
        // Every child button needs a saved token. Without one, the login screen opens and the
        // click does nothing else.
        discoveryVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // isCollect and the shop id come from the clicked item. probeShopId stays set for
                // later comment posting.
                int isCollect = discoveryVideoAdapter.getData().get(position).getIsCollect();
                probeShopId = discoveryVideoAdapter.getData().get(position).getProbeShopId();
                String token = SharedPref.getInstance().getString("token", "");
                if (RxDataTool.isNullString(token)){
                    Router.newIntent(context)
                            .to(LoginActivity.class)
                            .launch();
                }else {
                    switch (view.getId()) {
                        case R.id.discovery_attention: //关注
                            getP().getDiscoveryAttention(token, probeShopId, isCollect, position);
                            break;
                        case R.id.discovery_comment: //评论
                            // Comments load from page 1 for this shop, and the dialog opens before
                            // the result fills it.
                            getP().getDiscoveryComment(probeShopId, 1);
                            bottomCommentDialog.show();
                            break;
                        case R.id.discovery_details: //详情
                            Intent intent = new Intent(context, DiscoveryDetailsActivity.class);
                            intent.putExtra("probeShopId", probeShopId);
                            intent.putExtra("isCollect", isCollect);
                            intent.putExtra("position", position);
                            // Request code 2 matches the branch in onActivityResult, which passes
                            // back the position, the details flag and the follow state.
                            startActivityForResult(intent, 2);
                            break;
                        case R.id.discovery_share: //分享
                            bottomShareDialog.show();
                            break;
                    }
                }
            }
        });
        // Shown by the adapter whenever the list is empty.
        View inflate1 = View.inflate(context, R.layout.empty_layout, null);
        discoveryVideoAdapter.setEmptyView(inflate1);

    }

    /**
     * Binds the views of the item at posi, wires the seek bar and tap handlers, and points the
     * player for this parity at the item's video view. It then starts or resumes that player while
     * the other player loads posi + 1 without autoplay.
     */
    private void startMyPlayer(int posi) { //开始播放视频
        Logger.d("探店界面 方法 = %s 播放视频的下标 = %S", "startMyPlayer 控制播放", posi);
        // An empty list or a missing recycler ends the call before any view lookup.
        if (discoveryVideoAdapter.getData().size() == 0) return; //防止空指针异常
        if (discoveryRecycler == null) return; //防止空指针异常
        Log.d("ZJW_LOG", "播放下标：" + posi);
        boolean userVisibleHint = getUserVisibleHint();
        // Constant.isShop1 forces one start even while the fragment is not visible, then clears
        // itself.
        if(Constant.isShop1){
            Constant.isShop1=false;
            userVisibleHint=true;
        }
        if (userVisibleHint) {
            Log.d("ZJW_LOG", "播放userVisibleHint：" + posi);
            // getViewByPosition only finds views of items that are laid out, so any of these
            // lookups may return null.
            videoJz = (TXCloudVideoView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler,
                    posi, R.id.video_view);

            ImageView iv_frame = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler,
                    posi, R.id.iv_frame_first);
            bottomProgress = (SeekBar) discoveryVideoAdapter.getViewByPosition(discoveryRecycler,
                    posi, R.id.bottom_progress); //进度条
            bottomProgress2 = (ProgressBar) discoveryVideoAdapter.getViewByPosition(discoveryRecycler,
                    posi, R.id.bottom_progress2); //进度条
            tvBottomLeft = (TextView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler,
                    posi, R.id.tv_Bottom_Left); //当前播放时长
            view = (View) discoveryVideoAdapter.getViewByPosition(discoveryRecycler,
                    posi, R.id.view);
            tvBottom = (TextView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler,
                    posi, R.id.tv_bottom);
            videoPause = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler,
                    posi, R.id.video_pause);
            discoveryAttention = (ImageView) discoveryVideoAdapter.getViewByPosition(discoveryRecycler,
                    posi, R.id.discovery_attention);

            if (videoJz != null) {
                // The view stays disabled until the player reports event 2008, so taps before then
                // cannot toggle playback.
                videoJz.setEnabled(false);
            }
            if (view != null) {
                // ACTION_DOWN shows the seek bar and restarts the three-second timer that hides
                // it. ACTION_MOVE forwards a click. Returning true consumes every event on this
                // overlay.
                view.setOnTouchListener((v, event) -> {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            break;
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
                Log.d("ZJW_LOG", "bottomProgress：");
                bottomProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // isPressed limits seeking to the user's drag, so progress set from
                        // onNetStatus does not cause a seek. Whichever player is playing is moved.
                        if (seekBar.isPressed()) { //判断是否进行拖动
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
            // The listeners are registered again on every call, so the captured iv_frame and
            // videoJz always refer to the newest item.
            mCurrentVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                    if (i == 2003) { //收到首帧画面
                        try {
                            Thread.sleep(95);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (iv_frame != null) { //隐藏封面图
                            iv_frame.setVisibility(View.GONE);
                        }
                    } else if (i == 2006) {//视频播放结束
                        mCurrentVodPlayer.resume();
                    } else if (i == 2008) { //视频解码器启动
                        videoJz.setEnabled(true);
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
                    if (txVodPlayer.isPlaying()) {
                        if (bottomProgress != null && tvBottom != null && tvBottomLeft != null) {
                            // The seek bar max and progress use the player's duration and playback
                            // time cast to int, so the seek value passed back is in the same
                            // units.
                            bottomProgress.setMax((int) txVodPlayer.getDuration());
                            bottomProgress.setProgress((int) txVodPlayer.getCurrentPlaybackTime());
                            bottomProgress2.setMax((int) txVodPlayer.getDuration());
                            bottomProgress2.setProgress((int) txVodPlayer.getCurrentPlaybackTime());

                            // Formats whole seconds as mm:ss. Example: a duration of 125.7 becomes
                            // 125, so 125 / 60 = 2 and 125 % 60 = 5, giving "02:05". Hours are not
                            // split out, so 100 minutes prints as "100".
                            tvBottom.setText(String.format("%02d", (int) txVodPlayer.getDuration() / 60) + ":" +
                                    String.format("%02d", (int) txVodPlayer.getDuration() % 60));
                            tvBottomLeft.setText(String.format("%02d", (int) txVodPlayer.getCurrentPlaybackTime() / 60) + ":" +
                                    String.format("%02d", (int) txVodPlayer.getCurrentPlaybackTime() % 60));
                        }
                    }
                }
            });

            mNextVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                    long playableDuration = (long) txVodPlayer.getCurrentPlaybackTime();
                    long duration = (long) txVodPlayer.getDuration(); //视频总长度
                    DecimalFormat df = new DecimalFormat("#.00");
                    df.format(txVodPlayer.getDuration());

                    if (i == 2003) { //收到首帧画面
                        try {
                            Thread.sleep(95);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (iv_frame != null) {
                            iv_frame.setVisibility(View.GONE);
                        }
                    } else if (i == 2006) {//视频播放结束
                        Logger.d("探店界面 方法 = %s", "startMyPlayer 控制播放 accept - mNextVodPlayer 恢复");
                        mNextVodPlayer.resume();
                    } else if (i == 2008) { //视频解码器启动
                        videoJz.setEnabled(true);
                    }
                    Logger.d("探店界面 onPlayEvent方法 = %s", i);
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, final Bundle status) {
                    if (txVodPlayer.isPlaying()) {
                        if (bottomProgress != null && tvBottom != null && tvBottomLeft != null) {
                            bottomProgress.setMax((int) txVodPlayer.getDuration());
                            bottomProgress.setProgress((int) txVodPlayer.getCurrentPlaybackTime());
                            bottomProgress2.setMax((int) txVodPlayer.getDuration());
                            bottomProgress2.setProgress((int) txVodPlayer.getCurrentPlaybackTime());

                            tvBottom.setText(String.format("%02d", (int) txVodPlayer.getDuration() / 60) + ":" +
                                    String.format("%02d", (int) txVodPlayer.getDuration() % 60));
                            tvBottomLeft.setText(String.format("%02d", (int) txVodPlayer.getCurrentPlaybackTime() / 60) + ":" +
                                    String.format("%02d", (int) txVodPlayer.getCurrentPlaybackTime() % 60));
                        }
                    }
                }
            });

                // Remembered for the share buttons.
                listBean = discoveryVideoAdapter.getData().get(posi);
            String playUrl1 = PreloadManager.getInstance(context).getPlayUrl(listBean.getVideoUrl());

                String nextPlayUrl = "";
                // nextPlayUrl stays empty on the last item, so no preload is set up past the end.
                if (discoveryVideoAdapter.getData().size() > posi + 1) {
                    DiscoveryVideoListBean.DataSetBean.ListBean bean = discoveryVideoAdapter.getData().get(posi + 1);
                    nextPlayUrl = PreloadManager.getInstance(context).getPlayUrl(bean.getVideoUrl());
                }

                //偶数播放 mCurrentVodPlayer
                if (posi % 2 == 0) {
                    //预加载下一个视频
                    mNextVodPlayer.setAutoPlay(false);
                    // While an even page plays, the idle player loads posi + 1 paused. If the
                    // following odd page is reached with next true, it can be resumed instead of
                    // restarted.
                    mNextVodPlayer.startPlay(nextPlayUrl);
                    isFirst2 = true;
                    mCurrentVodPlayer.setPlayerView(videoJz);
                    mCurrentVodPlayer.setRenderMode(0); //设置视频模式铺满屏幕状态
                    mCurrentVodPlayer.setRenderRotation(0); //设置画面显示方向为竖直显示
                    mCurrentVodPlayer.setAutoPlay(true);
                    if (videoPause != null) { //默认播放
                        videoPause.setVisibility(View.GONE);
                        isCurrPause = false;
                    }
                    // Item 0 is always started from its URL: isFirst2 was just set true, and both
                    // branches call startPlay.
                    if (posi == 0) {
                        if (videoPosition == 1) {
                            if (isFirst2 == true) {
                                Logger.d("探店界面 方法 = %s ， playUrl = %s", "startMyPlayer 控制播放 accept - startPlay 播放", playUrl1);
                                mCurrentVodPlayer.startPlay(playUrl1);
                            isFirst2 = false;
                            }
                        } else {
                            Logger.d("探店界面 方法 = %s ， playUrl = %s", "startMyPlayer 控制播放 accept - startPlay 播放", playUrl1);
                            mCurrentVodPlayer.startPlay(playUrl1);
                            Logger.d("探店界面 方法 = %s", "startMyPlayer 控制播放 accept - startPlay 暂停");
                            isFirst2 = false;
                        }

                    } else {
                        // next true means this player was already loaded by the preload in the odd
                        // branch, so it is resumed. Otherwise the URL is started fresh.
                        if (next) {
                            isFirst2 = true;
                            Logger.d("探店界面 方法 = %s", "startMyPlayer 控制播放 accept - startPlay 恢复");
                            mCurrentVodPlayer.resume();
                        } else {
                            Logger.d("探店界面 方法 = %s ， playUrl = %s", "startMyPlayer 控制播放 accept - startPlay 播放", playUrl1);
                            mCurrentVodPlayer.startPlay(playUrl1);
                        }
                    }


                    // A tap toggles between pause and play for this player and switches between
                    // the thin bar and the draggable seek bar.
                    if (videoJz != null) {
                        videoJz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isCurrPause) { //如果当前是暂停状态,继续播放
                                    Logger.d("探店界面 方法 = %s", "startMyPlayer 控制播放 accept - startPlay 恢复");
                                    mCurrentVodPlayer.resume();
                                    if (videoPause != null) {
                                        videoPause.setVisibility(View.GONE);
                                        isCurrPause = false; //改为播放状态
                                        bottomProgress.setVisibility(View.GONE);
                                        bottomProgress2.setVisibility(View.VISIBLE);
                                    }
                                } else { //如果当前是播放状态,要暂停播放
                                    while (mCurrentVodPlayer.isPlaying()) {
                                        Logger.d("探店界面 方法 = %s", "startMyPlayer 控制播放 onClick - startPlay 暂停");
                                        mCurrentVodPlayer.pause(); //暂停播放
                                    }
                                    if (videoPause != null) {
                                        videoPause.setVisibility(View.VISIBLE);
                                        isCurrPause = true; //改为暂停状态
                                        bottomProgress.setVisibility(View.VISIBLE);
                                        bottomProgress2.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                    }
                } else { //奇数播放 mNextVodPlayer
                    // On odd pages the roles swap: mCurrentVodPlayer loads posi + 1 paused, but
                    // only when a next item exists.
                    if (!TextUtils.isEmpty(nextPlayUrl)) {
                        mCurrentVodPlayer.setAutoPlay(false);
                        isFirst2 = true;
                        Logger.d("探店界面 方法 = %s , nextPlayUrl = %s", "startMyPlayer 控制播放 accept - startPlay 暂停", nextPlayUrl);
                        mCurrentVodPlayer.startPlay(nextPlayUrl);
                    }
                    mNextVodPlayer.setPlayerView(videoJz);
                    mNextVodPlayer.setRenderMode(0); //设置视频模式铺满屏幕状态
                    mNextVodPlayer.setRenderRotation(0); //设置画面显示方向为竖直显示
                    mNextVodPlayer.setAutoPlay(true);
                    if (videoPause != null) {
                        videoPause.setVisibility(View.GONE);
                        isNextPause = false;
                    }
                    // Same choice as in the even branch: resume a preloaded stream when next is
                    // true, otherwise start this item's URL.
                    if (next) {
                        isFirst2 = true;
                        Logger.d("探店界面 方法 = %s", "startMyPlayer 控制播放 accept - startPlay 恢复");
                        mNextVodPlayer.resume();
                    } else {
                        Logger.d("探店界面 方法 = %s , playUrl = %s", "startMyPlayer 控制播放 accept - startPlay 暂停", playUrl1);
                        mNextVodPlayer.startPlay(playUrl1);
                    }


                    if (videoJz != null) { //播放和暂停
                        videoJz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isNextPause) { //如果当前是暂停状态,继续播放
                                    Logger.d("探店界面 方法 = %s", "startMyPlayer 控制播放 accept - startPlay 恢复");
                                    mNextVodPlayer.resume();
                                    if (videoPause != null) {
                                        videoPause.setVisibility(View.GONE);
                                        isNextPause = false; //改为播放状态
                                        bottomProgress.setVisibility(View.GONE);
                                        bottomProgress2.setVisibility(View.VISIBLE);
                                    }
                                } else { //如果当前是播放状态,要暂停播放
                                    while (mNextVodPlayer.isPlaying()) {
                                        Logger.d("探店界面 方法 = %s", "startMyPlayer 控制播放 accept - startPlay 暂停");
                                        mNextVodPlayer.pause(); //暂停播放
                                    }
                                    if (videoPause != null) {
                                        videoPause.setVisibility(View.VISIBLE);
                                        isNextPause = true; //改为暂停状态
                                        bottomProgress.setVisibility(View.VISIBLE);
                                        bottomProgress2.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                    }
                }
            // Queues a preload of posi + 1 when at least two items follow. Example: with 5 items,
            // posi 2 gives 4 < 5 and queues item 3, while posi 3 queues nothing.
            if (posi + 2 < discoveryVideoAdapter.getData().size()) {
                PreloadManager.getInstance(context).addPreloadTask(discoveryVideoAdapter.getData().get(posi + 1).getVideoUrl(), posi + 1);
            }

        }
    }

    /**
     * Builds the comment dialog once. Its adapter and input field are kept in fields for the
     * result methods below.
     */
    private void initBottomComment() { //初始化发表评论
        if (bottomCommentDialog == null) {
            bottomCommentDialog = new BottomCommentDialog(context);
            RecyclerView commentRecyclerView = bottomCommentDialog.getCommentRecyclerView();
            commentText = bottomCommentDialog.getCommentText();
            TextView comment_Submit = bottomCommentDialog.getCommentSubmit();
            commentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            commentDiscoveryAdapter = new CommentDiscoveryAdapter(R.layout.item_dialog_comment_list, commentList);
            commentRecyclerView.setAdapter(commentDiscoveryAdapter);
            //点赞
            commentDiscoveryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The like request carries the current isLike, and getDiscoveryGiveALikeResult
                    // flips it once the server confirms.
                    String id = commentDiscoveryAdapter.getData().get(position).getId();
                    int islike = commentDiscoveryAdapter.getData().get(position).getIsLike();
                    getP().getDiscoveryGiveALike(token, id, position, islike);
                }
            });
            //发表
            comment_Submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty input only shows a warning. Otherwise the keyboard is hidden and the
                    // comment is posted for probeShopId, the shop whose comment button was last
                    // clicked.
                    String text = commentText.getText().toString();
                    if (RxDataTool.isNullString(text)) {
                        RxToast.warning("请输入你要发表的文字");
                    } else {
                        KeyboardUtils.hideKeyboard(view);
                        getP().getDisCoveryPublishComment(token, probeShopId, text);
                    }
                }
            });
        }
    }

    /**
     * Builds the share dialog once. Both buttons share the item in listBean, which startMyPlayer
     * sets.
     */
    private void initBottomShare() {
        if (bottomShareDialog == null) { //初始化分享
            bottomShareDialog = new BottomShareDialog(context);
            LinearLayout share_wx = bottomShareDialog.getShare_wx();
            LinearLayout share_wq = bottomShareDialog.getShare_wq();

            WeChatShareUtil instance = WeChatShareUtil.getInstance(getContext());//分享工具类
            //微信
            share_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The last argument selects the share target (0 here, 1 below). The cover URL
                    // string is turned into a bitmap by YTUtils for the preview.
                    instance.shareUrl(listBean.getVideoUrl(),
                            listBean.getStoreName(), YTUtils.stringToBitmap(listBean.getCoverUrl()),
                            listBean.getProbeName(), 0);
                    bottomShareDialog.dismiss();
                }
            });
            //朋友圈
            share_wq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    instance.shareUrl(listBean.getVideoUrl(),
                            listBean.getStoreName(), YTUtils.stringToBitmap(listBean.getCoverUrl()),
                            listBean.getProbeName(), 1);
                    bottomShareDialog.dismiss();
                }
            });
        }
    }


    @Override
    public PDiscoveryVideoF1 newP() {
        return new PDiscoveryVideoF1();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery_video;
    }

    /*请求列表*/
    public void getDiscoveryVideoResult(DiscoveryVideoListBean discoveryVideoListBean, int position) {
        Logger.d("探店界面 方法 = %s", "getDiscoveryVideoResult 网络请求回来");
        String code = discoveryVideoListBean.getCode();
        // Every arriving result clears these cross-screen signals and isResult, whatever the code,
        // so the next onResumeLazy only checks follow state.
        isResult = false;
        Constant.Shop_Id = "";
        Constant.CITY = false;
        Constant.Visibility = false;
        Constant.Search_Name = "";
        // Only code "200" touches the adapter. Any other code leaves the list unchanged.
        if ("200".equals(code)) {
            List<DiscoveryVideoListBean.DataSetBean.ListBean> list = discoveryVideoListBean.getDataSet().getList();
            next_offset = discoveryVideoListBean.getNext_offset();
            if (list.size() != 0) {
                // Example: position 3 with 10 items gives 3 % 10 = 3, so mPosition becomes 3.
                // Position 10 with 10 items gives 0 and leaves it unchanged.
                if (position % list.size() != 0) {
                    this.mPosition = position;
                    if (mTabValue.equals(tabValue)) {
                        mTabValue = "0";
                    }
                }
            }
            mTabValue = tabValue;
            next_offset = 0;

            // A position of 1 replaces the adapter data. Any other value appends, and an empty
            // page ends load-more.
            if (position == 1) {
                swipeRecycler.setRefreshing(false);
                discoveryVideoAdapter.replaceData(list);
            } else {
                if (list.size() == 0) {
                    discoveryVideoAdapter.loadMoreEnd();
                    discoveryVideoAdapter.addData(list);
                } else {
                    discoveryVideoAdapter.loadMoreComplete();
                    discoveryVideoAdapter.addData(list);
                }

            }
        }
    }

    /*关注*/
    public void getDiscoveryAttentionResult(AppSuccessBean appSuccessBean, int position) {
        // On success, the item at position is marked collected and the follow icon of the last
        // started item is hidden. Other codes only show the server message.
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

    @Override
    protected void onPauseLazy() { //暂停视频播放
        super.onPauseLazy();
        // Both players are created together in initData, so one null check covers both pauses.
        if (mCurrentVodPlayer != null) {
            Logger.d("探店界面 方法 = %s", "onPauseLazy 暂停Lazy 暂停");
            mCurrentVodPlayer.pause();
            mNextVodPlayer.pause();
        }
    }


    @Override
    protected void onDestoryLazy() {
        super.onDestoryLazy();
        // Both players are stopped here, and the bus subscription is disposed so no reload starts
        // after destruction.
        if (mCurrentVodPlayer != null) {
            Logger.d("探店界面 方法 = %s", "onDestoryLazy mCurrentVodPlayer销毁Lazy");
            mCurrentVodPlayer.stopPlay(true);
        }
        if (mNextVodPlayer != null) {
            Logger.d("探店界面 方法 = %s", "onDestoryLazy mNextVodPlayer销毁Lazy");
            mNextVodPlayer.stopPlay(true);
        }
        if (busDisposable != null) {
            busDisposable.dispose();
        }
    }

    /*评论请求数据*/
    public void getDiscoveryVideoCommentResult(DiscoveryVideoCommentBean discoveryVideoCommentBean) {
        String code = discoveryVideoCommentBean.getCode();
        // The comment list is replaced, not appended, matching the page-1 requests made by this
        // fragment.
        if ("200".equals(code)) {
            List<DiscoveryVideoCommentBean.DataSetBean.ListBean> list = discoveryVideoCommentBean.getDataSet().getList();
            commentDiscoveryAdapter.replaceData(list);

        }
    }

    /*发表评论*/
    public void getDiscoveryPublishCommentResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        // After a successful post, the input is cleared and page 1 of comments is reloaded for the
        // same shop, so the new comment appears in the dialog.
        if ("200".equals(code)) {
            RxToast.success(message);
            commentText.setText("");
            getP().getDiscoveryComment(probeShopId, 1);
        } else {
            RxToast.warning(message);
        }

    }

    /*点赞*/
    public void getDiscoveryGiveALikeResult(AppSuccessBean appSuccessBean, int position, int isLike) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            // Flips the like state and adjusts the count by one. Example: likes 4 with isLike 0
            // becomes isLike 1 and likes 5. Other isLike values only trigger the notify below.
            if (isLike == 0) {
                commentDiscoveryAdapter.getData().get(position).setIsLike(1);
                commentDiscoveryAdapter.getData().get(position)
                        .setLikes(commentDiscoveryAdapter.getData().get(position).getLikes() + 1);
                RxToast.success("点赞成功");
            } else if (isLike == 1) {
                commentDiscoveryAdapter.getData().get(position).setIsLike(0);
                commentDiscoveryAdapter.getData().get(position)
                        .setLikes(commentDiscoveryAdapter.getData().get(position).getLikes() - 1);
                RxToast.success("取消点赞");
            }
            commentDiscoveryAdapter.notifyItemChanged(position);
        } else {
            RxToast.warning(message);
        }

    }

    /*店铺详情点击关注，返回上个页面方法*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("探店界面 方法 = %s", "onActivityResult 回传值");
        // Only the details screen started with code 2 is handled. isResult false makes the next
        // onResumeLazy re-check follow state instead of reloading.
        if (requestCode == 2) {
            Constant.CITY = false;
            isResult = false;
            // isCollectq starts as "0" and is replaced by the extra the details screen returns.
            if (isCollectq != null && data != null) {
                isCollectq = data.getStringExtra("isCollectq");

            }
            if (data != null) {
               int position = data.getIntExtra("position", 0);
               // A missing extra means details is true, which keeps autoplay and page-release
               // pausing off until a page is selected.
               details=data.getBooleanExtra("details",true);
               // The returned position's parity picks which player resumes, matching the even and
               // odd split in startMyPlayer.
               if(position%2==0){
                   mCurrentVodPlayer.resume();
               }else {
                   mNextVodPlayer.resume();
               }
            }

        }
    }

    /*判断店铺是否被关注*/
    public void getShopIsAttactionResult(ShopIsAttactionBean shopIsAttactionBean, int position) {
        if ("200".equals(shopIsAttactionBean.getCode())) {
            // The server's follow state is written into the item at position when that index
            // exists in the data.
            isCollect = shopIsAttactionBean.getIsCollect();

            List<DiscoveryVideoListBean.DataSetBean.ListBean> data = discoveryVideoAdapter.getData();
            if (data != null && data.size() != 0) {
                if (position < data.size()) {
                    discoveryVideoAdapter.getData().get(position).setIsCollect(isCollect);
                }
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

            // This block runs after the one above, so the icon's final visibility follows
            // Constant.isCollectq.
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
     * Returns the view of the tab at position in storeTab by reading a private field of
     * TabLayout.Tab. It needs an instance built by the constructor that sets storeTab.
     */
    public View getTabView(int position) {
        View view = null;
        TabLayout.Tab tab = storeTab.getTabAt(position);
        Field mView = null;
        try {
            // This reads the field "view" of TabLayout.Tab (material 1.2.1) by reflection. If the
            // field does not exist, mView stays null and the next line throws.
            mView = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // The field is not public, so access must be granted before get can read it.
        mView.setAccessible(true);
        try {
            view = (View) mView.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }
}
