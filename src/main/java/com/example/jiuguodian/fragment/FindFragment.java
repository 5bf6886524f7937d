/*
 * Runs a vertically paged short-video feed in which each swipe moves one item, and opens goods,
 * comment, share and store dialogs from each item. A presenter from newP sends the list, comment,
 * spec, price and store-detail requests, and its replies come back through the public get…Result
 * methods, which fill the adapters and the dialogs. Two players take turns by item parity: one
 * plays the shown item while the other is loaded with the next item's URL, paused. Fields such as
 * spuId, skuId, mSpuId, token, whichCheck and sign are shared state: taps or responses write them
 * and later requests read them, so the order in which the dialogs open changes which goods a
 * request targets. Each dialog is built once in initData and reused for every item.
 */
package com.example.jiuguodian.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.util.ViewUtil;
import cn.droidlover.xdroidmvp.widget.NumberPickerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.CommentMainAdapter;
import com.example.jiuguodian.adapter.FindVideoAdapter;
import com.example.jiuguodian.adapter.SpuTypeAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.FindVideoListBean;
import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.bean.ImMessageShopBean;
import com.example.jiuguodian.bean.MainCommentBean;
import com.example.jiuguodian.bean.MainSelectVideoBean;
import com.example.jiuguodian.bean.PersonalCenterBean;
import com.example.jiuguodian.bean.ShopDetailsBean;
import com.example.jiuguodian.bean.ShopTypeBean;
import com.example.jiuguodian.bean.ShopTypePriceBean;
import com.example.jiuguodian.bean.ShopTypeSubmitBean;
import com.example.jiuguodian.loading.PreloadManager;
import com.example.jiuguodian.persenter.PLivingF;
import com.example.jiuguodian.ui.CommentListActivity;
import com.example.jiuguodian.ui.ConversationActivity;
import com.example.jiuguodian.ui.FindDetailsActivity;
import com.example.jiuguodian.ui.HomepageActivity;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.OrderJieSuanActivity;
import com.example.jiuguodian.ui.ShopIntroduceActivity;
import com.example.jiuguodian.ui.WatchLivingListActivity;
import com.example.jiuguodian.updateview.FindPublishTalkActivity;
import com.example.jiuguodian.utils.KeyboardUtils;
import com.example.jiuguodian.utils.Logger;
import com.example.jiuguodian.utils.WeChatShareUtil;
import com.example.jiuguodian.utils.YTUtils;
import com.example.jiuguodian.utils.dialog.BottomCommentDialog;
import com.example.jiuguodian.utils.dialog.BottomJoinAndBuyDialog;
import com.example.jiuguodian.utils.dialog.BottomShareDialog;
import com.example.jiuguodian.utils.dialog.BottomStoreIntroductionDialog;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxEncodeTool;
import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.view.RxToast;
import com.yc.pagerlib.recycler.OnPagerListener;
import com.yc.pagerlib.recycler.PagerLayoutManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * <p>描述：发现模块首页</p>
 */
public class FindFragment extends XFragment<PLivingF> {
    /**
     * Adapter over stringList. Every position-based lookup in this class reads its getData, so
     * positions here are indexes into the loaded feed.
     */
    private FindVideoAdapter findVideoAdapter;
    @BindView(R.id.videoRecycler)
    RecyclerView videoRecycler;
    private BottomShareDialog bottomShareDialog;
    private BottomJoinAndBuyDialog bottomJoinAndBuyDialog;
    private BottomStoreIntroductionDialog bottomStoreIntroductionDialog;
    private BottomCommentDialog bottomCommentDialog;
    /**
     * Starts as the feed adapter's data. After that the adapter's replaceData and addData change
     * the items shown.
     */
    private List<FindVideoListBean.DataSetBean.ListBean> stringList = new ArrayList<>();
    private EditText commentText;
    /**
     * Comment page for mSpuId. It goes back to 1 each time the comment dialog opens or a post
     * succeeds, and load-more increases it.
     */
    private int commentPage = 1;
    private CommentMainAdapter commentMainAdapter;
    private TextView goodsMoney;
    private SpuTypeAdapter spuTypeAdapter;
    private TextView goodsRepertory;
    private ImageView goodsImg;
    private TextView goodsSure;
    /**
     * Starting data of the spec adapter. getShopTypeResult replaces the adapter data with each
     * response's attribute groups.
     */
    private List<ShopTypeBean.SpuAttributeMapBean> spuAttributeMapBeans = new ArrayList<>();
    private List<String> valueList = new ArrayList<>();
    /**
     * The sku picked by the last spec or price response. The confirm button refuses to act while
     * this is null or empty.
     */
    private String skuId;
    /**
     * Decides what the buy dialog's confirm does: 0 adds to the cart and 1 opens order settlement.
     * The store dialog's cart and buy-now buttons set it.
     */
    private int whichCheck;
    /**
     * Passed as a string to the settlement screen. Only buy-now writes it, with the value 1.
     */
    private int sign;
    private String token;
    /**
     * Feed page sent with getFindVideoList. Refresh sets it to 1 and load-more increases it.
     */
    private int page = 1;
    /**
     * Group-buy countdown. initTuan cancels the old timer before it makes a new one, so at most
     * one of these timers ticks.
     */
    private CountDownTimer timer;
    private int currPosition = 0;
    /**
     * Tap-to-pause flag of the even-slot player. The odd branch also writes it when it changes the
     * pause icon.
     */
    private boolean isCurrPause = false;
    /**
     * Tap-to-pause flag of the odd-slot player. It goes back to false each time an odd item
     * starts.
     */
    private boolean isNextPause = false;
    /**
     * Last isVideo value received from the bus.
     */
    private int videoPosition = 0;
    @BindView(R.id.go_living)
    TextView goLiving;
    @BindView(R.id.go_find_details)
    TextView goFindDetails;
    @BindView(R.id.find_publish)
    ImageView findPublish;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Item most recently started while the fragment was visible. The share buttons and the details
     * button read it, so it stays null until the first item plays.
     */
    private FindVideoListBean.DataSetBean.ListBean listBean;
    /**
     * Goods id whose comments the dialog shows. Later comment pages and new posts go to this id.
     */
    private String mSpuId;
    /**
     * Used until a feed response, or a tap on an item's goods, replaces it with an item's goodShareId.
     */
    private String spuId = "8C31E689A8F14B82B3C0D8DA5A26156C";
    private String resourcesSign;
    /**
     * Shop of the last store-detail response. The store and customer-service buttons send it, and
     * it stays empty until such a response arrives.
     */
    private String shopId = "";
    /**
     * Starting data of the comment adapter.
     */
    private List<MainCommentBean.DataSetBean.ListBean> commentList = new ArrayList<>();
    /**
     * Two players alternate by item parity (see startMyPlayer). Both are made in initData and
     * stopped in onDestroyView.
     */
    private TXVodPlayer mCurrentVodPlayer;
    private TXVodPlayer mNextVodPlayer;
    /**
     * Playable URL for the item being started, taken from PreloadManager. An item without a video
     * URL leaves the previous value in place.
     */
    private String playUrl;
    /**
     * Direction of the last page release, with true for a move to the next item. startMyPlayer
     * uses it to choose between resuming a primed player and reloading.
     */
    private boolean next;
    /**
     * Item last passed to startMyPlayer, kept even when that call returns early. The bus event and
     * the activity result use it to restart playback.
     */
    private int mPosition;
    private String memberId;
    /**
     * Item last tapped in the feed; it starts at 0. getFindVideoResult uses it to pick which item
     * of a new page loads the goods.
     */
    private int positions;
    private String goodShareId;
    /**
     * Pause icon of the item most recently started. The click listeners change its visibility.
     */
    private ImageView videoPause;
    /**
     * Held so onDestroyView can end the bus subscription.
     */
    private Disposable busDisposable;
    /**
     * Item the idle player was last primed with, or -1.
     */
    private int primedPosition = -1;

    public FindFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_living;
    }

    @Override
    public PLivingF newP() {
        return new PLivingF();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Logger.d("RYQ_LOG 发现：%s", "initData");

        // The token is read here and again when the comments open (a login may come after
        // initData). Comment, like and post requests reuse this value, while tap handlers read it
        // again.
        token = SharedPref.getInstance().getString("token", "");
        //请求视频列表
        Logger.d("发现 视频列表");
        // The first page is requested before the adapter below exists. getFindVideoResult uses
        // findVideoAdapter, so this reply must arrive after initData has returned.
        getP().getFindVideoList(token, page);
        //初始化我要购物的弹窗
        initBottomGoBuy();
        //初始化评论的弹窗
        initBottomComment();
        //初始化店铺介绍的弹窗
        initBottomStore();
        //注册当前播放器和准备播放器
        mCurrentVodPlayer = new TXVodPlayer(context);
        // Both players must exist before the bus subscription and the pager listener below can
        // reach startMyPlayer, which uses them with no null check.
        mNextVodPlayer = new TXVodPlayer(context);
        // An isVideo of 2 restarts the item at mPosition and sets currPosition to 0. Any other
        // value pauses playback.
        busDisposable = BusProvider.getBus().toFlowable(MainSelectVideoBean.class).subscribe(new Consumer<MainSelectVideoBean>() {
            @Override
            public void accept(MainSelectVideoBean mainSelectVideoBean) throws Exception {
                int isVideo = mainSelectVideoBean.getIsVideo();
                videoPosition = isVideo;
                if (isVideo == 2) {
                    startMyPlayer(mPosition);
                    currPosition = 0;
                } else {
                    mCurrentVodPlayer.pause();
                    if (mCurrentVodPlayer != null) {
                        mNextVodPlayer.pause();
                    }
                }
            }
        });
        //初始化分享
        initBottomShare();
        //初始化自动播放列表
        PagerLayoutManager mLayoutManager = new PagerLayoutManager(
                context, OrientationHelper.VERTICAL);
        // The pager layout manager reports init, page release and page selection through the
        // listener set further down. Those reports drive all playback.
        findVideoAdapter = new FindVideoAdapter(R.layout.item_find_recycler_layout, stringList);
        videoRecycler.setAdapter(findVideoAdapter);
        videoRecycler.setLayoutManager(mLayoutManager);
        findVideoAdapter.setIFindCallback(new FindVideoAdapter.FindCallback() {
            @Override
            public void onFindIntroduce(String string) {
                RxToast.info("supId = " + string);
                Logger.d("发现 评论列表 list获取 2");
                // The first page is fetched for the id passed by the adapter. mSpuId, used for
                // later pages and new posts, is that id too.
                mSpuId = string;
                token = SharedPref.getInstance().getString("token", "");
                commentPage = 1;
                getP().getMainComment(token, string, commentPage);
                bottomCommentDialog.show();
            }
        });
        //设置刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting page back to 1 makes getFindVideoResult replace the list instead of
                // appending to it, and stop the spinner.
                page = 1;
                getP().getFindVideoList(token, page);
            }
        });
        //设置加载更多
        findVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page goes up before the request is sent. getFindVideoResult then appends the
                // items and ends or completes load-more.
                page++;
                getP().getFindVideoList(token, page);
            }
        });
        mLayoutManager.setOnViewPagerListener(new OnPagerListener() {
            @Override
            public void onInitComplete() {
                // Fires once the first layout is done and plays item 0. startMyPlayer returns at
                // once if no items are loaded yet.
                startMyPlayer(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Stored here because the onPageSelected that follows reads it through
                // startMyPlayer.
                next = isNext;
                // The released item's parity picks the player to pause: even items belong to
                // mCurrentVodPlayer and odd items to mNextVodPlayer. For example, leaving item 3
                // pauses mNextVodPlayer and shows item 3's cover again, until a later first frame
                // hides it.
                if (position % 2 == 0) {
                    if (mCurrentVodPlayer != null) {
                        mCurrentVodPlayer.pause();
                        // getViewByPosition gives null when the item has no bound view holder, so
                        // the cover change is skipped for items that are off screen.
                        ImageView imageView = (ImageView) findVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);

                        }
                    }

                } else {
                    if (mNextVodPlayer != null) {
                        mNextVodPlayer.pause();
                        ImageView imageView = (ImageView) findVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);

                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The selected page becomes the current item, and playback follows it at once.
                currPosition = position;
                startMyPlayer(position);
            }
        });
        findVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's goods id, member and follow state are read before the login
                // check, so each case below works on this row's values.
                String supId = findVideoAdapter.getData().get(position).getGoodShareId();
                memberId = findVideoAdapter.getData().get(position).getMemberId();
                int isCollect = findVideoAdapter.getData().get(position).getIsCollect();
                Logger.d("RYQ_LOG 发现 isCollect = %s", isCollect);
                String currentToken = SharedPref.getInstance().getString("token", "");
                // The tap position is recorded even when the user is not logged in, and
                // getFindVideoResult reads it on the next page response.
                positions = position;
                // Without a token the tap only opens the login screen, and none of the actions
                // below run.
                if (RxDataTool.isNullString(currentToken)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    switch (view.getId()) {
                        case R.id.find_attention:
                            //关注人
                            getP().getFindVideoAttention(currentToken, memberId, isCollect, position);
                            break;

                        case R.id.find_share:
                            //分享
                            bottomShareDialog.show();
                            break;

                        case R.id.find_details:
                            //店铺介绍
                            Logger.d("RYQ_LOG 发现 店铺介绍 -> 跳转 放memberId = %s", memberId);
                            Intent intent = new Intent(context, HomepageActivity.class);
                            intent.putExtra("memberId", memberId);
                            // Request code 8 is the only one onActivityResult handles. There it
                            // restarts the current item or plays a returned video URL.
                            startActivityForResult(intent, 8);
                            break;

                        case R.id.find_details2:
                            //商品介绍
                            Logger.d("发现 商品介绍 传给P 开始请求= %s", supId);
                            // Saved so the store dialog's buy, cart and review buttons, which read
                            // spuId when clicked, act on this item's goods.
                            spuId = supId;
                            getP().getShopDetails(supId);
                            bottomStoreIntroductionDialog.show();
                            break;

                        case R.id.find_introduce:
                            //评论
                            Logger.d("发现 评论列表 list获取 1");
                            mSpuId = supId;
                            token = currentToken;
                            commentPage = 1;
                            // The reply arrives in getMainCommentResult with page 1, which
                            // replaces the dialog's list.
                            getP().getMainComment(currentToken, supId, commentPage);
                            bottomCommentDialog.show();
                            break;

                        default:
                            break;
                    }
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("RYQ_LOG 发现：%s , %s", "startMyPlayer", requestCode);
        // Only request 8 is handled, and a null Intent makes it do nothing.
        switch (requestCode) {
            case 8:
                if (data == null) {
                    break;
                }
                String resume = data.getStringExtra("resume");
                Logger.d("RYQ_LOG 发现：%s , %s", "startMyPlayer", resume);
                String videoUrl = data.getStringExtra("videoUrl");
                Logger.d("RYQ_LOG 发现：%s , %s", "startMyPlayer", videoUrl);
                // The resume extra restarts the item at mPosition. If videoUrl is also present,
                // the startPlay below then replaces what that item plays.
                if (resume != null) {
                    startMyPlayer(mPosition);
                }
                if (videoUrl != null) {
                    // The player is chosen by the parity of mPosition, as in startMyPlayer. For
                    // example, mPosition 3 plays the returned URL on mNextVodPlayer.
                    if (mPosition % 2 == 0) {
                        mCurrentVodPlayer.startPlay(videoUrl);
                    } else {
                        mNextVodPlayer.startPlay(videoUrl);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开始播放
     */
    private void startMyPlayer(int position) {
        // Plays the item at position on the player chosen by its parity, primes the other player
        // with the next item, and queues the item after that for preloading.
        Logger.d("RYQ_LOG 发现：%s , %s", "startMyPlayer", position);
        // Worked out before mPosition changes: true when the idle player was last loaded with this
        // item, or when the same item starts again. For example, starting item 0 primes item 1, so
        // primedPosition is 1; a forward swipe to 1 then gives primed true and next true, and the
        // player resumes.
        boolean primed = primedPosition == position || mPosition == position;
        // Updated before the early returns, so a later restart targets this position even if
        // nothing played.
        mPosition = position;
        //空值防止空指针
        if (findVideoAdapter.getData().size() == 0) {
            return;
        }
        if (videoRecycler == null) {
            return;
        }
        Log.d("RYQ_LOG 发现视频播放的下标= %s", position + "");
        String playUrl1 = "";
        // Nothing plays or is primed while the fragment is not visible to the user. Only mPosition
        // changes in that case.
        if (getUserVisibleHint()) {
            TXCloudVideoView cloudVideoView = (TXCloudVideoView) findVideoAdapter.getViewByPosition(videoRecycler, position, R.id.video_view);
            ImageView imageView = (ImageView) findVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
            videoPause = (ImageView) findVideoAdapter.getViewByPosition(videoRecycler, position, R.id.video_pause);
            // Both listeners are set again on every call so they close over this call's cover
            // image. Whichever player reports a first frame therefore hides this item's cover.
            mCurrentVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                    // On the first decoded frame the listener sleeps 80 ms and then hides the
                    // cover. On play end it calls resume.
                    if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                        try {
                            Thread.sleep(80);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // 处理隐藏逻辑
                        if (imageView != null) {
                            imageView.setVisibility(View.GONE);
                        }
                    } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                        mCurrentVodPlayer.resume();
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                }
            });
            mNextVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                    if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                        try {
                            Thread.sleep(80);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // 处理隐藏逻辑
                        if (imageView != null) {
                            imageView.setVisibility(View.GONE);
                        }
                    } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                        mNextVodPlayer.resume();
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                }
            });
            // listBean is updated here, and the share buttons and the details button read it.
            listBean = findVideoAdapter.getData().get(position);
            if (listBean.getVideoUrl() != null) {
                playUrl = PreloadManager.getInstance(context).getPlayUrl(listBean.getVideoUrl());
            }
            // playUrl1 stays empty for the last loaded item or when the next item has no video
            // URL. In those cases no player is primed.
            if (findVideoAdapter.getData().size() > position + 1) {
                if (findVideoAdapter.getData().get(position + 1).getVideoUrl() != null) {
                    playUrl1 = PreloadManager.getInstance(context).getPlayUrl(findVideoAdapter.getData().get(position + 1).getVideoUrl());
                }
            }

            // Even items play on mCurrentVodPlayer while mNextVodPlayer loads the next item with
            // autoplay off. For example, position 2 primes item 3 and sets primedPosition to 3.
            if (position % 2 == 0) {
                if (!TextUtils.isEmpty(playUrl1)) {
                    mNextVodPlayer.setAutoPlay(false);
                    mNextVodPlayer.startPlay(playUrl1);
                    primedPosition = position + 1;
                }
                // The player renders into this item's view. Rendering adjusts to the resolution
                // and keeps portrait rotation.
                mCurrentVodPlayer.setPlayerView(cloudVideoView);
                mCurrentVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                mCurrentVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                // Autoplay is on so that startPlay begins playback at once. The primed player had
                // autoplay turned off so that it only loads.
                mCurrentVodPlayer.setAutoPlay(true);
                if (videoPause != null) {
                    videoPause.setVisibility(View.GONE);
                    isCurrPause = false;
                }
                if (position == 0) {
                    mCurrentVodPlayer.startPlay(playUrl);
                } else {
                    // After a forward swipe from a page that primed this player with this item,
                    // with autoplay off, resume starts it without reloading.
                    // Otherwise it holds a different item and must start playUrl
                    // afresh. Position 0 has no previous page, so it always starts.
                    if (next && primed) {
                        mCurrentVodPlayer.resume();
                    } else {
                        mCurrentVodPlayer.startPlay(playUrl);
                    }
                }
                if (cloudVideoView != null) {
                    // A new toggle listener replaces the old one each time this item starts. Each
                    // tap pauses or resumes the even player and shows or hides the pause icon to
                    // match.
                    cloudVideoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.d("发现视频点击监听：isCurrPause = %s", isCurrPause);
                            if (isCurrPause) {
                                mCurrentVodPlayer.resume();
                                isCurrPause = false;
                                if (videoPause != null) {
                                    videoPause.setVisibility(View.GONE);
                                }
                            } else {
                                mCurrentVodPlayer.pause();
                                isCurrPause = true;
                                if (videoPause != null) {
                                    videoPause.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }
            } else {
                // Odd items mirror the even case: mCurrentVodPlayer is primed with the next item.
                // For example, position 1 loads item 2 with autoplay off and sets primedPosition
                // to 2, which is the even player's next item.
                if (!TextUtils.isEmpty(playUrl1)) {
                    mCurrentVodPlayer.setAutoPlay(false);
                    mCurrentVodPlayer.startPlay(playUrl1);
                    primedPosition = position + 1;
                }
                mNextVodPlayer.setPlayerView(cloudVideoView);
                mNextVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                mNextVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                // isNextPause goes back to false because a freshly started odd item is playing.
                mNextVodPlayer.setAutoPlay(true);
                isNextPause = false;
                if (videoPause != null) {
                    videoPause.setVisibility(View.GONE);
                    isCurrPause = false;
                }
                // Same rule as the even branch: a forward swipe onto the item primed here resumes
                // it, and anything else reloads playUrl. There is no position 0 case, since an odd
                // position always follows another page.
                if (next && primed) {
                    mNextVodPlayer.resume();
                } else {
                    mNextVodPlayer.startPlay(playUrl);
                }
                if (cloudVideoView != null) {
                    cloudVideoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the odd player and keeps isCurrPause equal to the icon, so
                            // both flags show a paused odd item the same way.
                            if (isNextPause) {
                                mNextVodPlayer.resume();
                                isNextPause = false;
                                if (videoPause != null) {
                                    videoPause.setVisibility(View.GONE);
                                    isCurrPause = false;
                                }
                            } else {
                                mNextVodPlayer.pause();
                                isNextPause = true;
                                if (videoPause != null) {
                                    videoPause.setVisibility(View.VISIBLE);
                                    isCurrPause = true;
                                }
                            }
                        }
                    });
                }
            }
            // 预加载position+1的视频
            int playPosition = position + 1;
            // The item after the shown one is queued only when one more item exists past it. For
            // example, with 5 items and position 3, playPosition 4 gives 5 >= 5, and nothing is
            // queued.
            if (playPosition + 1 >= findVideoAdapter.getData().size()) {
                return;
            }
            if (findVideoAdapter.getData().get(playPosition).getVideoUrl() != null) {
                // The preload task is keyed by the item's index as well as its URL.
                PreloadManager.getInstance(context).addPreloadTask(findVideoAdapter.getData().get(playPosition).getVideoUrl(), playPosition);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("RYQ_LOG 发现：%s ", "onPause");
        // Both players pause because either one may hold the shown item.
        mCurrentVodPlayer.pause();
        mNextVodPlayer.pause();
    }

    @Override
    public void onDestroyView() {
        // The bus subscription ends before the players stop, so no select event reaches a stopped
        // player.
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        // Both players are stopped before the view is released.
        mCurrentVodPlayer.stopPlay(true);
        mNextVodPlayer.stopPlay(true);
        super.onDestroyView();
    }

    /**
     * 获取发现视频列表
     *
     * @param currentPage
     */
    public void getFindVideoResult(FindVideoListBean findVideoListBean, int currentPage) {
        String code = findVideoListBean.getCode();
        Logger.d("发现 视频列表 code = %s", code);
        // Only a "200" code is handled. Any other code leaves the list and the refresh state
        // unchanged.
        if ("200".equals(code)) {
            List<FindVideoListBean.DataSetBean.ListBean> list = findVideoListBean.getDataSet().getList();
            if (list.size() != 0) {
                // The item at positions in this page supplies the spec request, the goods id and
                // the cover. Before any tap, positions is 0, which selects the page's first item.
                if (positions < list.size() && list.get(0) != null) {
                    if (list.get(positions).getSpuId() != null) {
                        // getShopTypeResult takes this reply and fills the buy dialog's price,
                        // stock and spec groups.
                        getP().getShopType(findVideoListBean.getDataSet().getList().get(positions).getSpuId());
                    } else {
                        if (list.size() != 0) {
                            // An item with no spuId falls back to the current spuId field. That
                            // field holds its initial value or the last id set.
                            getP().getShopType(spuId);
                        }
                    }
                    Logger.d("发现 评论列表 spuId = %s", findVideoListBean.getDataSet().getList().get(positions).getGoodShareId());
                    // spuId is replaced with this item's goodShareId, and later price and cart
                    // requests use it.
                    spuId = findVideoListBean.getDataSet().getList().get(positions).getGoodShareId();
                    // The cover goes into the buy dialog's image, which initBottomGoBuy stored in
                    // goodsImg.
                    Glide.with(context).load(findVideoListBean.getDataSet().getList().get(positions).getCoverUrl()).into(goodsImg);
                }
            }
            // Page 1, from the first load or pull-to-refresh, replaces the list and stops the
            // refresh spinner. Any other page is appended, and an empty one ends load-more.
            if (currentPage == 1) {
                swipeRefresh.setRefreshing(false);
                findVideoAdapter.replaceData(list);
            } else {

                findVideoAdapter.addData(list);
                // A later page with no items marks load-more as ended. Otherwise the adapter may
                // request another page.
                if (list.size() == 0) {
                    findVideoAdapter.loadMoreEnd();
                } else {
                    findVideoAdapter.loadMoreComplete();
                }
            }
        }
    }


    /**
     * 获取发现关注列表
     *
     * @param findVideoAttention
     * @param position
     */
    public void getFindVideoAttentionResult(AppSuccessBean findVideoAttention, int position) {
        String code = findVideoAttention.getCode();
        String message = findVideoAttention.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            // The row is marked as followed (1), whatever its state was before, and the whole list
            // is redrawn.
            findVideoAdapter.getData().get(position).setIsCollect(1);
            findVideoAdapter.notifyDataSetChanged();
        } else {
            RxToast.warning(message);
        }
    }


    /**
     * 初始化我要购物的弹窗
     */
    private void initBottomGoBuy() {
        // The null check makes the dialog and its listeners get built once. Its views are kept in
        // fields so the price and spec handlers can update them later.
        if (bottomJoinAndBuyDialog == null) {
            //获取给弹窗实例
            bottomJoinAndBuyDialog = new BottomJoinAndBuyDialog(context);
            //获取各个控件
            goodsImg = bottomJoinAndBuyDialog.getGoodsImg();
            goodsMoney = bottomJoinAndBuyDialog.getGoodsMoney();
            goodsRepertory = bottomJoinAndBuyDialog.getGoodsRepertory();
            bottomJoinAndBuyDialog.getGoodsType();
            NumberPickerView goodsBuyNumber = bottomJoinAndBuyDialog.getGoodsBuyNumber();
            goodsSure = bottomJoinAndBuyDialog.getGoodsSure();
            RecyclerView spuTypeRecycler = bottomJoinAndBuyDialog.getSpuTypeRecycler();
            //售卖数量设置
            goodsBuyNumber.setMinDefaultNum(1);
            goodsBuyNumber.setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                @Override
                public void onSubShopClick(int code) {
                    if (code <= 1) {
                        RxToast.warning("数量已经最低了");
                    }
                }

                @Override
                public void onAddShopClick(int code) {

                }

                @Override
                public void onWarningMinInput(int code) {

                }

                @Override
                public void onWarningMaxInput(int code) {

                }

                @Override
                public void onWarningForInventory(int code) {

                }
            });
            //规格
            spuTypeRecycler.setLayoutManager(new LinearLayoutManager(context));
            // The spec adapter is assigned inline because the listener set next, and
            // getShopTypeResult, both use the field.
            spuTypeRecycler.setAdapter(spuTypeAdapter = new SpuTypeAdapter(R.layout.item_spu_type, spuAttributeMapBeans));
            spuTypeAdapter.setSetOnClickTypeListener(new SpuTypeAdapter.setOnClickTypeListener() {
                @Override
                public void setOnTypeClick(int position, int id) {
                    // Every group's checked value is collected. For example, if one value A is
                    // checked in the first group and one value B in the second, the request list
                    // is [{id:A},{id:B}]. It is turned into JSON, Base64-encoded and sent with
                    // spuId, and the reply comes back in getShopPriceResult.
                    ArrayList<ShopTypeSubmitBean.ListBean> listList = new ArrayList<>();
                    // The checked value of every group is sent for pricing, not only the tapped
                    // group's: the sku is the one that has them all.
                    for (ShopTypeBean.SpuAttributeMapBean spuAttribute : spuTypeAdapter.getData()) {
                        List<ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean> attributeValueList = spuAttribute.getAttributeValueList();
                        for (int i = 0; i < attributeValueList.size(); i++) {
                            if (attributeValueList.get(i).isCheck()) {
                                valueList.add(attributeValueList.get(i).getAttributeValueId());
                                ShopTypeSubmitBean.ListBean listBean = new ShopTypeSubmitBean.ListBean();
                                listBean.setId(attributeValueList.get(i).getAttributeValueId());
                                listList.add(listBean);
                            }
                        }
                    }
                    ShopTypeSubmitBean shopTypeSubmitBean = new ShopTypeSubmitBean();
                    shopTypeSubmitBean.setList(listList);
                    //必须转
                    String json = RxEncodeTool.base64Encode2String(Kits.JsonUtil.beanToJson(shopTypeSubmitBean).getBytes());
                    Logger.d("发现 购物车 开始请求");
                    getP().getSpuPrice(spuId, json);
                }
            });
            //加入购物车
            goodsSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // skuId comes from the last spec or price reply. While it is null or empty,
                    // nothing is bought or added.
                    if (RxDataTool.isNullString(skuId)) {
                        RxToast.warning("请选择商品类型");
                    } else {
                        int numText = goodsBuyNumber.getNumText();
                        // With 0 the item goes to the cart and with 1 settlement opens. After a
                        // valid sku the dialog closes in either case.
                        if (whichCheck == 0) {
                            getP().getJoinShopCar(skuId, "" + numText);
                        } else if (whichCheck == 1) {
                            Router.newIntent(context)
                                    .putString("skuId", skuId)
                                    .putString("sign", "" + sign)
                                    .putString("number", "" + numText)
                                    .to(OrderJieSuanActivity.class).launch();
                        }
                        bottomJoinAndBuyDialog.dismiss();
                    }
                }
            });
        }

    }

    /**
     * 根据规格返回的数据
     *
     * @param shopTypePriceBean
     */
    public void getShopPriceResult(ShopTypePriceBean shopTypePriceBean) {
        String code = shopTypePriceBean.getCode();
        Logger.d("发现 购物车 code = %s", code);
        if ("200".equals(code)) {
            // The sku for the checked values replaces the earlier one. For example, a price 10,
            // currency USD and converted price 70 show as "10USD(约70元)".
            skuId = shopTypePriceBean.getSkuId();
            Logger.d("发现 购物车 弹窗 = %s", shopTypePriceBean.getSkuPrice() + shopTypePriceBean.getCurrency() + "(约" + shopTypePriceBean.getSkuCnyPrice() + "元)");
            goodsMoney.setText(shopTypePriceBean.getSkuPrice() + shopTypePriceBean.getCurrency() + "(约" + shopTypePriceBean.getSkuCnyPrice() + "元)");
            goodsRepertory.setText("库存" + shopTypePriceBean.getSkuStock() + "件");
            // Zero stock disables the confirm button, and any other stock enables it. initTuan
            // writes the same button, so the handler that runs last decides its state.
            if (shopTypePriceBean.getSkuStock() == 0) {
                goodsSure.setClickable(false);
                goodsSure.setText("库存不足");
                goodsSure.setBackgroundResource(R.drawable.bt_main_un_bg);
            } else {
                goodsSure.setClickable(true);
                goodsSure.setText("确定");
                goodsSure.setBackgroundResource(R.drawable.bt_main_bg);
            }
        }
    }

    /**
     * 加入购物车返回
     *
     * @param appSuccessBean
     */
    public void getJoinShopCarResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            // Sets the shared static cart flag after a successful add.
            Constant.shoppingCart = true;
        } else {
            RxToast.warning(message);
        }
    }

    /**
     * 获取当前规格数据
     *
     * @param shopTypeBean
     */
    public void getShopTypeResult(ShopTypeBean shopTypeBean) {
        String code = shopTypeBean.getCode();
        Logger.d("发现 商品的尺寸和颜色 code = %s", code);
        if ("200".equals(code)) {
            // The reply's default sku is taken, and the price and stock shown are those of the
            // goods as a whole.
            skuId = shopTypeBean.getSkuId();
            goodsMoney.setText(shopTypeBean.getSpuPrice() + shopTypeBean.getCurrency() + "(约" + shopTypeBean.getSpuCnyPrice() + "元)");
            goodsRepertory.setText("库存" + shopTypeBean.getSpuStock() + "件");
            if (shopTypeBean.getSpuStock() == 0) {
                goodsSure.setClickable(false);
                goodsSure.setText("库存不足");
                goodsSure.setBackgroundResource(R.drawable.bt_main_un_bg);
            } else {
                goodsSure.setClickable(true);
                goodsSure.setText("确定");
                goodsSure.setBackgroundResource(R.drawable.bt_main_bg);
            }
            List<ShopTypeBean.SpuAttributeMapBean> spuAttributeList = shopTypeBean.getSpuAttributeList();
            // The spec groups shown are replaced with this reply's groups before the first values
            // are checked below.
            spuTypeAdapter.replaceData(spuAttributeList);
            ArrayList<ShopTypeSubmitBean.ListBean> listList = new ArrayList<>();
            for (int i = 0; i < spuTypeAdapter.getData().size(); i++) {
                // Each attribute group gets its first value preselected, so every group must hold
                // at least one value. The first value of each group goes into the price request.
                spuTypeAdapter.getData().get(i).getAttributeValueList().get(0).setCheck(true);
                ShopTypeSubmitBean.ListBean listBean = new ShopTypeSubmitBean.ListBean();
                listBean.setId(spuTypeAdapter.getData().get(i).getAttributeValueList().get(0).getAttributeValueId());
                listList.add(listBean);
                spuTypeAdapter.notifyDataSetChanged();
            }

            ShopTypeSubmitBean shopTypeSubmitBean = new ShopTypeSubmitBean();
            shopTypeSubmitBean.setList(listList);
            //必须转
            String json = RxEncodeTool.base64Encode2String(Kits.JsonUtil.beanToJson(shopTypeSubmitBean).getBytes());
            // Prices the preselected first values. getShopPriceResult then overwrites skuId, price
            // and stock with that sku's figures.
            getP().getSpuPrice(spuId, json);
        }
    }

    /**
     * All three buttons need a login first.
     */
    @OnClick({R.id.find_publish, R.id.go_find_details, R.id.go_living})
    public void onViewClicked(View view) {
        // This local token is read again at each click and does not update the field.
        String token = SharedPref.getInstance().getString("token", "");
        if (RxDataTool.isNullString(token)) {
            Router.newIntent(context).to(LoginActivity.class).launch();
        } else {
            switch (view.getId()) {
                case R.id.find_publish:
                    requestPermission();
                    break;
                case R.id.go_find_details:
                    // Does nothing until an item has started playing and set listBean.
                    if (listBean != null) {
                        Router.newIntent(context).putString("goodShareId", listBean.getGoodShareId()).to(FindDetailsActivity.class).launch();
                    }
                    break;
                case R.id.go_living:
                    Router.newIntent(context).to(WatchLivingListActivity.class).launch();
                    break;
                default:
                    break;
            }
        }
    }

    private void requestPermission() {
        // Publishing needs the camera and storage permissions. The consumer gets true only when
        // both are granted.
        getRxPermissions()
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Router.newIntent(context).to(FindPublishTalkActivity.class).launch();
                        } else {
                            RxToast.warning("权限被拒，不能更换头像，请打开拍照权限重试");
                        }
                    }
                });

    }

    /**
     * 获取登录关注那个参数
     *
     * @param personalCenterBean
     */
    public void getPersonalCenterResult(PersonalCenterBean personalCenterBean) {
        personalCenterBean.getMembers();
        List<PersonalCenterBean.GoodShareResourcesBean> goodShareResourcesList = personalCenterBean.getGoodShareResourcesList();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodShareResourcesList", (Serializable) goodShareResourcesList);

    }

    /**
     * 获取店铺介绍所需要参数
     *
     * @param shopDetailsBean
     */
    public void getShopDetailsResult(ShopDetailsBean shopDetailsBean) {
        String code = shopDetailsBean.getCode();
        // Only a "200" reply fills the store dialog, and any other code leaves it as it was.
        Logger.d("RYQ_LOG 发现：%s , code = %s", "startMyPlayer", code);
        if ("200".equals(code)) {
            ShopDetailsBean.SpuBean spu = shopDetailsBean.getSpu();
            //店铺ID
            shopId = spu.getShopId();
            Glide.with(context).load(spu.getMasterResourcesUrl()).into(bottomStoreIntroductionDialog.getBanner());
            bottomStoreIntroductionDialog.getDetailsName().setText(spu.getSpuName());
            bottomStoreIntroductionDialog.getDetailsWeight().setText(spu.getSpuWeight() + spu.getSpuMetering());
            bottomStoreIntroductionDialog.getDetailsNo().setText(spu.getSpuNo());
            bottomStoreIntroductionDialog.getDetailsBirthPlace().setText(spu.getLocality());
            bottomStoreIntroductionDialog.getDetailsFaPlace().setText(spu.getPoint());
            bottomStoreIntroductionDialog.getDetailsStoreName().setText(spu.getStoreName());
            bottomStoreIntroductionDialog.getDetailsStorePlace().setText(spu.getSpuWeight() + spu.getSpuMetering());
            bottomStoreIntroductionDialog.getDetailsKa().setText(spu.getNativeAddress());
            Logger.d("营业时间 = %s", spu.getBusinessHours());
            bottomStoreIntroductionDialog.getDetailsYingTime().setText(spu.getBusinessHours());
            bottomStoreIntroductionDialog.getDetailsShuiPrice().setText(spu.getSpuTariffs() + spu.getCurrency() + "  (约" + spu.getSpuCnyTariffs() + "元)");
            // The goods description is loaded as HTML into the dialog's web view, and the
            // group-buy section and timer are set up from this response.
            initWeb(spu, bottomStoreIntroductionDialog.getWebViewLayout());
            initTuan(spu);
            //立即购买按钮
            bottomStoreIntroductionDialog.getTvBuy().setOnClickListener(v -> {
                //立即购买后弹出我要购买的弹窗
                //区分加入购物车还是立即购买
                Logger.d("RYQ_LOG 立即够买 发现");
                // Buy-now shares the buy dialog with add-to-cart; whichCheck and sign decide what
                // its confirm button does. Like the cart button, it loads spuId's specs.
                whichCheck = 1;
                sign = 1;
                bottomJoinAndBuyDialog.show();
                getP().getShopType(spuId);
            });
            //店铺介绍
            bottomStoreIntroductionDialog.getLlStoreBt().setOnClickListener(v -> Router.newIntent(context).putString("shopId", shopId).to(ShopIntroduceActivity.class).launch());
            //商店客服
            bottomStoreIntroductionDialog.getLlShopKefu().setOnClickListener(v -> {
                // Starts a chain: getIMMessageResult asks for a login signature,
                // getIMLoginSignResult logs in, and a successful login opens the conversation
                // screen.
                getP().getIMMessage(shopId);
            });
            //商品评价
            bottomStoreIntroductionDialog.getLlComment().setOnClickListener(v -> {
                // The review list opens for spuId, the id set by the last goods tap or feed reply.
                Router.newIntent(context).putString("spuId", spuId).to(CommentListActivity.class).launch();
            });
            //加入购物车
            bottomStoreIntroductionDialog.getTvJoinShopping().setOnClickListener(v -> {
                // whichCheck 0 makes the buy dialog's confirm add to the cart. sign keeps whatever
                // value it had before.
                whichCheck = 0;
                bottomJoinAndBuyDialog.show();
                Logger.d("发现 发送请求 spuId =%s", spuId);
                getP().getShopType(spuId);
            });
        }
    }

    /**
     * 获取当前的userId
     *
     * @param imMessageShopBean
     */
    public void getIMMessageResult(ImMessageShopBean imMessageShopBean) {
        String code = imMessageShopBean.getCode();
        if ("200".equals(code)) {
            // Only the reply code is used. The saved nickname, empty if none is stored, is sent to
            // get the login signature.
            String nickName = SharedPref.getInstance().getString("nickName", "");
            getP().getIMLoginUserSign(nickName);
        } else {
            RxToast.warning("很抱歉，商家不在线");
        }

    }

    public void getIMLoginSignResult(IMMessageBean imMessageBean) {
        String code = imMessageBean.getCode();
        String message = imMessageBean.getMessage();
        if ("200".equals(code)) {
            // Logs in with the returned user id and signature. Success opens the conversation
            // screen, and a failure is only logged.
            TUIKit.login(imMessageBean.getUserid(), imMessageBean.getUserSig(), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    Router.newIntent(context).to(ConversationActivity.class).launch();
                }

                @Override
                public void onError(String module, int code, String desc) {
                    Log.e("登录失败", module + code + desc);
                }
            });
        } else {
            RxToast.warning(message);
        }
    }

    private void initTuan(ShopDetailsBean.SpuBean spu) {
        //获取开始时间
        String groupStartTime = spu.getGroupStartTime();
        //获取结束时间
        String groupEndTime = spu.getGroupEndTime();
        Logger.d("RYQ_LOG groupStartTime = %s，groupEndTime = %s", spu.getGroupStartTime(), spu.getGroupEndTime());
        // Both times are parsed with RxTimeTool's default date pattern. The window check below
        // compares them with the current time.
        long startTime = RxTimeTool.string2Milliseconds(groupStartTime);
        long endTime = RxTimeTool.string2Milliseconds(groupEndTime);
        // 当前时间
        long currentTime = RxTimeTool.getCurTimeMills();
        // Cancelling first stops an older countdown from writing into the dialog after new goods
        // load.
        if (timer != null) {
            timer.cancel();
        }
        // Counts down to the end time, one tick per second.
        timer = new CountDownTimer(endTime - currentTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 90,061,000 ms left gives 90061 s: s = 1, m = 1, day = 1, hour = 25
                // % 24 = 1, shown as 1 day 1 hour 1 minute 1 second. With 3661 s, day is 0 and
                // hour = 3661 / 3600 = 1. The day count wraps at 30.
                int second = (int) (millisUntilFinished / 1000);
                int s = second % 60;
                int m = second / 60 % 60;
                int day = second / 3600 / 24 % 30;
                int hour = day > 0 ? (int) (millisUntilFinished / 1000 / 3600) % 24 : second / 3600;
                if (day > 0) {
                    bottomStoreIntroductionDialog.getGroupTime().setText("剩余：" + day + "天" + hour + "小时" + m + "分" + s + "秒");
                } else {
                    bottomStoreIntroductionDialog.getGroupTime().setText("剩余：" + hour + "小时" + m + "分" + s + "秒");
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the confirm button is disabled until a later spec,
                // price or window check enables it again.
                bottomStoreIntroductionDialog.getGroupTime().setText("时间已到");
                goodsSure.setClickable(false);
                goodsSure.setText("时间已到");
                goodsSure.setBackgroundResource(R.drawable.bt_main_un_bg);
            }
        };
        String spuType = spu.getSpuType();
        // spuType "1" shows the single-goods layout and hides the group section; its timer is
        // built but never started. A spuType other than "1" or "2" leaves the visibility of every
        // section unchanged.
        if ("1".equals(spuType)) {
            bottomStoreIntroductionDialog.getLlOneShop().setVisibility(View.VISIBLE);
            bottomStoreIntroductionDialog.getLlShop().setVisibility(View.VISIBLE);
            bottomStoreIntroductionDialog.getLlMoreShop().setVisibility(View.GONE);
            bottomStoreIntroductionDialog.getLlGroupShop().setVisibility(View.GONE);
            bottomStoreIntroductionDialog.getTvGroup().setVisibility(View.GONE);
        } else if ("2".equals(spuType)) {
            // Inside the open window the countdown starts and confirm is enabled. Outside it, the
            // group time and the button both show the not-started text.
            if (startTime < currentTime && currentTime < endTime) {
                timer.start();
                goodsSure.setClickable(true);
                goodsSure.setText("确定");
                goodsSure.setBackgroundResource(R.drawable.bt_main_bg);
            } else {
                bottomStoreIntroductionDialog.getGroupTime().setText("时间未开始");
                goodsSure.setClickable(false);
                goodsSure.setText("时间未开始");
                goodsSure.setBackgroundResource(R.drawable.bt_main_un_bg);
            }
            bottomStoreIntroductionDialog.getLlOneShop().setVisibility(View.GONE);
            bottomStoreIntroductionDialog.getLlShop().setVisibility(View.GONE);
            bottomStoreIntroductionDialog.getLlMoreShop().setVisibility(View.VISIBLE);
            bottomStoreIntroductionDialog.getLlGroupShop().setVisibility(View.VISIBLE);
            bottomStoreIntroductionDialog.getTvGroup().setVisibility(View.VISIBLE);
        }
    }

    private void initWeb(ShopDetailsBean.SpuBean spu, WebView webViewLayout) {

        WebSettings settings = webViewLayout.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        webViewLayout.setScrollBarStyle(0);
        webViewLayout.setVisibility(View.VISIBLE);
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript。
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSaveFormData(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Every link clicked in the description loads into the same web view, and the spinner from
        // ViewUtil closes when a page finishes.
        webViewLayout.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("发现 商铺介绍 url = %s ", url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                RxToast.warning("加载失败");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ViewUtil.dismissLoading();

            }

        });

        // Concatenating with "" turns a null description into the text "null". The content is
        // loaded with no base URL.
        webViewLayout.loadDataWithBaseURL(null, getNewContent("" + spu.getSpuExplain()), "text/html", "utf-8", null);
    }

    private String getNewContent(String htmlText) {
        // Jsoup.clean keeps only tags and attributes from the relaxed list, and the result is
        // parsed again. Each img then gets width 100% and height auto so it fits the dialog's
        // width.
        Document doc = Jsoup.parse(Jsoup.clean(htmlText, Whitelist.relaxed()));
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * 初始化店铺介绍的弹窗
     */
    private void initBottomStore() {
        //初始化店铺介绍的弹窗
        if (bottomStoreIntroductionDialog == null) {
            // Built once. getShopDetailsResult fills it for each goods item.
            bottomStoreIntroductionDialog = new BottomStoreIntroductionDialog(context);
        }
    }

    /**
     * 获取评论列表
     *
     * @param commentBean
     */
    public void getMainCommentResult(MainCommentBean commentBean, int currentPage) {
        String code = commentBean.getCode();
        Logger.d("发现 评论列表 ：code = %s", code);
        if ("200".equals(code)) {
            List<MainCommentBean.DataSetBean.ListBean> list = commentBean.getDataSet().getList();
            Logger.d("发现 评论列表 list = %s", list.size());
            // Page 1 replaces the list. Later pages are appended. An empty page ends load-more,
            // and a non-empty one lets it fire again.
            if (currentPage == 1) {
                Logger.d("发现 评论列表 list currentPage");
                // The comment and feed lists share the feed's swipe spinner, so a comment reply
                // also stops it.
                swipeRefresh.setRefreshing(false);
                commentMainAdapter.replaceData(list);
            } else {
                if (list.size() == 0) {
                    Logger.d("发现 评论列表 list == 0");
                    swipeRefresh.setRefreshing(false);
                    //list.size()=0时使用，加载完成
                    commentMainAdapter.loadMoreEnd();
                } else {
                    Logger.d("发现 评论列表 list != 0");
                    swipeRefresh.setRefreshing(false);
                    commentMainAdapter.addData(list);
                    //list.size()=0时使用加载完成，否则失效
                    commentMainAdapter.loadMoreComplete();
                }
            }
        }
    }


    /**
     * 初始化评论的弹窗
     */
    private void initBottomComment() {
        // The dialog, its adapter and the submit listener are built only on the first call.
        if (bottomCommentDialog == null) {
            bottomCommentDialog = new BottomCommentDialog(context);
            RecyclerView commentRecyclerView = bottomCommentDialog.getCommentRecyclerView();
            commentText = bottomCommentDialog.getCommentText();
            TextView commentSubmit = bottomCommentDialog.getCommentSubmit();
            commentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            commentRecyclerView.setAdapter(commentMainAdapter = new CommentMainAdapter(R.layout.item_dialog_comment_list, commentList));
            commentMainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String commentId = commentMainAdapter.getData().get(position).getId();
                    int isLike = commentMainAdapter.getData().get(position).getIsLike();
                    // The like request uses the token field, together with the row's position and
                    // its current like state, and getMainGiveALikeResult reads both.
                    getP().getMainGiveALike(token, commentId, position, isLike);
                }
            });

            //评论提交
            commentSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String commentString = commentText.getText().toString();
                    if (RxDataTool.isNullString(commentString)) {
                        RxToast.warning("请输入你要发表的文字");
                    } else {
                        KeyboardUtils.hideKeyboard(v);
                        // The post goes to mSpuId, the goods whose comments are open. On success,
                        // getMainPublishCommentResult clears the input and reloads page 1.
                        getP().getMainPublishComment(token, mSpuId, commentString);
                    }
                }
            });
        }

        // Set on every call, outside the null check. Each load-more raises commentPage and asks
        // for the next page of mSpuId.
        commentMainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                commentPage++;
                Logger.d("发现 评论列表 list获取 4");
                getP().getMainComment(token, mSpuId, commentPage);
            }
        });
    }

    /**
     * 发表主评论返回
     *
     * @param appSuccessBean
     */
    public void getMainPublishCommentResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            // The input is cleared and page 1 is loaded again, so the new comment appears in a
            // fresh list.
            commentText.setText("");
            commentPage = 1;
            Logger.d("发现 评论列表 list获取 3");
            getP().getMainComment(token, mSpuId, commentPage);
        } else {
            RxToast.warning(message);
        }
    }

    /**
     * 主评论点赞
     *
     * @param appSuccessBean
     */
    public void getMainGiveALikeResult(AppSuccessBean appSuccessBean, int position, int likeType) {
        String code = appSuccessBean.getCode();
        appSuccessBean.getMessage();
        if ("200".equals(code)) {
            // likeType is the like state sent with the request. For example, a row with 4 likes
            // and state 0 becomes state 1 with 5 likes; state 1 becomes 0 with 3 likes. Any other
            // state only redraws the row.
            if (likeType == 0) {
                commentMainAdapter.getData().get(position).setIsLike(1);
                commentMainAdapter.getData().get(position).setLikes(commentMainAdapter.getData().get(position).getLikes() + 1);
                RxToast.success("点赞成功");
            } else if (likeType == 1) {
                commentMainAdapter.getData().get(position).setIsLike(0);
                commentMainAdapter.getData().get(position).setLikes(commentMainAdapter.getData().get(position).getLikes() - 1);
                RxToast.success("取消点赞");
            }
            commentMainAdapter.notifyItemChanged(position);
        } else {
            RxToast.success("点赞失败");
        }
    }


    /**
     * 初始化分享
     */
    private void initBottomShare() {
        if (bottomShareDialog == null) {
            bottomShareDialog = new BottomShareDialog(context);
            // The two share buttons differ only in the last argument, 0 or 1. Both share listBean,
            // so an item must have started playing before either button is tapped.
            LinearLayout share_wx = bottomShareDialog.getShare_wx();
            LinearLayout share_wq = bottomShareDialog.getShare_wq();
            WeChatShareUtil weChatShareUtil = WeChatShareUtil.getInstance(getContext());
            share_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    weChatShareUtil.shareUrl(listBean.getVideoUrl(), listBean.getTitle(), YTUtils.stringToBitmap(listBean.getCoverUrl()), listBean.getSpuId(), 0);
                    bottomShareDialog.dismiss();
                }
            });
            share_wq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    weChatShareUtil.shareUrl(listBean.getVideoUrl(), listBean.getTitle(), YTUtils.stringToBitmap(listBean.getCoverUrl()), listBean.getSpuId(), 1);
                    bottomShareDialog.dismiss();
                }
            });
        }
    }

}
