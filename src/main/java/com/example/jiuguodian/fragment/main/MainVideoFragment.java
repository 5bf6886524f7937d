/*
 * Shows a vertically paged feed of shop videos and plays it with two TXVodPlayer instances that
 * alternate by page parity, so the player not on screen can buffer the next clip. The presenter
 * fetches video pages, comments, likes and follow state, and answers through the public
 * get...Result methods, which update the adapters, dialogs and player state. Pager callbacks,
 * lifecycle callbacks and a bus event carrying isVideo all lead to startMyPlayer or to pause and
 * resume calls. These paths share currPosition, next, isFirst2 and the per-page view fields that
 * startMyPlayer looks up. initData must build the dialogs and timer before initView, and initView
 * must create both players before any pager or bus callback can reach them.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.CommentMainAdapter;
import com.example.jiuguodian.adapter.MainVideoAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.MainCommentBean;
import com.example.jiuguodian.bean.MainSelectVideoBean;
import com.example.jiuguodian.bean.MainVideoBean;
import com.example.jiuguodian.bean.ShopIsAttactionBean;
import com.example.jiuguodian.loading.PreloadManager;
import com.example.jiuguodian.persenter.PMainVideoF;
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
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;
import com.yc.pagerlib.recycler.OnPagerListener;
import com.yc.pagerlib.recycler.PagerLayoutManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * PMainVideoF sends the requests; their results come back through the public get...Result methods
 * further down, which run against the fields set up in initView.
 */
public class MainVideoFragment extends XLazyFragment<PMainVideoF> {

    /**
     * Adapter over stringList; startMyPlayer and onPageRelease read each page's child views from
     * it by adapter position, and those lookups are null-checked before most uses.
     */
    private MainVideoAdapter mainVideoAdapter;
    @BindView(R.id.videoRecycler)
    RecyclerView videoRecycler;
    /**
     * Set only by the list-taking constructor, which copies it into stringList so those items are
     * the adapter's data once initView builds it.
     */
    List<MainVideoBean.BbiFileListBean.ListBean> list;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private String token;
    View view;
    /**
     * Backing list handed to the adapter; later pages reach it through replaceData and addData in
     * getMainVideoResult.
     */
    private List<MainVideoBean.BbiFileListBean.ListBean> stringList = new ArrayList<>();
    /**
     * Offset sent with each video request: 0 for the first load and for pull-to-refresh,
     * next_offset from the last response for load-more. getMainVideoResult reads it to choose
     * between replacing and appending.
     */
    private int page = 0;
    /**
     * 1-based comment page; reset to 1 when the comment dialog opens or after a comment is posted,
     * incremented by the dialog's load-more.
     */
    private int commentPage = 1;
    /**
     * spuId of the item whose child view was last tapped; used for comments, posting, the goods
     * screen, and sent with every video request.
     */
    private String spuId = "";
    private String shopId = "";
    private String videoSex;
    private BottomShareDialog bottomShareDialog;
    /**
     * 0 while this video tab is the selected one; any other value, delivered by the bus event,
     * keeps both players paused. onStartLazy resets it to 0 when Constant.SHOPtoMAin is set.
     */
    private int isVideo;
    private BottomCommentDialog bottomCommentDialog;
    private CommentMainAdapter commentMainAdapter;
    /**
     * Built in initData and started from the page overlay's ACTION_DOWN; when it finishes it swaps
     * the seek bar back to the thin progress bar.
     */
    private CountDownTimer timer;
    private CountDownTimer timer2;
    /**
     * Set by onPageSelected: true when the selected position equals currPosition, in which case
     * the player is not restarted.
     */
    private boolean isMobile;
    /**
     * Copied from onPageRelease; when true, startMyPlayer resumes the player for the page instead
     * of calling startPlay.
     */
    private boolean next;
    /**
     * Offset for the next page, taken from every successful video response and used as page on
     * load-more.
     */
    private int next_offset;
    /**
     * Video view of the page last passed to startMyPlayer; it is disabled there and enabled again
     * on the decoder start event, so its tap-to-pause click only works once decoding runs.
     */
    private TXCloudVideoView videoJz;
    /**
     * Follow button of the page last passed to startMyPlayer; the follow result handlers hide or
     * show this view, whatever position the result carries.
     */
    private ImageView isAttention;
    /**
     * Item last passed to startMyPlayer; the share buttons read its video URL, names and cover
     * from here.
     */
    private MainVideoBean.BbiFileListBean.ListBean listBean;
    /**
     * Lets position 0 call startPlay: startMyPlayer clears it at the end of each visible run,
     * while refresh and every change of selected page set it again before the next run.
     */
    private boolean isFirst2 = true;
    private String name = "";
    /**
     * Together with isFirstLoad decides whether onResumeLazy fetches videos or only rechecks the
     * follow state; onActivityResult clears it when a shop or goods screen returns without data.
     */
    private boolean isResult = true;
    /**
     * Shop of the selected page, or of the response item at the request's mPosition; onResumeLazy
     * asks for its follow status.
     */
    private String shopId1 = "";
    private EditText commentText;
    /**
     * Position seen by the previous onPageRelease; starts at 1.
     */
    private int isPosition = 1;
    private List<MainCommentBean.DataSetBean.ListBean> commentList = new ArrayList<>();
    /**
     * Selected page position, sent with shopId1 in the follow-status request so the answer can be
     * stored on that item.
     */
    private int mPosition;
    /**
     * Pause state set by tapping the video, one flag per player: isCurrPause for even pages,
     * isNextPause for odd ones.
     */
    private boolean isCurrPause = false;
    private boolean isNextPause = false;
    private ImageView iv_frame;
    private String playUrl;
    /**
     * Currently selected page; its parity picks the player that is resumed when the tab or
     * fragment becomes active again.
     */
    private int currPosition = 0;
    /**
     * Both players are created in initView and stopped in onDestoryLazy; by parity each one either
     * shows the selected page or buffers its neighbour.
     */
    private TXVodPlayer mCurrentVodPlayer;
    private TXVodPlayer mNextVodPlayer;
    private int mPositions;
    private CommonTabLayout tlText;
    private ImageView videoPause;
    /**
     * True until the first video request is sent from onResumeLazy or onStartLazy, whichever runs
     * first.
     */
    private boolean isFirstLoad = true;;
    /**
     * Bus subscription from initView, disposed in onDestoryLazy so events no longer reach the
     * players.
     */
    private Disposable busDisposable;

    /**
     * Public no-argument constructor the framework can use to re-create the fragment; tlText, list
     * and name then keep their defaults.
     */
    public MainVideoFragment() {
    }

    /**
     * Keeps the tab layout only; videoSex comes from the arguments set by newInstance.
     */
    public MainVideoFragment(CommonTabLayout tlText) {
        this.tlText = tlText;
    }

    /**
     * Seeds stringList with the given items before the adapter exists and keeps name for the
     * adapter.
     */
    public MainVideoFragment(final List<MainVideoBean.BbiFileListBean.ListBean> list, String name) {
        this.list = list;
        this.name = name;
        stringList.addAll(list);
    }

    /**
     * The videoSex filter goes into the arguments Bundle so onResumeLazy, onStartLazy and
     * onStopLazy can read it back through getArguments().
     */
    public static MainVideoFragment newInstance(String videoSex, CommonTabLayout tlText) {
        MainVideoFragment fragment = new MainVideoFragment(tlText);
        Bundle bundle = new Bundle();
        bundle.putString("videoSex", videoSex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();

        Logger.d("实体店RYQ_LOG = %s" , "onResumeLazy");

        // The token is reloaded from shared preferences on each resume, so a login finished in
        // another screen is picked up here.
        token = SharedPref.getInstance().getString("token", "");
        videoSex = getArguments().getString("videoSex", "");
        Logger.d("店铺介绍->实体店 请求视频 1");
        // The first resume loads offset 0 with isLoad 0, so the result replaces the list; later
        // resumes only ask whether the selected page's shop is followed, answered in
        // getShopIsAttactionResult.
        if (isResult && isFirstLoad){
            getP().getMainVideo(page, token, Constant.LOCATION_NATION, videoSex, Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId , 0);
            isResult = true;
            isFirstLoad = false;
        }else {
            Logger.d("店铺介绍->实体店是否关注 shopId = %s  ,Position = %s" ,shopId1 ,mPosition);
            getP().getShopIsAttaction(token , shopId1 , mPosition);
        }
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();

        Logger.d("实体店RYQ_LOG = %s" , "onStartLazy");
        // Undoes the muting applied in onStopLazy and by the bus handler.
        mNextVodPlayer.setMute(false);
        mCurrentVodPlayer.setMute(false);
        Logger.d("RYQ_LOG = %s" ,"打开声音");

        // The flag is consumed here: it forces isVideo to 0 once and is then cleared.
        if (Constant.SHOPtoMAin){
            isVideo = 0;
            Constant.SHOPtoMAin = false;
        }

        token = SharedPref.getInstance().getString("token", "");
        videoSex = getArguments().getString("videoSex", "");
        Logger.d("实体店的视频界面isVideo = %s" , isVideo);
        // With the tab active, the first start fetches videos; later starts resume whichever
        // player matches the parity of currPosition and hide the pause icon.
        if (isVideo == 0) {
            if (isFirstLoad) {
                isResult = true;
                Logger.d("店铺介绍->实体店 请求视频 2");
                getP().getMainVideo(page, token, Constant.LOCATION_NATION, videoSex, Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId, 0);
                isFirstLoad = false;
            }else {
                if (currPosition % 2 == 0){
                    if (mCurrentVodPlayer != null) {

                        Logger.d("实体店 视频播放 恢复");

                        mCurrentVodPlayer.resume();
                        // When both login flags are set the video is paused again right after the
                        // resume, and isLogin is cleared so this happens only once.
                        if (Constant.LOGIN_CURRENT==1 && Constant.isLogin){
                            mCurrentVodPlayer.pause();
                            Constant.isLogin = false;
                        }

                        if (videoPause != null){
                            videoPause.setVisibility(View.GONE);
                            isCurrPause = false;
                        }
                    }
                }else {
                    if (mNextVodPlayer != null) {

                        Logger.d("实体店 视频播放 恢复");

                        mNextVodPlayer.resume();
                        if (Constant.LOGIN_CURRENT==1 && Constant.isLogin){
                            mNextVodPlayer.pause();
                            Constant.isLogin = false;
                        }

                        if (videoPause != null){
                            videoPause.setVisibility(View.GONE);
                            isNextPause = false;
                        }
                    }
                }


            }
        } else {
            // Inactive tab: both players are paused.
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

        // Muting comes before the pause; onStartLazy and the bus handler unmute again.
        mNextVodPlayer.setMute(true);
        mCurrentVodPlayer.setMute(true);
        Logger.d("RYQ_LOG = %s" ,"关闭声音");

        token = SharedPref.getInstance().getString("token", "");
        videoSex = getArguments().getString("videoSex", "");
        if (mCurrentVodPlayer != null){

            Logger.d("实体店 视频播放 暂停");

            mCurrentVodPlayer.pause();
            mNextVodPlayer.pause();

        }
    }

    @Override
    public void initData(Bundle bundle) {
        initBottomShare();
        initBottomComment();

        // Runs for 3000 ms with a tick every 1000 ms; the ticks only log.
        timer = new CountDownTimer(3000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                Logger.d("焦点更改时要调用的回调 " + millisUntilFinished);
            }

            @Override
            public void onFinish() {

                // The bars are the fields set by startMyPlayer for the current page; the timer is
                // only started from the overlay listener registered there, so they are assigned by
                // then.
                bottomProgress.setVisibility(View.GONE);
                bottomProgress2.setVisibility(View.VISIBLE);
            }
        };

        // initView runs after the timer exists, since the overlay touch listener set up in
        // startMyPlayer starts it.
        initView();
    }
    /**
     * Playback widgets of the current page, reassigned on each startMyPlayer call and shared with
     * the timer and both player listeners.
     */
    SeekBar bottomProgress;
    ProgressBar bottomProgress2;
    TextView tvBottom;
    TextView tvBottomLeft;
    private void initView() {
        Logger.d("实体店RYQ_LOG = %s" , "initView");

        // Both players must exist before the bus subscription and the pager listener below can
        // call them.
        mCurrentVodPlayer = new TXVodPlayer(context);
        mNextVodPlayer = new TXVodPlayer(context);

        Logger.d("测试 duration = %s" , mCurrentVodPlayer.getDuration());


        // Tab-selection events carry isVideo. Both players are muted first; only when the tab is
        // active and this fragment is visible to the user are they unmuted and the current page
        // restarted, otherwise both are paused.
        busDisposable = BusProvider.getBus().toFlowable(MainSelectVideoBean.class)
                .subscribe(new Consumer<MainSelectVideoBean>() {
                    @Override
                    public void accept(MainSelectVideoBean mainSelectVideoBean) throws Exception {
                        isVideo = mainSelectVideoBean.getIsVideo();
                        Logger.d("实体店 视频播放 isVideo = %s" , isVideo);


                        mNextVodPlayer.setMute(true);
                        mCurrentVodPlayer.setMute(true);
                        Logger.d("RYQ_LOG = %s" ,"关闭声音");


                        if (isVideo == 0) {
                            boolean userVisibleHint = getUserVisibleHint();
                            Logger.d("实体店 视频播放 isVideo = %s , userVisibleHint = %s" , isVideo , userVisibleHint);
                            if (userVisibleHint){

                                mNextVodPlayer.setMute(false);
                                mCurrentVodPlayer.setMute(false);
                                Logger.d("RYQ_LOG = %s" , "打开声音");

                                Logger.d("实体店 视频播放 启动我的播放器");

                                // startMyPlayer can skip startPlay, for example at position 0 once
                                // isFirst2 is false, so the parity-matched player is resumed below
                                // when neither player is playing.
                                startMyPlayer(currPosition);

                                if (currPosition % 2 == 0){
                                    if (mCurrentVodPlayer != null) {
                                        if (!mCurrentVodPlayer.isPlaying() && !mNextVodPlayer.isPlaying()){

                                            Logger.d("实体店 视频播放 恢复");
                                            mCurrentVodPlayer.resume();

                                        }
                                        if (videoPause != null){
                                            isCurrPause = false;
                                        }
                                    }
                                }else {
                                    if (mNextVodPlayer != null) {
                                        if (!mCurrentVodPlayer.isPlaying() && !mNextVodPlayer.isPlaying()){

                                            Logger.d("实体店 视频播放 恢复");
                                            mNextVodPlayer.resume();
                                        }
                                        if (videoPause != null){
                                            isNextPause = false;
                                        }
                                    }
                                }





                            }else {

                                if (mCurrentVodPlayer != null) {

                                    Logger.d("实体店 视频播放 暂停");

                                    mCurrentVodPlayer.pause();
                                }
                                if (mNextVodPlayer != null) {


                                    Logger.d("实体店 视频播放 暂停");

                                    mNextVodPlayer.pause();
                                }
                            }
                        }else {

                            Logger.d("实体店 视频播放 暂停");
                            mCurrentVodPlayer.pause();
                            mNextVodPlayer.pause();
                        }

                    }
                });

        // Pull-to-refresh clears the global search text and category filter, so the list reloads
        // unfiltered from offset 0 and replaces the adapter data; isFirst2 is set so the next
        // start at position 0 calls startPlay.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                Constant.SEARCH_TEXT = "";
                Constant.SHOP_CLASSIFY_THREE_ID = "";
                isFirst2 = true;
                isResult = true;
                getP().getMainVideo(page, token, Constant.LOCATION_NATION, videoSex, Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId , 0);
            }
        });


        // Vertical pager with one item per screen; its init, release and selection events drive
        // the two players.
        PagerLayoutManager layoutManager = new PagerLayoutManager(context, OrientationHelper.VERTICAL);
        layoutManager.setOnViewPagerListener(new OnPagerListener() {

            @Override
            public void onInitComplete() {

                Logger.d("实体店RYQ_LOG = %s" , "初始化");

                // Page 0 starts here only when the tab is active; otherwise the bus event starts
                // the current page later.
                if (isVideo == 0){

                    Logger.d("实体店 视频播放 启动我的播放器 isVideo = %s" , isVideo);

                    startMyPlayer(0);
                }



            }

            @Override
            public void onPageRelease(boolean isNext, int position) {

                Logger.d("实体店RYQ_LOG = %s" , "页面发布");

                // next keeps isNext only when the same position is released twice in a row: with
                // isPosition 3, releasing 3 keeps isNext, releasing 4 forces false and stores 4.
                next = isNext;
                if (isPosition != position){
                    next = false;
                }
                isPosition = position;

                Logger.d("startMyPlayer123 next = %s" , next);

                // The released page's player is chosen by parity as in startMyPlayer; its cover
                // frame is shown again so the page shows a still image until the first key frame
                // of a later start.
                if (position % 2 == 0){
                    if (mCurrentVodPlayer != null) {

                        Logger.d("实体店 视频播放 暂停");

                        mCurrentVodPlayer.pause();

                        ImageView iv_frame = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
                        if (iv_frame != null) {
                            iv_frame.setVisibility(View.VISIBLE);
                        }
                    }

                }else {
                    if (mNextVodPlayer != null) {

                        Logger.d("实体店 视频播放 暂停");

                        mNextVodPlayer.pause();
                        ImageView iv_frame = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
                        if (iv_frame != null) {
                            iv_frame.setVisibility(View.VISIBLE);
                        }
                    }

                }


            }

            @Override
            public void onPageSelected(int position, boolean isNext) {

                Logger.d("实体店RYQ_LOG = %s" , "onPageSelected");

                // Selecting the already selected position leaves playback alone; any other
                // position restarts through startMyPlayer.
                if (position == currPosition) {
                    isMobile = true;
                } else {
                    isMobile = false;
                }
                currPosition = position;
                if (!isMobile) {
                    Logger.d("实体店 视频播放 启动我的播放器");
                    // Back on position 0, its player holds another item's preload, so it starts again.
                    isFirst2 = true;
                    startMyPlayer(position);
                    isMobile = false;
                }
                // shopId1 is the shop of the selected page.
                shopId1 = mainVideoAdapter.getData().get(position).getShopId();
                mPosition = position;
            }
        });
        mainVideoAdapter = new MainVideoAdapter(R.layout.item_recycler_layout, stringList, name);
        videoRecycler.setLayoutManager(layoutManager);
        videoRecycler.setAdapter(mainVideoAdapter);

        // Child taps on a video page. Without a stored token every tap opens login instead;
        // otherwise the tapped view's id picks the action.
        mainVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This local shopId1 shadows the field, so a tap leaves the shop used for the
                // follow-status check unchanged; spuId is the field and does change.
                String shopId1 = mainVideoAdapter.getData().get(position).getShopId();
                spuId = mainVideoAdapter.getData().get(position).getSpuId();

                int isCollect = mainVideoAdapter.getData().get(position).getIsCollect();
                // The token is re-read only to decide on login; the presenter calls below use the
                // field, refreshed in onResumeLazy and onStartLazy.
                String token = SharedPref.getInstance().getString("token", "");
                if (RxDataTool.isNullString(token)) {
                    // isLogin and LOGIN_CURRENT are global flags that onStartLazy reads when this
                    // fragment starts again.
                    Constant.isLogin = true;
                    Constant.LOGIN_CURRENT = 0;
                    Router.newIntent(context)
                            .to(LoginActivity.class)
                            .launch();
                } else {
                    switch (view.getId()) {
                        case R.id.main_comment:
                            // Opening comments always requests page 1, so getMainCommentResult
                            // replaces the dialog's list.
                            commentPage = 1;
                            getP().getMainComment(MainVideoFragment.this.token, spuId, commentPage);
                            bottomCommentDialog.show();
                            break;
                        case R.id.main_share:
                            // The share dialog shares listBean, the item last started by
                            // startMyPlayer, not necessarily the item at position.
                            bottomShareDialog.show();
                            break;
                        case R.id.go_introduce:
                            Intent intent = new Intent(context, ShopIntroduceActivity.class);
                            intent.putExtra("shopId", shopId1);
                            intent.putExtra("videoSex", videoSex);
                            // Request code 1 is what onActivityResult checks; both introduction
                            // screens use it.
                            startActivityForResult(intent, 1);
                            break;
                        case R.id.goods_introduce:
                            Intent intent1 = new Intent(context, ShopDetailsActivity.class);
                            intent1.putExtra("spuId", spuId);
                            intent1.putExtra("videoSex", videoSex);
                            startActivityForResult(intent1, 1);

                            break;
                        case R.id.go_living:

                            // Passes the item's live URL and room number to the live screen; no
                            // result is expected back.
                            Router.newIntent(context)
                                    .putString("liveUrl", mainVideoAdapter.getData().get(position).getOnlineUrl())
                                    .putString("roomNo", mainVideoAdapter.getData().get(position).getRoomNo())
                                    .to(WatchLivingActivity.class)
                                    .launch();

                            break;
                        case R.id.is_attention:
                            // The current isCollect is sent along; getMainAttactionResult gets the
                            // position back and sets it to 1 on success.
                            getP().getMainAttaction(shopId1, MainVideoFragment.this.token, isCollect, position);
                            break;
                    }
                }
            }
        });

        mainVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more requests the offset returned by the previous response and passes
                // isLoad 1, so getMainVideoResult appends.
                page = next_offset;
                Logger.d("店铺介绍->实体店 请求视频 4");
                isResult = true;
                getP().getMainVideo(page, token, Constant.LOCATION_NATION, videoSex, Constant.SEARCH_TEXT, Constant.SHOP_CLASSIFY_THREE_ID, shopId, spuId , 1);
            }
        });

        // Shown by the adapter while its data list is empty.
        View view = View.inflate(context, R.layout.empty_layout, null);
        mainVideoAdapter.setEmptyView(view);

    }

    /**
     * Binds the page at position to one of the two players by parity, starts or resumes it, and
     * has the other player buffer the following item without playing. It also wires the page's
     * overlay, seek bar, tap-to-pause and player listeners, and queues a preload for the next
     * item. Nothing happens when the list is empty, the recycler is unbound, or the fragment is
     * not visible to the user.
     */
    private void startMyPlayer(int position) {

        Logger.d("startMyPlayer123  播放 = %s"  ,position);

        if (mainVideoAdapter.getData().size() != 0 && videoRecycler != null) {
            boolean userVisibleHint = getUserVisibleHint();
            Logger.d("实体店RYQ_LOG  userVisibleHint = %s" , userVisibleHint);
            if (userVisibleHint) {


                Logger.d("startMyPlayer123  用户是否可见 = %s" , userVisibleHint);

                // Views come from the page's view holder; a page that is not laid out yields
                // nulls, which most uses below check.
                videoJz = (TXCloudVideoView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.video_view);
                ImageView iv_frame = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
                bottomProgress = (SeekBar) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.bottom_progress);
                bottomProgress2 = (ProgressBar) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.bottom_progress2);
                view = mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.view);
                tvBottom = (TextView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.tv_bottom);
                tvBottomLeft = (TextView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.tv_Bottom_Left);
                videoPause = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.video_pause);
                isAttention = (ImageView) mainVideoAdapter.getViewByPosition(videoRecycler, position, R.id.is_attention);

                // The video view stays disabled until a player reports the decoder start, so its
                // tap-to-pause click does not fire earlier.
                if (videoJz != null) {
                    videoJz.setEnabled(false);
                }

                int screenWidth = YTUtils.getScreenWidth(getContext());
                int screenHeight = YTUtils.getScreenHeight(getContext());
                Logger.d("实体店123 屏幕 screenWidth = %s , screenHeight = %s" , screenWidth , screenHeight);


                if (view != null) {
                    // ACTION_DOWN shows the draggable seek bar in place of the thin bar and starts
                    // the 3 s timer that swaps them back; returning true consumes every event on
                    // the overlay.
                    view.setOnTouchListener((view1, event) -> {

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

                            // Only changes made while the user presses the bar seek; the
                            // setProgress calls from onNetStatus also fire this callback and are
                            // ignored. Progress is in seconds, matching the values set in
                            // onNetStatus.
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

                // Listeners are replaced on every call so they hold this page's cover frame and
                // act on the current widget fields.
                mCurrentVodPlayer.setVodListener(new ITXVodPlayListener() {

                    @Override
                    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {

                        // On the first key frame the callback waits 85 ms, then hides the cover
                        // image so the video shows through.
                        if (i == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                            try {
                                Logger.d("startMyPlayer123 mCurrentVodPlayer  PLAY_EVT_RCV_FIRST_I_FRAME = %s", i);
                                Thread.sleep(85);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (iv_frame != null){
                                iv_frame.setVisibility(View.GONE);
                            }

                        } else if (i == TXLiveConstants.PLAY_EVT_PLAY_END) {

                            Logger.d("实体店 视频播放 恢复");
                            // At the end of a clip, resume is called on the player that reported
                            // the end.
                            txVodPlayer.resume();

                        } else if (i == TXLiveConstants.PLAY_EVT_START_VIDEO_DECODER) {
                            // Decoding has started, so taps on the video can now pause and resume.
                            if (videoJz != null) {
                                videoJz.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
                        // Progress is pushed only while this player is playing, so the buffering
                        // player does not overwrite the visible bars. Times are in seconds: a
                        // duration of 125.6 casts to 125 and shows as 02:05.
                        if (mCurrentVodPlayer.isPlaying() && (bottomProgress != null) && (tvBottom != null) && (tvBottomLeft != null)) {
                            bottomProgress.setMax((int) txVodPlayer.getDuration());
                            bottomProgress.setProgress((int) txVodPlayer.getCurrentPlaybackTime());

                            bottomProgress2.setMax((int) txVodPlayer.getDuration());
                            bottomProgress2.setProgress((int) txVodPlayer.getCurrentPlaybackTime());
                            tvBottom.setText(String.format("%02d", (int) txVodPlayer.getDuration() / 60) + ":" + String.format("%02d", (int) txVodPlayer.getDuration() % 60));
                            tvBottomLeft.setText(String.format("%02d", (int) (txVodPlayer.getCurrentPlaybackTime()) / 60) + ":" + String.format("%02d", (int) (txVodPlayer.getCurrentPlaybackTime()) % 60));
                        }

                    }
                });

                // Same handling as the current player's listener, for pages at odd positions.
                mNextVodPlayer.setVodListener(new ITXVodPlayListener() {

                    @Override
                    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {

                        txVodPlayer.getPlayableDuration();

                        if (i == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                            try {
                                Logger.d("startMyPlayer123 mNextVodPlayer PLAY_EVT_RCV_FIRST_I_FRAME = %s", i);
                                Thread.sleep(85);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (iv_frame != null){
                                iv_frame.setVisibility(View.GONE);
                            }
                        } else if (i == TXLiveConstants.PLAY_EVT_PLAY_END) {

                            Logger.d("实体店 视频播放 恢复");

                            txVodPlayer.resume();
                        } else if (i == TXLiveConstants.PLAY_EVT_START_VIDEO_DECODER) {
                            if (videoJz != null) {
                                videoJz.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
                        if (mNextVodPlayer.isPlaying() && (bottomProgress != null)) {
                            bottomProgress.setMax((int) txVodPlayer.getDuration());
                            bottomProgress.setProgress((int) txVodPlayer.getCurrentPlaybackTime());

                            bottomProgress2.setMax((int) txVodPlayer.getDuration());
                            bottomProgress2.setProgress((int) txVodPlayer.getCurrentPlaybackTime());
                            tvBottom.setText(String.format("%02d", (int) txVodPlayer.getDuration() / 60) + ":" + String.format("%02d", (int) txVodPlayer.getDuration() % 60));
                            tvBottomLeft.setText(String.format("%02d", (int) (txVodPlayer.getCurrentPlaybackTime()) / 60) + ":" + String.format("%02d", (int) (txVodPlayer.getCurrentPlaybackTime()) % 60));
                        }

                    }
                });



                listBean = mainVideoAdapter.getData().get(position);
                 Logger.d("startMyPlayer123 position = %s" , position);
                // The item's video URL goes through PreloadManager, which returns the URL that is
                // actually played.
                playUrl = PreloadManager.getInstance(context).getPlayUrl(listBean.getVideoUrl());
                Logger.d("startMyPlayer123 playUrl = %s" , playUrl);
                Logger.d("ZJW_LOG", "playUrl = " + playUrl);

               // Stays empty for the last item, in which case the other player gets nothing to
               // buffer.
               String nextPlayUrl = "";
               if (mainVideoAdapter.getData().size() > position + 1){
                   MainVideoBean.BbiFileListBean.ListBean listBean = mainVideoAdapter.getData().get(position + 1);
                   nextPlayUrl = PreloadManager.getInstance(context).getPlayUrl(listBean.getVideoUrl());
               }

                // Even positions play on the current player, odd ones on the next player;
                // the other player preloads the following video without autoplay.
                if (isVideo == 0) {

                    // Even page: the next player buffers position + 1 with autoplay off, while the
                    // current player renders into this page's view with autoplay on.
                    if (position % 2 == 0){
                        if (!TextUtils.isEmpty(nextPlayUrl)){
                            mNextVodPlayer.setAutoPlay(false);
                            Logger.d("实体店 视频播放 播放 nextPlayUrl = %s", nextPlayUrl);
                            mNextVodPlayer.startPlay(nextPlayUrl);
                        }


                        mCurrentVodPlayer.setPlayerView(videoJz);
                        mCurrentVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                        mCurrentVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                        mCurrentVodPlayer.setAutoPlay(true);

                        if (videoPause != null){
                            videoPause.setVisibility(View.GONE);
                            isCurrPause = false;
                        }

                        // Position 0 starts only when isFirst2 allows; elsewhere a page reached
                        // with next set is resumed, otherwise started unless the current player is
                        // already playing.
                        if (position == 0) {
                            if (isFirst2) {
                                mCurrentVodPlayer.startPlay(playUrl);
                            }
                        } else {
                            if (next) {
                                isFirst2 = true;

                                Logger.d("实体店 视频播放 恢复");
                                mCurrentVodPlayer.resume();

                            } else {
                                if (!mCurrentVodPlayer.isPlaying()) {
                                    mCurrentVodPlayer.startPlay(playUrl);
                                }
                            }
                        }

                        if (videoJz != null) {
                            // Tap toggles pause: when paused it resumes and shows the thin bar;
                            // otherwise it pauses both players and shows the seek bar and pause
                            // icon.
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

                    }else {
                        // Odd page: the roles swap, and the current player buffers position + 1
                        // without autoplay.
                        if (!TextUtils.isEmpty(nextPlayUrl)){
                            Logger.d("实体店 视频播放 播放 startPlay = %s", nextPlayUrl);
                            mCurrentVodPlayer.setAutoPlay(false);
                            mCurrentVodPlayer.startPlay(nextPlayUrl);
                            isFirst2 = true;

                        }

                        mNextVodPlayer.setPlayerView(videoJz);
                        mNextVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                        mNextVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                        mNextVodPlayer.setAutoPlay(true);



                        if (videoPause != null){
                            videoPause.setVisibility(View.GONE);
                            isNextPause = false;
                        }

                        // Odd pages have no position-0 case; next chooses resume, otherwise
                        // startPlay runs unless the next player is already playing.
                        if (next) {
                            isFirst2 = true;

                            Logger.d("实体店 视频播放 恢复");
                            mNextVodPlayer.resume();

                        } else {
                            if (!mNextVodPlayer.isPlaying()) {

                                Logger.d("实体店 视频播放 startPlay = %s", playUrl);
                                mNextVodPlayer.startPlay(playUrl);
                            }
                        }

                        if (videoJz != null) {
                            // Same toggle as on even pages, but pausing here pauses only the next
                            // player.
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

                    }
                }
                // Cleared after every visible run, so a later call at position 0 with no page
                // change or refresh in between skips startPlay; the bus handler then resumes the
                // player instead.
                isFirst2 = false;
                // Queues position + 1 only while position + 2 is inside the list: with 5 items,
                // position 2 queues item 3 and position 3 queues nothing.
                if ((position + 2) < mainVideoAdapter.getData().size()) {
                    PreloadManager.getInstance(context).addPreloadTask(mainVideoAdapter.getData().get(position + 1).getVideoUrl(), position + 1);
                }
            }
        }else {

            Logger.d("实体店RYQ_LOG  startMyPlayer 播放  = %s ， videoRecycler = %s" ,mainVideoAdapter.getData().size(), videoRecycler);

        }
    }

    /**
     * Creates the comment dialog and its adapter only once; the load-more listener below is set
     * again on every call.
     */
    private void initBottomComment() {
        if (bottomCommentDialog == null) {
            bottomCommentDialog = new BottomCommentDialog(context);
            RecyclerView commentRecyclerView = bottomCommentDialog.getCommentRecyclerView();
            commentText = bottomCommentDialog.getCommentText();
            TextView commentSubmit = bottomCommentDialog.getCommentSubmit();
            commentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            commentMainAdapter = new CommentMainAdapter(R.layout.item_dialog_comment_list, commentList);
            commentRecyclerView.setAdapter(commentMainAdapter);
            commentMainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Sends the comment's current like state; getMainGiveALikeResult flips it on
                    // success.
                    String id = commentMainAdapter.getData().get(position).getId();
                    int isLike = commentMainAdapter.getData().get(position).getIsLike();
                    getP().getMainGiveALike(token, id, position, isLike);
                }
            });

            commentSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input only shows a warning; otherwise the keyboard is hidden and the
                    // comment is posted for spuId, the item last tapped.
                    String s = commentText.getText().toString();
                    if (RxDataTool.isNullString(s)) {
                        RxToast.warning("请输入你要发表的文字");
                    } else {
                        KeyboardUtils.hideKeyboard(v);
                        getP().getMainPublishComment(token, spuId, s);
                    }
                }
            });
        }


        commentMainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more asks for the following comment page for the same spuId; an empty
                // page ends it in getMainCommentResult.
                commentPage++;
                getP().getMainComment(token, spuId, commentPage);
            }
        });
    }

    /**
     * Builds the share dialog once. Both buttons share listBean through the same call and differ
     * only in the last argument, 0 or 1.
     */
    private void initBottomShare() {
        if (bottomShareDialog == null) {
            bottomShareDialog = new BottomShareDialog(context);
            LinearLayout share_wx = bottomShareDialog.getShare_wx();
            LinearLayout share_wq = bottomShareDialog.getShare_wq();
            WeChatShareUtil weChatShareUtil = WeChatShareUtil.getInstance(getContext());

            share_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomShareDialog.dismiss();
                    weChatShareUtil.shareUrl(listBean.getVideoUrl(), listBean.getStoreName(), YTUtils.stringToBitmap(listBean.getCoverUrl()), listBean.getProbeName(), 0);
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

    @Override
    public PMainVideoF newP() {
        return new PMainVideoF();
    }

    /**
     * Handles a video page for every video request; mPosition and isLoad come back from the
     * request, and a code other than 200 changes nothing.
     */
    public void getMainVideoResult(MainVideoBean mainVideoBean ,int mPosition ,int isLoad) {
        String code = mainVideoBean.getCode();
        Log.d("实体店RYQ_LOG", "getMainVideoResult");
        if ("200".equals(code)) {
            final List<MainVideoBean.BbiFileListBean.ListBean> list1 = mainVideoBean.getVideoResult().getList();

            Logger.d("list.size = %s" , list1.size());

            // Saved on every success, including empty pages, so the next load-more continues from
            // the server's offset.
            next_offset = mainVideoBean.getNext_offset();
            if (list1.size() != 0){
                // shopId1 and this.mPosition change only for a position inside the list: the first
                // page (offset 0) sets them to its first video's shop.
                    if (mPosition < list1.size()){
                        shopId1 = list1.get(mPosition).getShopId();
                        this.mPosition = mPosition;
                    }
            }

            // page 0 with isLoad 0 is a first load or refresh and replaces the list; page 0 with
            // isLoad 1 is a load-more from offset 0 and appends.
            if (page == 0) {
                if (isLoad == 0){
                    swipeRefresh.setRefreshing(false);
                    mainVideoAdapter.replaceData(list1);
                }else {
                    mainVideoAdapter.addData(list1);
                    mainVideoAdapter.loadMoreComplete();
                }

            } else {
                // For later pages an empty result ends load-more; otherwise the page is appended
                // and more can be requested.
                if (list1.size() == 0) {
                    mainVideoAdapter.addData(list1);
                    mainVideoAdapter.loadMoreEnd();
                } else {
                    mainVideoAdapter.addData(list1);
                    mainVideoAdapter.loadMoreComplete();
                }
            }
            // An empty response pauses both players.
            if (list1.size() == 0){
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

        // Only pauses; the players keep their sources so onStartLazy or the bus handler can resume
        // them.
        if (mCurrentVodPlayer != null) {

            Logger.d("实体店 视频播放 暂停");

            mCurrentVodPlayer.pause();
            mNextVodPlayer.pause();

        }

    }

    @Override
    protected void onDestoryLazy() {
        super.onDestoryLazy();
        // Disposing first stops bus events from reaching players that are about to be stopped.
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        if (mCurrentVodPlayer != null){

            Logger.d("实体店 视频播放 停止播放");

            mCurrentVodPlayer.stopPlay(true);
        }
        if (mNextVodPlayer != null){

            Logger.d("实体店 视频播放 停止播放");

            mNextVodPlayer.stopPlay(true);
        }
    }

    /**
     * position is the item that was tapped; on success that item is marked followed and the follow
     * button of the page last started is hidden.
     */
    public void getMainAttactionResult(AppSuccessBean appSuccessBean ,int position) {
        String code = appSuccessBean.getCode();
        appSuccessBean.getMessage();
        if ("200".equals(code)) {
            Logger.d("实体店 关注成功");
            RxToast.success("关注成功");
            mainVideoAdapter.getData().get(position).setIsCollect(1);
            if (isAttention != null){
                isAttention.setVisibility(View.GONE);
            }

        } else {
            RxToast.warning("关注失败");
        }
    }

    /**
     * number is the comment page that was requested: page 1 replaces the list, later pages append,
     * and an empty later page ends load-more.
     */
    public void getMainCommentResult(MainCommentBean mainCommentBean ,int number) {
        String code = mainCommentBean.getCode();
        if ("200".equals(code)) {
            MainCommentBean.DataSetBean dataSet = mainCommentBean.getDataSet();
            List<MainCommentBean.DataSetBean.ListBean> list = dataSet.getList();
            if (number == 1) {
                swipeRefresh.setRefreshing(false);
                commentMainAdapter.replaceData(list);
            } else {
                if (list.size() == 0){
                    commentMainAdapter.addData(list);
                    commentMainAdapter.loadMoreEnd();
                }else {
                    commentMainAdapter.addData(list);
                    commentMainAdapter.loadMoreComplete();
                }

            }

        }
    }

    /**
     * After a successful post the input is cleared and page 1 is requested again, which replaces
     * the dialog's list.
     */
    public void getMainPublishCommentResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            commentText.setText("");
            commentPage = 1;
            getP().getMainComment(token, spuId, commentPage);
        } else {
            RxToast.warning(message);
        }

    }

    /**
     * Flips the like on success from the state sent with the request: with 7 likes, isLike 0
     * becomes 1 with 8 likes, and isLike 1 becomes 0 with 6. Any other isLike only redraws the
     * row.
     */
    public void getMainGiveALikeResult(AppSuccessBean appSuccessBean ,int position ,int isLike) {

        String code = appSuccessBean.getCode();
        appSuccessBean.getMessage();
        if ("200".equals(code)) {
            if (isLike == 0){
                commentMainAdapter.getData().get(position).setIsLike(1);
                commentMainAdapter.getData().get(position).setLikes(commentMainAdapter.getData().get(position).getLikes() + 1);
                RxToast.success("点赞成功");
            }else if (isLike == 1){
                commentMainAdapter.getData().get(position).setIsLike(0);
                commentMainAdapter.getData().get(position).setLikes(commentMainAdapter.getData().get(position).getLikes() - 1);
                RxToast.success("取消点赞");
            }
            commentMainAdapter.notifyItemChanged(position);
        }else {
            RxToast.success("点赞失败");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_video;
    }

    /**
     * Request code 1 comes from both introduction screens. isResult ends false only when the
     * screen returns no data Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            isResult = false;
            if (data != null) {
                data.getStringExtra("shopId");
                data.getStringExtra("spuId");
                Logger.d("店铺介绍->实体店 请求视频onActivityResult shopId = %s ,spuId = %s" , shopId , spuId);
                Logger.d("店铺介绍->实体店 请求视频 5");
                isResult = true;
            }
        }
    }

    /**
     * Stores the follow state on the item at the given position and shows the current page's
     * follow button only when the shop is not followed.
     */
    public void getShopIsAttactionResult(ShopIsAttactionBean shopIsAttactionBean ,int position) {
        String code = shopIsAttactionBean.getCode();
        Logger.d("店铺介绍->实体店是否关注 code = %s" , code);
        if ("200".equals(code)) {
            int isCollect = shopIsAttactionBean.getIsCollect();
            mainVideoAdapter.getData().get(position).setIsCollect(isCollect);

            if (isCollect == 1) {
                if (isAttention != null){
                    isAttention.setVisibility(View.GONE);
                }
            }else {
                if (isAttention != null){
                    isAttention.setVisibility(View.VISIBLE);
                }
            }
            Logger.d("店铺介绍->实体店 请求视频onActivityResult shopId = %s ,spuId = %s" , shopId , spuId);
        }
    }
}
