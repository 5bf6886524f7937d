/*
 * Plays a vertically paged feed of shop videos and handles the feed's like, follow, comment and
 * share actions. Network work goes through the PMainVideoF1 presenter, which calls back into the
 * get...Result methods. Two TXVodPlayer instances alternate by page parity: even pages play on
 * mCurrentVodPlayer and odd pages on mNextVodPlayer. While one plays, the other loads the
 * following item with autoplay off, so a forward swipe can just resume it. startMyPlayer looks up
 * the shown page's row views and stores them in fields shared by the player listeners, the seek
 * bar and the follow results.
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
import com.example.jiuguodian.adapter.CommentMainAdapter1;
import com.example.jiuguodian.adapter.MainVideoAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.MainCommentBean;
import com.example.jiuguodian.bean.MainVideoBean;
import com.example.jiuguodian.bean.ShopIsAttactionBean;
import com.example.jiuguodian.loading.PreloadManager;
import com.example.jiuguodian.persenter.PMainVideoF1;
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
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;
import com.yc.pagerlib.recycler.OnPagerListener;
import com.yc.pagerlib.recycler.PagerLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Playback state lives in fields so the paging listener, the player listeners and the presenter
 * callbacks all read the same current page.
 */
public class MainVideoFragment1 extends XLazyFragment<PMainVideoF1> {
    @BindView(R.id.videoRecycler)
    RecyclerView videoRecycler;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    private CommentMainAdapter1 commentMainAdapter;
    private BottomCommentDialog bottomCommentDialog;
    private BottomShareDialog bottomShareDialog;

    private MainVideoAdapter mainVideoAdapter;
    /**
     * Positions in the paging and click listeners index mainVideoAdapter.getData(), which starts
     * out as this list.
     */
    private List<MainVideoBean.BbiFileListBean.ListBean> stringList = new ArrayList<>();

    /**
     * Offset sent with each feed request. 0 means a fresh load; otherwise it is the next_offset
     * from the previous response.
     */
    private int page = 0;
    /**
     * 1-based comment page. It is reset to 1 when the comment dialog opens or a comment is posted,
     * and incremented by the dialog's load-more listener.
     */
    private int commentPage = 1;

    private String token;
    private String shopId = "";
    private String spuId = "";
    private String name = "";

    private boolean isResult = true;

    private String shopId1 = "";

    /**
     * Last isNext value from onPageRelease. startMyPlayer resumes the waiting player when it is
     * true and calls startPlay when it is false.
     */
    private boolean next;

    private TextView tv;
    private View view;
    private int mPositions;
    private ImageView iv_frame;
    /**
     * True when onPageSelected reports the page that is already current (other than 0);
     * startMyPlayer is then not called again for it.
     */
    private boolean isMobile;
    /**
     * Offset returned with the last successful feed response; the feed's load-more copies it into
     * page.
     */
    private int next_offset;

    /**
     * Page most recently selected. onPageSelected reads it before overwriting it, so
     * startMyPlayer(mPosition + 1) targets the page after the previous one.
     */
    private int mPosition;
    private TXCloudVideoView videoJz;

    private SeekBar bottomProgress;
    private ProgressBar bottomProgress2;

    /**
     * Started by a touch on the row overlay; it swaps the draggable seek bar back to the thin bar
     * three seconds later.
     */
    private CountDownTimer timer;
    private CountDownTimer timer2;
    private static int count = 5;

    TextView tvBottom;
    TextView tvBottomLeft;

    private ImageView isAttention;
    private RelativeLayout logo;
    private EditText commentText;
    private ImageView videoPause;
    private RelativeLayout tuan;
    private ImageView main_comment;
    private ImageView main_share;


    private int isPosition = 1;
    private List<MainCommentBean.DataSetBean.ListBean> commentList = new ArrayList<>();

    private TXVodPlayer mCurrentVodPlayer; //当前播放器
    private TXVodPlayer mNextVodPlayer; //下一个播放器

    /**
     * Also the item both share buttons read at click time.
     */
    private MainVideoBean.BbiFileListBean.ListBean listBean; //视频对象

    private boolean isCurrPause = false; //当前播放器
    private boolean isNextPause = false; //下一个播放器
    /**
     * Its parity tells onStartLazy which of the two players to resume.
     */
    private int currPosition = 0; //当前位置,idx从0开始


    private String playUrl; //当前视频播放链接
    private boolean mIsBottom; //是否正在底部
    private String videoSex;
    private boolean isFirstLoad = true;

    /**
     * Playback starts in onInitComplete and resumes in onStartLazy only while this is 0; any other
     * value makes onStartLazy pause both players.
     */
    private int isVideo;


    List<MainVideoBean.BbiFileListBean.ListBean> list;
    /**
     * stringList gets its own copy of the items and backs the adapter. list keeps the caller's
     * reference.
     */
    public MainVideoFragment1(List<MainVideoBean.BbiFileListBean.ListBean> list,String name) {
        this.list = list;
        this.name = name;

        stringList.addAll(list);
    }

    /**
     * Used by newInstance, so stringList starts empty and list stays null.
     */
    public MainVideoFragment1() {
    }


    /**
     * Stores type under "videoSex" in the arguments bundle. The lifecycle methods here read
     * videoSex from SharedPref.
     */
    public static MainVideoFragment1 newInstance(String type) {

        MainVideoFragment1 fragment = new MainVideoFragment1();
        Bundle args = new Bundle();
        args.putString("videoSex", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();

        // The token is read again on each resume, so later presenter calls send whatever value is
        // stored now.
        token = SharedPref.getInstance().getString("token", "");

    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();

        token = SharedPref.getInstance().getString("token", "");
        videoSex = SharedPref.getInstance().getString("videoSex", "0");


        //根据isVideo恢复或暂停播放
        if (isVideo==0){
            // An even currPosition means the shown page is on mCurrentVodPlayer, an odd one means
            // mNextVodPlayer. Only that player is resumed and its pause flag cleared, so the next
            // tap pauses it.
            if (currPosition % 2 == 0) {
                if (mCurrentVodPlayer != null) {
                    mCurrentVodPlayer.resume();
                    if (videoPause != null) {
                        videoPause.setVisibility(View.GONE);
                        isCurrPause = false;
                    }

                }
            } else {

                if (mNextVodPlayer != null) {
                    mNextVodPlayer.resume();

                    if (videoPause != null) {
                        videoPause.setVisibility(View.GONE);
                        isNextPause = false;
                    }

                }
            }
        }else {
            // Both players are created together in initView, so this one null check stands for
            // both.
            if (mCurrentVodPlayer != null) {
                mCurrentVodPlayer.pause();
                mNextVodPlayer.pause();
            }
        }
    }

    @Override
    protected void onStopLazy() {
        super.onStopLazy();

        token = SharedPref.getInstance().getString("token", "");
        videoSex = SharedPref.getInstance().getString("videoSex", "0");

        // Stopping pauses whichever player is active, and onStartLazy later resumes the one
        // matching currPosition.
        if (mCurrentVodPlayer != null) {
            mCurrentVodPlayer.pause();
            mNextVodPlayer.pause();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_video1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Order matters: the timer must exist before initView. The touch handler installed by
        // startMyPlayer starts it, and onInitComplete can call startMyPlayer.
        initBottomShare();
        initBottomComment();

        // Runs 3000 ms with 1000 ms ticks. Ticks only log, and onFinish swaps back to the thin
        // progress bar.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.d("焦点更改时要调用的回调 " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Uses the bottomProgress pair of whichever row startMyPlayer looked up last.
                bottomProgress.setVisibility(View.GONE);
                bottomProgress2.setVisibility(View.VISIBLE);
            }
        };

        initView();
    }

    private void initView() {

        /*创建播放器*/
        mCurrentVodPlayer = new TXVodPlayer(context);
        // Both players are created once and reused for every page; startMyPlayer only rebinds
        // their view, listeners and URL.
        mNextVodPlayer = new TXVodPlayer(context);

        mCurrentVodPlayer.getDuration();

        /*下拉刷新*/
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Logger.d("视频刷新 = %s ", "开始");
                // A pull-to-refresh restarts from offset 0, clears the shared search text and
                // category id in Constant, and always asks for videoSex "0". reqMold 0 makes
                // getMainVideoResult replace the list rather than append.
                page = 0;
                Constant.SEARCH_TEXT = "";
                Constant.SHOP_CLASSIFY_THREE_ID = "";
                isResult = true;
                String videoSex1 = "0";

                getP().getMainVideo(page, token, Constant.LOCATION_NATION, videoSex1, Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 0);
            }

        });
        // Posted to run after layout, turning off any refresh spinner showing at start-up.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                Logger.d("视频刷新 = %s ", "结束");
                swipeRefresh.setRefreshing(false);

            }
        });

        // The pager manager shows one item per page and reports init, release and selection
        // through the listener below.
        PagerLayoutManager manager = new PagerLayoutManager(context, PagerLayoutManager.VERTICAL);

        manager.setOnViewPagerListener(new OnPagerListener() {
            //在初始化完成后会调用这个方法，把第一个位置的视频播放出来。
            @Override
            public void onInitComplete() {
                //play first
                if (isVideo==0){
                    // Starts page 0 once the first row exists, so getViewByPosition can find its
                    // views.
                    Logger.d("RYQ_LOG 初始化完成时 isVideo= %s",isVideo);
                    startMyPlayer(0);
                }
            }
             //释放视频资源
            private String shopId1;

            @Override
            public void onPageRelease(boolean isNext, int position) {

                // isNext is kept in next for the following startMyPlayer call, which uses it to
                // choose between resume and a fresh startPlay.
                next = isNext;
                Logger.d("实体店2 视频播放 next = %s", next);
                isPosition = position;
                Logger.d("实体店2 视频播放 next = %s , position = %s", next, position);

                //根据位置奇偶暂停对应播放器
                if (position % 2 == 0) {
                    // The released page's parity picks its player, the same mapping startMyPlayer
                    // uses. That player is paused and the row's cover frame is shown again.
                    if (mCurrentVodPlayer != null) {
                        mCurrentVodPlayer.pause();
                        ImageView frame = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
                        if (frame != null) {
                            frame.setVisibility(View.VISIBLE);
                        }

                    }

                } else {
                    if (mNextVodPlayer != null) {
                        mNextVodPlayer.pause();
                        ImageView frame = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
                        if (frame != null) {
                            frame.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            //选定哪个页面加载视频
            @Override
            public void onPageSelected(int position, boolean isBottom) {

                // Example: currPosition 3 and position 3 give isMobile true, so the page is not
                // restarted. Position 0 always counts as new.
                if (position == currPosition && position != 0) {
                    isMobile = true;
                } else {
                    isMobile = false;
                }
                currPosition = position;
                Logger.d("RYQ_LOG 在所选页面上 = %s", position);
                //判断视频是否是已经全部滑动完成 + 启动下一页的视频，如果没滑动完成不需要启动视频
                if (isBottom) {
                    // When the pager reports the bottom, the page after the previous selection is
                    // started as well. For example, with mPosition 4 this calls startMyPlayer(5).
                    Logger.d("RYQ_LOG 在所选页面上 isBottom = %s", (mPosition + 1));
                    //切换下一个视频时启动
                    startMyPlayer(mPosition + 1);


                }

                //执行播放器启动
                if (!isMobile) {
                    // Starts or resumes the selected page on the player its parity maps to.
                    startMyPlayer(position);
                    isMobile = false;
                }
                mPosition = position;
                if (position != 0) {
                    // Page 0 is skipped, so shopId1 keeps its earlier value there. This writes the
                    // listener's own shopId1 field, which shadows the fragment's.
                    shopId1 = mainVideoAdapter.getData().get(position).getShopId();
                }
                mPositions = position;
            }
        });


        // mainVideoAdapter must be assigned before the manager is attached, because the pager
        // listener reads it once onInitComplete or onPageSelected fires.
        mainVideoAdapter = new MainVideoAdapter(R.layout.item_recycler_layout1, stringList,name);


        videoRecycler.setAdapter(mainVideoAdapter);
        videoRecycler.setLayoutManager(manager);
        mainVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            private String token;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's shop, product and follow state are read first, so every branch
                // below uses that row's values.
                String shopId = mainVideoAdapter.getData().get(position).getShopId();
                spuId = mainVideoAdapter.getData().get(position).getSpuId();
                int isCollect = mainVideoAdapter.getData().get(position).getIsCollect();

                Logger.d("实体店 toke = %s ", RxDataTool.isNullString(token) ? "empty" : "***");
                // The listener keeps its own token field, refreshed here from SharedPref. An empty
                // value opens login and nothing else runs. The presenter calls below pass the
                // fragment's token.
                token = SharedPref.getInstance().getString("token", "");
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                    return;
                }

                switch (view.getId()) {

                    //直播间
                    case R.id.go_living:
                        Router.newIntent(context)
                                .putString("liveUrl", mainVideoAdapter.getData().get(position).getOnlineUrl())
                                .putString("roomNo", mainVideoAdapter.getData().get(position).getRoomNo())
                                .to(WatchLivingActivity.class)
                                .launch();

                        break;
                    //查看详情
                    case R.id.go_introduce:
                        // Request code 1 is matched in onActivityResult.
                        Intent intent = new Intent(context, ShopIntroduceActivity.class);
                        intent.putExtra("shopId", shopId);
                        intent.putExtra("videoSex", videoSex);
                        startActivityForResult(intent, 1);
                        break;
                    //查看商品
                    case R.id.goods_introduce:
                        Router.newIntent(context)
                                .putString("spuId", spuId)
                                .to(ShopDetailsActivity.class).launch();
                        break;
                    //关注
                    case R.id.is_attention:
                        // Passes the row's current isCollect and its position so
                        // getMainAttactionResult can mark that item.
                        getP().getMainAttaction(shopId, MainVideoFragment1.this.token, isCollect, position);
                        break;
                    //评论
                    case R.id.main_comment:
                        // Opening the comments starts again from page 1.
                        commentPage = 1;
                        // The dialog opens at once. The list fills when getMainCommentResult
                        // arrives with pageNum 1, replacing the comments shown before.
                        getP().getMainComment(MainVideoFragment1.this.token, spuId, commentPage);
                        bottomCommentDialog.show();
                        break;
                    //分享
                    case R.id.main_share:
                        // The dialog shares whatever listBean holds, which is the item last
                        // started by startMyPlayer.
                        bottomShareDialog.show();
                        break;
                }
            }
        });

        mainVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                Logger.d("RYQ_LOG 加载更多 next_offset =%s", next_offset);
                // The offset from the last response becomes the next page, and reqMold 1 makes
                // getMainVideoResult append. Search text is sent empty here, while the category id
                // and the videoSex field are kept.
                page = next_offset;
                isResult = true;
                Logger.d("RYQ_LOG 副主页视频请求");
                getP().getMainVideo(page, token, Constant.LOCATION_NATION, videoSex, "", Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 1);
            }
        });

        // Shown by the adapter while its data list is empty.
        final View view = View.inflate(context, R.layout.empty_layout, null);
        mainVideoAdapter.setEmptyView(view);

    }

    //播放
    private void startMyPlayer(int position) {
        // Returns without touching the players when there are no items or no recycler view.
        // Nothing below runs while the fragment is not visible to the user.
        if (mainVideoAdapter.getData().size() == 0 || videoRecycler==null) {
            return;
        }
        Logger.d("RYQ_LOG 视频播放的下标 = %s", position);
        if (getUserVisibleHint() == true){

            // Each view comes from the row currently bound at position; getViewByPosition yields
            // null when that row is not laid out. These fields are overwritten on every call, so
            // listeners and result handlers act on the last started row.
            videoJz = (TXCloudVideoView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.video_view);
            iv_frame = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
            bottomProgress = (SeekBar) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.bottom_progress);
            bottomProgress2 = (ProgressBar) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.bottom_progress2);
            view = mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.view);
            tvBottom = (TextView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.tv_bottom);
            tvBottomLeft = (TextView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.tv_Bottom_Left);
            videoPause = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.video_pause);
            isAttention = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.is_attention);
            logo = (RelativeLayout) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.logo);
            tuan = (RelativeLayout) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.tuan);
            main_comment = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.main_comment);
            main_share = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.main_share);

            //禁止控件点击
            if (videoJz != null) {
                // Disabled until a player reports event 2008, so the play/pause click listener set
                // below does not fire before then.
                videoJz.setEnabled(false);
            }

            if (view != null) {
                // A touch on the overlay shows the draggable seek bar, hides the thin bar and
                // starts the three-second timer that swaps them back. Returning true consumes
                // every event, and move events call performClick on the seek bar.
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
                    }
                    return true;
                });
            }

            if (bottomProgress != null) {
                bottomProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // isPressed limits seeking to changes made while the user holds the bar,
                        // so the setProgress calls in onNetStatus do not cause seeks. Progress is
                        // in the unit getDuration reports, since that sets the max.
                        if (seekBar.isPressed()) {
                            Log.d("ZJW_LOG", "进来了");
                            // Whichever player is playing is seeked; the other one was loaded with
                            // autoplay off.
                            if (mCurrentVodPlayer.isPlaying()) {
                                Log.d("ZJW_LOG", "mCurrentVodPlayer " + mCurrentVodPlayer.getDuration());
                                Log.d("ZJW_LOG", "mCurrentVodPlayer " + mCurrentVodPlayer.getCurrentPlaybackTime());
                                mCurrentVodPlayer.seek(progress);
                            }
                            if (mNextVodPlayer.isPlaying()) {
                                Log.d("ZJW_LOG", "mNextVodPlayer " + mCurrentVodPlayer.getDuration());
                                Log.d("ZJW_LOG", "mNextVodPlayer " + mCurrentVodPlayer.getCurrentPlaybackTime());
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

            //执行更新进度条、监听视频播放
            mCurrentVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                    // Event 2003 hides the row's cover frame after a 120 ms sleep on the callback
                    // thread. Event 2006 calls resume on this player, and event 2008 re-enables
                    // the video view. Other events are ignored.
                    if (event == 2003) {
                        try {
                            Thread.sleep(120L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (iv_frame != null)
                            iv_frame.setVisibility(View.GONE);

                    } else if (event == 2006) {
                        mCurrentVodPlayer.resume();
                    } else if (event == 2008) {
                        //控件可点击
                        if (videoJz != null) {
                            videoJz.setEnabled(true);
                        }
                    }
                }

                //播放器状态监听
                @Override
                public void onNetStatus(TXVodPlayer player, Bundle status) {
                    // Updates only while this player plays and a row was found. Example: duration
                    // 125.4 and playback time 61.9 give max 125, progress 61, total text 02:05 and
                    // elapsed text 01:01.
                    if (mCurrentVodPlayer.isPlaying() && bottomProgress != null) {
                        bottomProgress.setMax((int) player.getDuration());
                        bottomProgress.setProgress((int) player.getCurrentPlaybackTime());

                        bottomProgress2.setMax((int) player.getDuration());
                        bottomProgress2.setProgress((int) player.getCurrentPlaybackTime());
                        tvBottom.setText(String.format("%02d", (int) player.getDuration() / 60) + ":" + String.format("%02d", (int) player.getDuration() % 60));
                        tvBottomLeft.setText(String.format("%02d", (int) player.getCurrentPlaybackTime() / 60) + ":" + String.format("%02d", (int) player.getCurrentPlaybackTime() % 60));
                    }
                }
            });

            // Same handling for the odd-page player. Each startMyPlayer call installs fresh
            // listeners on both players.
            mNextVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                    player.getPlayableDuration();
                    if (event == 2003) {
                        try {
                            Thread.sleep(120L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (iv_frame != null)
                            iv_frame.setVisibility(View.GONE);
                    } else if (event == 2006) {
                        mNextVodPlayer.resume();
                    } else if (event == 2008) {
                        if (videoJz != null) {
                            videoJz.setEnabled(true);
                        }
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer player, Bundle status) {
                    // Like the current player's listener, this one skips the update while
                    // bottomProgress is null.
                    if (player.isPlaying()) {
                        if (bottomProgress != null) {
                            bottomProgress.setMax((int) player.getDuration());
                            bottomProgress.setProgress((int) player.getCurrentPlaybackTime());

                            bottomProgress2.setMax((int) player.getDuration());
                            bottomProgress2.setProgress((int) player.getCurrentPlaybackTime());

                            tvBottom.setText(String.format("%02d", (int) player.getDuration() / 60) + ":" + String.format("%02d", (int) player.getDuration() % 60));
                            tvBottomLeft.setText(String.format("%02d", (int) player.getCurrentPlaybackTime() / 60) + ":" + String.format("%02d", (int) player.getCurrentPlaybackTime() % 60));
                        }
                    }
                }
            });

            Logger.d("RYQ_LOG mainVideoAdapter =%s , size = %s", position, mainVideoAdapter.getData().size());
            // listBean only changes when position lies inside the adapter's data. Otherwise
            // listBean keeps the previous item, which the share dialog still uses.
            if (mainVideoAdapter.getData().size() > position) {
                listBean = mainVideoAdapter.getData().get(position);
            }
            //当前将播放的视频地址
            if (listBean != null) {
                // If listBean is still null, playUrl keeps its previous value.
                playUrl = PreloadManager.getInstance(context).getPlayUrl(listBean.getVideoUrl());
            }
            //下一个将播放的视频
            String nextPlayUrl = "";
            // For the last item there is no following URL, so the idle player keeps whatever it
            // had loaded.
            if (mainVideoAdapter.getData().size() > position + 1) {
                MainVideoBean.BbiFileListBean.ListBean listBean = mainVideoAdapter.getData().get(position + 1);
                nextPlayUrl = PreloadManager.getInstance(context).getPlayUrl(listBean.getVideoUrl());
            }

            //开始播放
            if (position % 2 == 0) {
                // Even page: the idle mNextVodPlayer loads item position + 1 paused, ready for the
                // odd page after this one. Example: position 2 loads item 3 into mNextVodPlayer
                // and plays item 2 on mCurrentVodPlayer.
                if (!TextUtils.isEmpty(nextPlayUrl)) {
                    mNextVodPlayer.setAutoPlay(false);
                    mNextVodPlayer.startPlay(nextPlayUrl);
                }

                // The player is bound to this row's TXCloudVideoView before startPlay or resume,
                // so frames render in the shown row.
                mCurrentVodPlayer.setPlayerView(videoJz);
                mCurrentVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                mCurrentVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                mCurrentVodPlayer.setAutoPlay(true);
                if (videoPause != null) {
                    videoPause.setVisibility(View.GONE);
                    isCurrPause = false;
                }
                //启动第一个视频,else是位置滑动
                if (position == 0) {
                    // Page 0 always starts with startPlay, whatever next holds.
                    mCurrentVodPlayer.startPlay(playUrl);
                } else {
                    Logger.d("实体店2 视频播放 next = %s", next);
                    // When next is true, this player was given this page's URL by the previous
                    // page's preload, so resume starts it without loading. When next is false, it
                    // loads playUrl anew.
                    if (next) {
                        mCurrentVodPlayer.resume();
                    } else {
                        mCurrentVodPlayer.startPlay(playUrl);
                    }
                }

                //点击视频切换播放/暂停
                if (videoJz != null) {
                    // A tap toggles this player, tracked by isCurrPause. Pausing shows the pause
                    // icon and the draggable seek bar; resuming hides the icon and shows the thin
                    // bar.
                    videoJz.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isCurrPause) {
                                mCurrentVodPlayer.resume();

                                if (videoPause != null) {
                                    videoPause.setVisibility(View.GONE);
                                    isCurrPause = false;
                                    bottomProgress.setVisibility(View.GONE);
                                    bottomProgress2.setVisibility(View.VISIBLE);
                                }

                            } else {
                                mCurrentVodPlayer.pause();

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
                // Odd page: the roles swap, so mCurrentVodPlayer loads the following even item
                // paused. Example: position 1 loads item 2 into mCurrentVodPlayer and plays item 1
                // on mNextVodPlayer.
                if (!TextUtils.isEmpty(nextPlayUrl)) {
                    mCurrentVodPlayer.setAutoPlay(false);
                    mCurrentVodPlayer.startPlay(nextPlayUrl);
                }

                mNextVodPlayer.setPlayerView(videoJz);
                mNextVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                mNextVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                mNextVodPlayer.setAutoPlay(true);
                if (videoPause != null) {
                    videoPause.setVisibility(View.GONE);
                    isNextPause = false;
                }

                Logger.d("实体店2 视频播放 next = %s", next);
                // Odd positions are never 0, so there is no first-page case here; a false next
                // loads playUrl.
                if (next) {
                    mNextVodPlayer.resume();
                } else {
                    mNextVodPlayer.startPlay(playUrl);
                }


                if (videoJz != null) {
                    videoJz.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same toggle for the odd-page player, tracked by isNextPause.
                            if (isNextPause) {
                                mNextVodPlayer.resume();
                                if (videoPause != null) {
                                    videoPause.setVisibility(View.GONE);
                                    isNextPause = false;
                                    bottomProgress.setVisibility(View.GONE);
                                    bottomProgress2.setVisibility(View.VISIBLE);
                                }
                            } else {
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
            }
            //预加载下一个视频
            if (position + 2 < mainVideoAdapter.getData().size()) {
                // Queues item position + 1 in PreloadManager only when at least one more item
                // follows it. Example: with size 5 and position 2, 4 < 5, so item 3 is queued; at
                // position 3, 5 < 5 fails.
                Logger.d("RYQ_LOG 坑 position + 2= %s ,mainVideoAdapter.getData().size() = %s", position + 2, mainVideoAdapter.getData().size());
                String preloadUrl = mainVideoAdapter.getData().get(position + 1).getVideoUrl();
                PreloadManager.getInstance(context).addPreloadTask(preloadUrl, position + 1);
            }
        }

    }

    /**
     * Builds the comment dialog once. Later calls only set the comment adapter's load-more
     * listener again.
     */
    private void initBottomComment() {
        if (bottomCommentDialog == null) {
            bottomCommentDialog = new BottomCommentDialog(context);
            RecyclerView commentRecyclerView = bottomCommentDialog.getCommentRecyclerView();
            commentText = bottomCommentDialog.getCommentText();
            TextView commentSubmit = bottomCommentDialog.getCommentSubmit();

            commentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // commentList backs the comment adapter that getMainCommentResult fills and
            // getMainGiveALikeResult edits.
            commentMainAdapter = new CommentMainAdapter1(R.layout.item_dialog_comment_list, commentList);
            commentRecyclerView.setAdapter(commentMainAdapter);
            commentMainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap on a comment's child view sends a like request with its id, current
                    // isLike and position, which the result uses to flip that comment.
                    String id = commentMainAdapter.getData().get(position).getId();
                    int isLike = commentMainAdapter.getData().get(position).getIsLike();
                    getP().getMainGiveALike(token, id, position, isLike);
                }
            });

            //发布评论
            commentSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = commentText.getText().toString();
                    // Empty input only shows a warning. Otherwise the keyboard closes and the
                    // comment is posted for the current spuId, which every row child click sets.
                    if (RxDataTool.isNullString(content)) {
                        RxToast.warning("请输入你要发表的文字");
                        return;
                    }

                    KeyboardUtils.hideKeyboard(v);
                    getP().getMainPublishComment(token, spuId, content);
                }
            });
        }

        commentMainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is bumped before the request; getMainCommentResult then appends, or
                // ends loading if the new page is empty.
                commentPage++;
                getP().getMainComment(token, spuId, commentPage);
            }
        });

    }


    //分享
    private void initBottomShare() {
        // Built once. Both buttons read listBean at click time, so they share the item last
        // started by startMyPlayer; the last argument is 0 for the first button and 1 for the
        // second.
        if (bottomShareDialog == null) {
            bottomShareDialog = new BottomShareDialog(context);
            LinearLayout share_wx = bottomShareDialog.getShare_wx();
            LinearLayout share_wq = bottomShareDialog.getShare_wq();
            WeChatShareUtil weChatShareUtil = WeChatShareUtil.getInstance(getContext());

            //分享朋友
            share_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomShareDialog.dismiss();
                    weChatShareUtil.shareUrl(listBean.getVideoUrl(),
                            listBean.getStoreName(),
                            YTUtils.stringToBitmap(listBean.getCoverUrl()),
                            listBean.getProbeName(),
                            0);

                }
            });

            //分享朋友圈
            share_wq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    weChatShareUtil.shareUrl(listBean.getVideoUrl(),
                            listBean.getStoreName(),
                            YTUtils.stringToBitmap(listBean.getCoverUrl()),
                            listBean.getProbeName(),
                            1);

                    bottomShareDialog.dismiss();
                }
            });
        }

    }

    @Override
    public PMainVideoF1 newP() {
        return new PMainVideoF1();
    }

    /**
     * Handles a feed response. Only code "200" is processed; other codes leave the list, spinner
     * and load-more state as they are.
     */
    public void getMainVideoResult(MainVideoBean mainVideoBean, int position, int reqMold) {
        String code = mainVideoBean.getCode();
        Logger.d("RYQ_LOG 副主页视频请求 code = %s", code);
        if ("200".equals(code)) {


            List<MainVideoBean.BbiFileListBean.ListBean> list = mainVideoBean.getVideoResult().getList();
            next_offset = mainVideoBean.getNext_offset();
            Logger.d("RYQ_LOG 副主页视频请求 list = %s", list.size());

            //获取商家Id
            if (list.size() != 0 && position % list.size() != 0 && position < list.size()) {
                // Runs only for a non-empty list with 0 < position < size, since position % size
                // is 0 for position 0. Example: size 10 and position 3 pick item 3 and set
                // mPosition to 3.
                shopId1 = list.get(position).getShopId();
                mPosition = position;
            }

            //刷新
            if (page == 0) {
                //更新渲染
                if (reqMold == 0) {
                    // page 0 with reqMold 0 is a pull refresh: the spinner stops and the list is
                    // replaced. page 0 with reqMold 1 comes from load-more after a next_offset of
                    // 0, and it appends.
                    swipeRefresh.setRefreshing(false);
                    mainVideoAdapter.replaceData(list);
                } else {
                    mainVideoAdapter.addData(list);
                    mainVideoAdapter.loadMoreComplete();
                }

            } else {
                // For a later page, an empty response ends load-more and a non-empty one appends
                // and allows more.
                if (list.size() == 0) {
                    mainVideoAdapter.addData(list);
                    mainVideoAdapter.loadMoreEnd();
                } else {
                    mainVideoAdapter.addData(list);
                    mainVideoAdapter.loadMoreComplete();
                }
            }

            //没有数据时暂停播放
            if (list.size() == 0) {
                // An empty response pauses both players.
                if (mCurrentVodPlayer != null) {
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
            mCurrentVodPlayer.pause();
            mNextVodPlayer.pause();
        }

    }

    @Override
    protected void onDestoryLazy() {
        super.onDestoryLazy();

        // Destroy stops both players, where the pause and stop callbacks only pause them.
        if (mCurrentVodPlayer != null) {
            mCurrentVodPlayer.stopPlay(true);
        }
        if (mNextVodPlayer != null) {
            mNextVodPlayer.stopPlay(true);
        }
    }


    /**
     * Code "200" marks the item at position as followed and hides the follow button that the
     * latest startMyPlayer call looked up. Other codes only show a warning.
     */
    public void getMainAttactionResult(AppSuccessBean appSuccessBean, int position) {
        String code = appSuccessBean.getCode();

        appSuccessBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success("关注成功");
            mainVideoAdapter.getData().get(position).setIsCollect(1);
            isAttention.setVisibility(View.GONE);
        } else {
            RxToast.warning("关注失败");
        }
    }

    public void getMainCommentResult(MainCommentBean mainCommentBean, int pageNum) {
        String code = mainCommentBean.getCode();
        if ("200".equals(code)) {
            List<MainCommentBean.DataSetBean.ListBean> list = mainCommentBean.getDataSet().getList();

            // pageNum 1 replaces the list and also stops the feed's refresh spinner. Later pages
            // append, and an empty page ends load-more.
            if (pageNum == 1) {
                swipeRefresh.setRefreshing(false);
                commentMainAdapter.replaceData(list);
            } else {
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

    public void getMainPublishCommentResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();

        // On success the input is cleared and comments are fetched again from page 1.
        if ("200".equals(code)) {
            RxToast.success(message);
            commentText.setText("");
            commentPage = 1;
            getP().getMainComment(token, spuId, commentPage);
        } else {
            RxToast.warning(message);
        }
    }

    public void getMainGiveALikeResult(AppSuccessBean appSuccessBean, int position, int isLike) {
        String code = appSuccessBean.getCode();
        appSuccessBean.getMessage();

        if ("200".equals(code)) {
            // isLike 0 becomes 1 with likes + 1, and isLike 1 becomes 0 with likes − 1; other
            // values change nothing but still refresh the row. Example: likes 7 and isLike 0
            // become isLike 1 and likes 8.
            if (isLike == 0) {
                commentMainAdapter.getData().get(position).setIsLike(1);
                commentMainAdapter.getData().get(position).setLikes(commentMainAdapter.getData().get(position).getLikes() + 1);
                RxToast.success("点赞成功");
            } else if (isLike == 1) {
                commentMainAdapter.getData().get(position).setIsLike(0);
                commentMainAdapter.getData().get(position).setLikes(commentMainAdapter.getData().get(position).getLikes() - 1);
                RxToast.success("取消点赞");
            }
            commentMainAdapter.notifyItemChanged(position);
        } else {
            RxToast.success("点赞失败");
        }
    }

    //店铺介绍页返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the shop introduce screen opened from a row. When data is present, the
        // extras are read and isResult is set to true.
        if (requestCode == 1) {
            if (data != null) {
                data.getStringExtra("shopId");
                data.getStringExtra("spuId");

                Logger.d("RYQ_LOG 副主页视频请求 3 = %s", "onActivityResult");
                isResult = true;
                Logger.d("店铺介绍->实体店 请求视频");
            }
        }
    }

    public void getShopIsAttactionResult(ShopIsAttactionBean shopIsAttactionBean, int position) {
        String code = shopIsAttactionBean.getCode();

        // On success the item's isCollect takes the server's value. 1 hides the follow button and
        // any other value shows it, on the button of the last started row.
        if ("200".equals(code)) {
            int isCollect = shopIsAttactionBean.getIsCollect();
            mainVideoAdapter.getData().get(position).setIsCollect(isCollect);

            if (isCollect == 1) {
                isAttention.setVisibility(View.GONE);
            } else {
                isAttention.setVisibility(View.VISIBLE);
            }
        }

    }



}
