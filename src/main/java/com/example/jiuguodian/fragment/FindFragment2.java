/*
 * Shows a vertical feed of short product videos, one item per page, and attaches shopping actions
 * to each video. initData sets up the views and asks the presenter from getP() for feed pages. The
 * presenter answers through the public *Result methods, which fill the feed adapter, the comment
 * dialog, the product-detail dialog and the buy dialog. Playback switches between two TXVodPlayer
 * instances by position parity, so one can preload the next item while the other plays;
 * PagerLayoutManager callbacks and bus events start and pause them. Fields such as spuId, shopId,
 * skuId, positions, whichCheck and sign carry state from a click, through the request it triggers,
 * to the result callback, so those callbacks depend on the click having set them first.
 */
package com.example.jiuguodian.fragment;

import android.Manifest;
import android.net.Uri;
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
import com.example.jiuguodian.bean.ShopDetailsBean;
import com.example.jiuguodian.bean.ShopTypeBean;
import com.example.jiuguodian.bean.ShopTypePriceBean;
import com.example.jiuguodian.bean.ShopTypeSubmitBean;
import com.example.jiuguodian.loading.PreloadManager;
import com.example.jiuguodian.persenter.PLivingF2;
import com.example.jiuguodian.ui.CommentListActivity;
import com.example.jiuguodian.ui.ConversationActivity;
import com.example.jiuguodian.ui.HomepageActivity;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.OrderJieSuanActivity;
import com.example.jiuguodian.ui.ShopDetailsActivity;
import com.example.jiuguodian.ui.ShopIntroduceActivity;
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

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 发现
 */
public class FindFragment2 extends XFragment<PLivingF2> {

    /**
     * Read from SharedPref in initData and passed to the presenter by the comment, like, post and
     * feed calls; the click handlers read the token again themselves, so a login made after
     * initData is seen there but not by calls that use this field.
     */
    private String token;
    /**
     * Filter value: getFindVideoResult keeps only feed items whose head portrait equals it.
     * initData reads it back from the arguments, overwriting the constructor's copy.
     */
    private String headPortrait;
    /**
     * Creates the fragment without arguments; initData calls getArguments().getString, so
     * arguments must be supplied some other way before initData runs.
     */
    public FindFragment2() {
    }

    /**
     * headPortrait filters the video feed; see getFindVideoResult. It is kept in the arguments, so
     * a fragment the system recreates filters the same way.
     */
    public FindFragment2(String headPortrait) {
        this.headPortrait = headPortrait ;
        Bundle args = new Bundle();
        args.putString("headPortrait", headPortrait);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        // Inflated by XFragment; every view bound below with @BindView must exist in this layout.
        return R.layout.fragment_living2;
    }

    @BindView(R.id.go_find_details)
    TextView goFindDetails;


    @BindView(R.id.find_publish)
    ImageView findPublish;




    @BindView(R.id.go_living)
    TextView goLiving;

    /**
     * Pull-to-refresh for the feed; both getFindVideoResult and getMainCommentResult stop its
     * spinner when they handle a page-1 result.
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Holds the feed under PagerLayoutManager; startMyPlayer and onPageRelease find each item's
     * video view, cover image and pause icon through it.
     */
    @BindView(R.id.videoRecycler)
    RecyclerView videoRecycler;
    private FindVideoAdapter findVideoAdapter;
    /**
     * Initial backing list handed to the feed adapter; the rest of the code reads items through
     * findVideoAdapter.getData() instead of this field.
     */
    private List<FindVideoListBean.DataSetBean.ListBean> stringList = new ArrayList<>();
    /**
     * Scratch list that each getFindVideoResult rebuilds with the items matching headPortrait
     * before passing them to the adapter.
     */
    private List<FindVideoListBean.DataSetBean.ListBean> logoList = new ArrayList<>();
    /**
     * Comment page last requested; load-more increments it and a successful post resets it to 1
     * before the reload.
     */
    private int commentPage = 1;
    /**
     * Initial data for the spec (attribute) list in the buy dialog; getShopTypeResult replaces the
     * adapter's data on each spec response.
     */
    private List<ShopTypeBean.SpuAttributeMapBean> spuAttributeMapBeans = new ArrayList<>();
    private SpuTypeAdapter spuTypeAdapter;
    /**
     * Each spec tap in the buy dialog adds the checked value ids of the tapped attribute here.
     */
    private List<String> valueList = new ArrayList<>();
    /**
     * Group-buy countdown for the product dialog; initTuan cancels any earlier timer before
     * creating a new one, so only one writes to the countdown label.
     */
    private CountDownTimer timer;
    /**
     * Feed page last requested: refresh sets it to 1 and load-more increments it before calling
     * the presenter.
     */
    private int page = 1;
    /**
     * Position of the page PagerLayoutManager last selected; the bus handler sets it back to 0
     * after restarting playback.
     */
    private int currPosition = 0;
    /**
     * Tap-to-pause state of the player for even positions; startMyPlayer clears it when the page
     * has a pause icon, and each tap on the video view flips it.
     */
    private boolean isCurrPause = false;
    /**
     * Same tap-to-pause state as isCurrPause, for the player that handles odd positions.
     */
    private boolean isNextPause = false;
    /**
     * Last isVideo value from the bus: 2 restarts playback and any other value pauses both
     * players.
     */
    private int videoPosition = 0;

    @Override
    public void initData(Bundle savedInstanceState) {

        // An empty string when nobody is logged in; the first feed request is still sent with it.
        token = SharedPref.getInstance().getString("token", "");
        headPortrait = getArguments().getString("headPortrait");
        Log.d("头像4 page = %s", page+"");
        // Requests the first feed page; the presenter delivers it to getFindVideoResult together
        // with its page number.
        getP().getFindVideoList(token,page);
        // The dialogs are built up front because the result callbacks write straight into their
        // views (goodsImg, goodsSure, goodsMoney, the comment adapter) and need them to exist
        // already.
        initBottomGoBuy();
        initBottomComment();
        initBottomStore();

        // Even positions play on mCurrentVodPlayer and odd ones on mNextVodPlayer. Both must exist
        // before any pager callback or bus event reaches startMyPlayer.
        mCurrentVodPlayer = new TXVodPlayer(context);
        mNextVodPlayer = new TXVodPlayer(context);
        // Bus events from elsewhere in the app switch playback for this tab: isVideo 2 restarts
        // the item at mPosition, and any other value pauses both players.
        BusProvider.getBus().toFlowable(MainSelectVideoBean.class).subscribe(new Consumer<MainSelectVideoBean>() {
            @Override
            public void accept(MainSelectVideoBean bean) throws Exception {
                int isVideo = bean.getIsVideo();
                videoPosition = isVideo;
                Logger.d("RYQ_LOG 发现 视频播放器 = %s","video:"+isVideo);
                if (isVideo==2){
                    // mPosition is the position last passed to startMyPlayer, so this restarts the
                    // page the user was on, not the first one.
                    startMyPlayer(mPosition);
                    currPosition = 0;
                }else {
                    mCurrentVodPlayer.pause();
                    mNextVodPlayer.pause();
                }
            }
        });

        initBottomShare();

        // PagerLayoutManager snaps to one full-height item per page and reports init, release and
        // selection through the listener set below.
        PagerLayoutManager layoutManager = new PagerLayoutManager(context,OrientationHelper.VERTICAL);
        findVideoAdapter =
                new FindVideoAdapter(R.layout.item_find_recycler_layout, stringList);
        videoRecycler.setAdapter(findVideoAdapter);
        videoRecycler.setLayoutManager(layoutManager);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts paging again at 1; getFindVideoResult then replaces the adapter
                // data instead of appending.
                page = 1;
                getP().getFindVideoList(token,page);
            }
        });
        findVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so the presenter receives the next page number;
                // getFindVideoResult appends any page other than 1.
                page++;
                getP().getFindVideoList(token,page);
            }
        });

        layoutManager.setOnViewPagerListener(new OnPagerListener() {
            @Override
            public void onInitComplete() {
                // Starts item 0 once the first page has been laid out, since startMyPlayer needs
                // that item's views to exist.
                startMyPlayer(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Records the scroll direction; the onPageSelected that follows reads it in
                // startMyPlayer to choose resume (preloaded player) or a fresh startPlay.
                next = isNext;
                // Parity picks the player startMyPlayer used for this position. For example,
                // releasing position 3 pauses mNextVodPlayer and shows that page's first-frame
                // cover again.
                if(position%2 == 0){
                    if (mCurrentVodPlayer != null) {
                        mCurrentVodPlayer.pause();
                        ImageView iv_frame = (ImageView)findVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
                        if (iv_frame != null) {
                            iv_frame.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    if(mNextVodPlayer != null) {
                        mNextVodPlayer.pause();
                        ImageView iv_frame = (ImageView)findVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
                        if (iv_frame != null) {
                            iv_frame.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onPageSelected(int position, boolean isNext) {
                // Starts the newly visible item; after a forward release, next is true and the
                // player that preloaded this item is resumed.
                currPosition = position;
                startMyPlayer(position);

            }
        });

        findVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's ids are read before the login check. positions keeps the row
                // index, which getFindVideoResult later uses as an index into the next feed page
                // it handles.
                String goodShareId = findVideoAdapter.getData().get(position).getGoodShareId();
                String memberId = findVideoAdapter.getData().get(position).getMemberId();
                int isCollect = findVideoAdapter.getData().get(position).getIsCollect();
                Logger.d("RYQ_LOG 发现 isCollect = %s",isCollect);
                String token = SharedPref.getInstance().getString("token", "");
                positions = position ;
                // Every action on a video needs a login; without a token the user is sent to
                // LoginActivity and the click does nothing else.
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                    return;
                }
                switch (view.getId()){
                    case R.id.find_introduce://评论

                        // The comment request uses the spuId field, last set by
                        // getFindVideoResult, together with the current commentPage, not ids taken
                        // from the clicked row.
                        getP().getMainComment(token,spuId,commentPage);
                        bottomCommentDialog.show();
                        break;
                    case R.id.find_share://分享
                        // The share buttons use listBean, the item startMyPlayer last loaded,
                        // rather than the clicked row.
                        bottomShareDialog.show();
                        break;
                    case R.id.find_details2://商品介绍
                        Logger.d("发现 商品介绍 传给P 开始请求= %s",goodShareId);
                        // The request is keyed by goodShareId and the dialog opens right away;
                        // getShopDetailsResult fills it in when the response arrives.
                        getP().getShopDetails(goodShareId);
                        bottomStoreIntroductionDialog.show();
                        break;
                    case R.id.find_details://店铺介绍
                        Logger.d("RYQ_LOG 发现 店铺介绍 -> 跳转 放memberId = %s",memberId);
                        Router.newIntent(context).putString("memberId",memberId).to(HomepageActivity.class).launch();
                        break;
                    case R.id.find_attention://关注
                        // isCollect and position go with the request so
                        // getFindVideoAttentionResult can update the same row.
                        getP().getFindVideoAttention(token,memberId,isCollect,position);
                        break;
                }
            }
        });

    }

    /**
     * Fills the product-introduction dialog from the detail response, stores shopId and rebinds
     * the dialog's buttons; any code other than "200" leaves the dialog unchanged.
     */
    public void getShopDetailsResult(ShopDetailsBean bean) {
        String code = bean.getCode();
        Logger.d("发现 商品介绍 传给P code = %s",code);
        if ("200".equals(code)) {
            ShopDetailsBean.SpuBean spu = bean.getSpu();
            shopId = spu.getShopId();
            // Glide loads the main product image into the dialog's banner view asynchronously.
            Glide.with(context).load(spu.getMasterResourcesUrl()).into(bottomStoreIntroductionDialog.getBanner());
            bottomStoreIntroductionDialog.getDetailsName().setText(spu.getSpuName());
            bottomStoreIntroductionDialog.getDetailsWeight().setText(spu.getSpuWeight()+spu.getSpuMetering());
            bottomStoreIntroductionDialog.getDetailsNo().setText(spu.getSpuNo());
            bottomStoreIntroductionDialog.getDetailsBirthPlace().setText(spu.getLocality());
            bottomStoreIntroductionDialog.getDetailsFaPlace().setText(spu.getPoint());
            bottomStoreIntroductionDialog.getDetailsStoreName().setText(spu.getStoreName());
            bottomStoreIntroductionDialog.getDetailsStorePlace().setText(spu.getSpuWeight()+spu.getSpuMetering());
            bottomStoreIntroductionDialog.getDetailsKa().setText(spu.getNativeAddress());
            Logger.d("营业时间 = %s",spu.getBusinessHours());
            bottomStoreIntroductionDialog.getDetailsYingTime().setText(spu.getBusinessHours());
            // Tariff in the item's own currency followed by the yuan amount, built by plain string
            // concatenation of the three response values.
            bottomStoreIntroductionDialog.getDetailsShuiPrice().setText(spu.getSpuTariffs()+spu.getCurrency()+"  (约"+spu.getSpuCnyTariffs()+"元)");
            // initWeb renders the HTML description; initTuan sets up the group-buy countdown and
            // chooses which blocks of the dialog are visible.
            initWeb(spu,bottomStoreIntroductionDialog.getWebViewLayout());
            initTuan(spu);

            // The listeners are replaced on each detail result. The lambdas read shopId and spuId
            // when clicked, so they always use the latest values.
            bottomStoreIntroductionDialog.getTvBuy().setOnClickListener(view -> {
                Logger.d("RYQ_LOG 立即够买 发现");
                // whichCheck 1 makes the buy dialog's confirm button go to checkout; sign 1 is
                // passed to OrderJieSuanActivity as a string.
                whichCheck = 1;
                sign = 1;
                bottomJoinAndBuyDialog.show();
            });
            bottomStoreIntroductionDialog.getLlStoreBt().setOnClickListener(view -> {
                Router.newIntent(context).putString("shopId", shopId).to(ShopIntroduceActivity.class).launch();
            });
            bottomStoreIntroductionDialog.getLlShopKefu().setOnClickListener(view -> {
                // Customer service chain: getIMMessageResult checks the shop, an IM signature is
                // requested, and TUIKit logs in before ConversationActivity opens.
                getP().getIMMessage(shopId);
            });
            bottomStoreIntroductionDialog.getLlComment().setOnClickListener(view -> {
                Router.newIntent(context).putString("spuId", spuId).to(CommentListActivity.class).launch();
            });
            bottomStoreIntroductionDialog.getTvJoinShopping().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // whichCheck 0 makes confirm add to the cart; unlike the buy button, this
                    // button also requests the spec list for spuId.
                    whichCheck = 0;
                    bottomJoinAndBuyDialog.show();
                    Logger.d("发现 发送请求 spuId =%s", spuId);
                    getP().getShopType(spuId);
                }
            });
        }
    }

    /**
     * First step of the customer-service chain: a "200" requests an IM signature for the nickName
     * stored in SharedPref, and any other code shows an offline warning.
     */
    public void getIMMessageResult(ImMessageShopBean bean) {
        String code = bean.getCode();
        if ("200".equals(code)){
            String nickName = SharedPref.getInstance().getString("nickName", "");
            getP().getIMLoginUserSign(nickName);

        }else {
            RxToast.warning("很抱歉，商家不在线");
        }

    }


    /**
     * Logs into the IM kit with the returned user id and signature. Only a successful login opens
     * ConversationActivity; a failed one is only logged.
     */
    public void getIMLoginSignResult(IMMessageBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)){
            TUIKit.login(bean.getUserid(), bean.getUserSig(), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    Router.newIntent(context).to(ConversationActivity.class).launch();
                }
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.e("登录失败", module + errCode + errMsg);
                }
            });

        }else {
            RxToast.warning(message);
        }
    }


    /**
     * Sets up the group-buy part of the product dialog. spuType "1" shows the LlOneShop and LlShop
     * blocks and hides the group ones. "2" does the reverse and starts the countdown only while
     * the current time lies inside the group window. Any other type changes no visibility.
     */
    private void initTuan(ShopDetailsBean.SpuBean data) {
        String groupStartTime = data.getGroupStartTime();
        String groupEndTime = data.getGroupEndTime();
        // Group start and end times in milliseconds; the countdown runs for end minus now.
        long l = RxTimeTool.string2Milliseconds(groupStartTime);
        long l1 = RxTimeTool.string2Milliseconds(groupEndTime);
        long curTimeMills = RxTimeTool.getCurTimeMills();
        if (timer != null) {
            timer.cancel();
        }
        // The timer is created for every spuType but started only inside the type-"2" window, so
        // its onFinish can disable goodsSure only in that case.
        timer = new CountDownTimer(l1 - curTimeMills, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 93,784,000 ms left gives 93,784 s, which is 4 s, 1563 % 60 = 3 min,
                // 93784 / 86400 = 1 day and 26 % 24 = 2 h, shown as 剩余：1天2小时3分4秒.
                long millisecond = millisUntilFinished / 1000;
                int djs = (int) (millisecond % 60);
                int djf = (int) ((millisecond / 60) % 60);
                // Days are taken modulo 30, so 31 whole days left is displayed as 1天.
                int djd = (int) ((millisecond / (60 * 60 * 24)) % 30);
                int djs2 = 0;
                if (djd>0){
                    djs2 = (int) ((millisecond / (60 * 60)) % 24);
                }else {
                    djs2 = (int) (millisecond / (60 * 60));
                }

                if (djd>0){
                    bottomStoreIntroductionDialog.getGroupTime().setText("剩余："+djd+"天"+djs2 + "小时" + djf + "分" + djs + "秒"); //倒计时
                }else {
                    bottomStoreIntroductionDialog.getGroupTime().setText("剩余："+djs2 + "小时" + djf + "分" + djs + "秒"); //倒计时
                }
            }

            @Override
            public void onFinish() {
                // At the end time the dialog label and the confirm button both switch to the ended
                // text, and the button stops accepting clicks.
                bottomStoreIntroductionDialog.getGroupTime().setText("时间已到");
                goodsSure.setClickable(false);
                goodsSure.setText("时间已到");
                goodsSure.setBackgroundResource(R.drawable.bt_main_un_bg);

            }
        };
        String spuType = data.getSpuType();
        if ("1".equals(spuType)) {
            bottomStoreIntroductionDialog.getLlOneShop().setVisibility(View.VISIBLE);
            bottomStoreIntroductionDialog.getLlShop().setVisibility(View.VISIBLE);
            bottomStoreIntroductionDialog.getLlMoreShop().setVisibility(View.GONE);
            bottomStoreIntroductionDialog.getLlGroupShop().setVisibility(View.GONE);
            bottomStoreIntroductionDialog.getTvGroup().setVisibility(View.GONE);
        } else if ("2".equals(spuType)) {
            // Strictly inside the window only: at exactly the start or end millisecond the button
            // shows 时间未开始.
            if (l < curTimeMills & curTimeMills < l1) {
                timer.start();
                // Starting the timer and re-enabling goodsSure together clear any disabled state
                // left behind by a previous product.
                goodsSure.setClickable(true);
                goodsSure.setText("确定");
                goodsSure.setBackgroundResource(R.drawable.bt_main_bg);
            }else {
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

    /**
     * Prepares the dialog's WebView and loads the product description as inline HTML; the
     * WebViewClient below decides how links are handled.
     */
    private void initWeb(ShopDetailsBean.SpuBean data, WebView webViewLayout) {
        WebSettings settings = webViewLayout.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //缓存，这里不使用
        settings.setJavaScriptEnabled(true);  //支持js
        settings.setSupportMultipleWindows(true);  //多窗口
        webViewLayout.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); //webview滚动条在webview内部显示。
        webViewLayout.setVisibility(View.VISIBLE);
        settings.setJavaScriptEnabled(true);//支持js
        settings.setAllowFileAccess(false);//不允许访问文件数据
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //缓存，这里不使用
        settings.setSaveFormData(false);//不保存表单数据
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        // Mixed-content settings exist from API 21. Compatibility mode lets a secure page load
        // some insecure resources, such as images.
        if(Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webViewLayout.setWebViewClient(new WebViewClient() {

            // Returning true keeps every navigation inside this WebView: http and https URLs are
            // loaded here, and any other scheme is dropped without opening anything.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("发现 商铺介绍 url = %s ",url);
                String scheme = Uri.parse(url).getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errCode, String description, String failingUrl) {
                super.onReceivedError(view, errCode, description, failingUrl);
                RxToast.warning("加载失败");
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses ViewUtil's loading indicator when the description page has finished
                // loading.
                ViewUtil.dismissLoading();
            }
        });

        // Concatenating with "" turns a null description into the text "null" rather than passing
        // null to Jsoup.
        String content = getNewContent(""+data.getSpuExplain());
        webViewLayout.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

    }

    // 让图片宽度适配屏幕
    private String getNewContent(String htmltext) {
        // Jsoup wraps the fragment in a full html/head/body document, so the returned string is a
        // complete page.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Each img gets width 100% and height auto, replacing any width from the source, so
            // large images are scaled to the WebView's width.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    private BottomStoreIntroductionDialog bottomStoreIntroductionDialog;
    /**
     * Built only once; initData calls it before any click can show the dialog.
     */
    private void initBottomStore() {
        if (bottomStoreIntroductionDialog == null) {
            bottomStoreIntroductionDialog = new BottomStoreIntroductionDialog(context);
        }
    }


    private BottomCommentDialog bottomCommentDialog;
    private CommentMainAdapter commentMainAdapter;
    /**
     * Initial data for the comment adapter; replaceData and addData on the adapter change what it
     * shows.
     */
    private List<MainCommentBean.DataSetBean.ListBean> commentList =new ArrayList<>();
    /**
     * Kept as a field so a successful post can clear the input.
     */
    private EditText commentText;

    /**
     * Page 1 replaces the comment list and also stops the feed's refresh spinner. Later pages
     * append, and an empty page ends load-more. A code other than "200" changes nothing.
     */
    public void getMainCommentResult(MainCommentBean bean, int whichPage) {
        String code = bean.getCode();
        Logger.d("发现 评论：code = %s",code);
        if ("200".equals(code)){
            List<MainCommentBean.DataSetBean.ListBean> list = bean.getDataSet().getList();
            if (whichPage == 1){
                swipeRefresh.setRefreshing(false);
                commentMainAdapter.replaceData(list);

            }else {
                // An empty later page means there are no more comments: adding it changes nothing,
                // and loadMoreEnd stops further load-more requests.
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

    /**
     * Builds the comment dialog once and connects liking, posting and paging to spuId and the
     * stored token; the load-more listener is set again on each call, outside the null check.
     */
    private void initBottomComment() {
        if (bottomCommentDialog == null){
            bottomCommentDialog = new BottomCommentDialog(context);
            RecyclerView commentRecyclerView = bottomCommentDialog.getCommentRecyclerView();
            commentText = bottomCommentDialog.getCommentText();
            TextView commentSubmit = bottomCommentDialog.getCommentSubmit();

            commentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            commentMainAdapter = new CommentMainAdapter(R.layout.item_dialog_comment_list,commentList);
            commentRecyclerView.setAdapter(commentMainAdapter);

            commentMainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The current like state is sent with the request so getMainGiveALikeResult
                    // knows which way to toggle the row.
                    String id = commentMainAdapter.getData().get(position).getId();
                    int isLike = commentMainAdapter.getData().get(position).getIsLike();
                    getP().getMainGiveALike(token,id,position,isLike);
                }
            });

            commentSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty input is rejected with a toast before any request; the keyboard is
                    // hidden only when a comment is actually submitted.
                    String comment = commentText.getText().toString();
                    if (RxDataTool.isNullString(comment)){
                        RxToast.warning("请输入你要发表的文字");
                        return;
                    }
                    KeyboardUtils.hideKeyboard(view);

                    getP().getMainPublishComment(token,spuId,comment);
                }
            });

        }
        commentMainAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before requesting, so the presenter is asked for the next page;
                // getMainPublishCommentResult resets it to 1.
                commentPage++;
                getP().getMainComment(token,spuId,commentPage);
            }
        });
    }

    /**
     * A successful post clears the input and reloads page 1, so the new comment shows up by
     * replacing the list, not by being appended.
     */
    public void getMainPublishCommentResult(AppSuccessBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)){
            RxToast.success(message);
            commentText.setText("");
            commentPage = 1;
            getP().getMainComment(token,spuId,commentPage);

        }else {
            RxToast.warning(message);
        }
    }

    /**
     * Updates the row locally from the isLike sent with the request instead of reloading: 0
     * becomes liked with likes+1, and 1 becomes unliked with likes−1. For example, isLike 0 with 7
     * likes becomes isLike 1 with 8. Any other value only redraws the row.
     */
    public void getMainGiveALikeResult(AppSuccessBean bean, int position, int isLike) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)){
            if (isLike == 0){
                commentMainAdapter.getData().get(position).setIsLike(1);
                commentMainAdapter.getData().get(position).setLikes(commentMainAdapter.getData().get(position).getLikes()+1);
                RxToast.success("点赞成功");
            }else if(isLike == 1){
                commentMainAdapter.getData().get(position).setIsLike(0);
                commentMainAdapter.getData().get(position).setLikes(commentMainAdapter.getData().get(position).getLikes()-1);
                RxToast.success("取消点赞");
            }
            commentMainAdapter.notifyItemChanged(position);
        }else {
            RxToast.success("点赞失败");
        }
    }

    /**
     * True when the last page release was a forward move; startMyPlayer then resumes the preloaded
     * player instead of calling startPlay. onPause sets it back to false.
     */
    private boolean next;
    /**
     * Play URL of the current item from PreloadManager; it keeps its previous value when the
     * current item has no video URL.
     */
    private String playUrl;
    private TXVodPlayer mCurrentVodPlayer;
    private TXVodPlayer mNextVodPlayer;
    /**
     * Last position passed to startMyPlayer, recorded before the early returns so the bus handler
     * can restart that item later.
     */
    private int mPosition;
    /**
     * Item that startMyPlayer last loaded; the share buttons read it, so it stays null until a
     * video has been started.
     */
    private FindVideoListBean.DataSetBean.ListBean listBean;
    /**
     * Pause icon of the current page, looked up on each startMyPlayer call; the tap handlers show
     * and hide it.
     */
    private ImageView videoPause;

    // 偶数位置用 mCurrentVodPlayer 播放，奇数位置用 mNextVodPlayer，另一个预加载下一条
    private void startMyPlayer(int position) {
        mPosition = position;
        // Stops on an empty feed, and when the RecyclerView is gone there are no views to bind.
        if (findVideoAdapter.getData().size() == 0){
            return;
        }
        if (videoRecycler == null){
            return;
        }

        String nextUrl = "";
        Log.d("RYQ_LOG 发现视频播放的下标= %s", position+"");
        // Only binds and plays while the fragment is visible to the user; otherwise the call just
        // records mPosition.
        if (getUserVisibleHint()) {
            // getViewByPosition returns null for items that are not currently laid out, which is
            // why these views are checked for null below.
            TXCloudVideoView txCloudVideoView = (TXCloudVideoView)findVideoAdapter.getViewByPosition(videoRecycler, position, R.id.video_view);
            ImageView iv_frame = (ImageView)findVideoAdapter.getViewByPosition(videoRecycler, position, R.id.iv_frame_first);
            videoPause = (ImageView)findVideoAdapter.getViewByPosition(videoRecycler, position, R.id.video_pause);
            // Both listeners are set again on every call so they capture this page's cover image:
            // the first I-frame hides it, and reaching the end makes the same player call resume.
            mCurrentVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
                    if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                        try {
                            // Waits 80 ms after the first I-frame event before hiding the cover
                            // image.
                            Thread.sleep(80);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (iv_frame != null) {
                            iv_frame.setVisibility(View.GONE);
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
                public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
                    if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                        try {
                            Thread.sleep(80);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (iv_frame != null) {
                            iv_frame.setVisibility(View.GONE);
                        }
                    } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                        mNextVodPlayer.resume();
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
                }
            });

            listBean = findVideoAdapter.getData().get(position);
            if (listBean.getVideoUrl() != null) {
                // The player receives the URL that PreloadManager returns for the source URL, not
                // the raw video URL.
                playUrl = PreloadManager.getInstance(context).getPlayUrl(listBean.getVideoUrl());
            }
            // nextUrl stays empty for the last item, so nothing is preloaded there.
            if (findVideoAdapter.getData().size() > position + 1) {
                FindVideoListBean.DataSetBean.ListBean listBean = findVideoAdapter.getData().get(position + 1);
                if (listBean.getVideoUrl() != null) {
                    nextUrl = PreloadManager.getInstance(context).getPlayUrl(listBean.getVideoUrl());
                }
            }

            // Example: at position 4, mNextVodPlayer preloads item 5 without auto-play while
            // mCurrentVodPlayer shows item 4. Scrolling forward to 5 then only resumes
            // mNextVodPlayer, which in turn preloads item 6 on mCurrentVodPlayer.
            if (position%2 == 0){
                if (!TextUtils.isEmpty(nextUrl)) {
                    mNextVodPlayer.setAutoPlay(false);
                    mNextVodPlayer.startPlay(nextUrl); //预加载下个视频
                }
                mCurrentVodPlayer.setPlayerView(txCloudVideoView);
                mCurrentVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                mCurrentVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                mCurrentVodPlayer.setAutoPlay(true);
                if (videoPause != null){
                    videoPause.setVisibility(View.GONE);
                    isCurrPause = false;
                }
                // Position 0 always starts fresh, since no player has preloaded it.
                if (position == 0) {
                    mCurrentVodPlayer.startPlay(playUrl); //自动播放当前视频
                }else {
                    // Moving forward, this player already loaded the item as the previous page's
                    // nextUrl, so resume is enough; moving back, it holds a different item and
                    // must load playUrl.
                    if (next) {
                        mCurrentVodPlayer.resume();
                    }else {
                        mCurrentVodPlayer.startPlay(playUrl); //自动播放当前视频
                    }
                }

                if (txCloudVideoView !=null){
                    // Tapping the video toggles pause on this player and shows or hides the pause
                    // icon; the listener is set again for each page.
                    txCloudVideoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.d("发现视频点击监听：isCurrPause = %s",isCurrPause);
                            if (isCurrPause){
                                mCurrentVodPlayer.resume();
                                isCurrPause = false;
                                if (videoPause != null){
                                    videoPause.setVisibility(View.GONE);
                                }
                            }else {
                                mCurrentVodPlayer.pause();
                                isCurrPause = true;
                                if (videoPause != null){
                                    videoPause.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    });
                }
            }else {
                if (!TextUtils.isEmpty(nextUrl)) {
                    mCurrentVodPlayer.setAutoPlay(false);
                    mCurrentVodPlayer.startPlay(nextUrl); //预加载下个视频
                }
                mNextVodPlayer.setPlayerView(txCloudVideoView);
                mNextVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                mNextVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                mNextVodPlayer.setAutoPlay(true);
                if (videoPause != null){
                    videoPause.setVisibility(View.GONE);
                    isNextPause = false;
                }
                // Odd positions are never 0, so only the scroll direction decides between resume
                // and a fresh start.
                if (next) {
                    mNextVodPlayer.resume();
                }else {
                    mNextVodPlayer.startPlay(playUrl); //自动播放当前视频
                }

                if (txCloudVideoView !=null){
                    txCloudVideoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isNextPause){
                                mNextVodPlayer.resume();
                                isNextPause = false;
                                if (videoPause != null){
                                    videoPause.setVisibility(View.GONE);
                                }
                            }else {
                                mNextVodPlayer.pause();
                                isNextPause = true;
                                if (videoPause != null){
                                    videoPause.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    });
                }
            }
            // Queues a background preload of the following item only while position+2 is still in
            // range. Example: with 10 items, position 7 preloads item 8, and position 8 preloads
            // nothing.
            int nextPosition = position +1;
            if (position+2 < findVideoAdapter.getData().size()) {
                if (findVideoAdapter.getData().get(nextPosition).getVideoUrl() != null) {
                    PreloadManager.getInstance(context).addPreloadTask(findVideoAdapter.getData().get(nextPosition).getVideoUrl(), nextPosition);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // mNextVodPlayer is created right after mCurrentVodPlayer in initData, so this one null
        // check covers both.
        if (mCurrentVodPlayer != null) {
            // Both players are stopped, as either may be playing. Nothing stays preloaded, so the
            // next startMyPlayer loads its item afresh instead of resuming.
            mCurrentVodPlayer.stopPlay(true);
            mNextVodPlayer.stopPlay(true);
            next = false;
        }
    }

    /**
     * Stops both players before the views they render into are destroyed.
     */
    @Override
    public void onDestroyView() {
        mCurrentVodPlayer.stopPlay(true);
        mNextVodPlayer.stopPlay(true);
        super.onDestroyView();
    }

    private BottomShareDialog bottomShareDialog;
    /**
     * Builds the share dialog once. Both buttons pass listBean's video URL, title, cover and spuId
     * to WeChatShareUtil, and the last argument tells them apart (0 for share_wx, 1 for share_wq);
     * each then closes the dialog.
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
                    weChatShareUtil.shareUrl(listBean.getVideoUrl(),listBean.getTitle(),YTUtils.stringToBitmap(listBean.getCoverUrl()),listBean.getSpuId(), 0);
                    bottomShareDialog.dismiss();
                }
            });

            share_wq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    weChatShareUtil.shareUrl(listBean.getVideoUrl(),listBean.getTitle(),YTUtils.stringToBitmap(listBean.getCoverUrl()),listBean.getSpuId(), 1);
                    bottomShareDialog.dismiss();
                }
            });

        }
    }

    /**
     * XFragment calls this to create the presenter that getP() returns.
     */
    @Override
    public PLivingF2 newP() {
        return new PLivingF2();
    }

    /**
     * Each bound view checks for a token first and sends the user to login if there is none; only
     * find_publish and go_find_details have their own action.
     */
    @OnClick({R.id.go_living, R.id.go_find_details, R.id.find_publish})
    public void onViewClicked(View view) {
        String token = SharedPref.getInstance().getString("token", "");
        if (RxDataTool.isNullString(token)) {
            Router.newIntent(context).to(LoginActivity.class).launch();
            return;
        }
        switch (view.getId()) {
            case R.id.find_publish:
                // Publishing needs camera and storage permission; RxPermissions emits true only
                // when both are granted, and only then does FindPublishTalkActivity open.
                requestPermission();
                break;
            case R.id.go_find_details:
                Router.newIntent(context).to(ShopDetailsActivity.class).launch();
                break;
        }
    }

    private void requestPermission() {
        getRxPermissions().request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
     * Chooses what the buy dialog's confirm button does: 0 adds to cart, 1 goes to checkout. The
     * two buttons in the product dialog set it.
     */
    private int whichCheck;
    /**
     * Row index of the last item-child click; getFindVideoResult uses it to pick which row's spec
     * list and cover to load.
     */
    private int positions;

    /**
     * Handles a feed page. If positions is a valid index into the returned page, that row's ids
     * request the buy dialog's spec list, its goodShareId becomes spuId and its cover goes into
     * goodsImg. Then only items matching headPortrait are kept, replacing the list for page 1 or
     * appending for later pages.
     */
    public void getFindVideoResult(FindVideoListBean bean, int whichPage) {
        String code = bean.getCode();
        if ("200".equals(code)){
            List<FindVideoListBean.DataSetBean.ListBean> list = bean.getDataSet().getList();
            if (list.size()!=0&&positions<list.size()&&list.get(0)!=null) {
                // A row without a spuId falls back to its goodShareId, except when whichPage is 2,
                // which reuses the current spuId field.
                if (list.get(positions).getSpuId() == null && list.size() != 0) {
                    if (whichPage != 2) {
                        goodShareId = bean.getDataSet().getList().get(positions).getGoodShareId();
                        getP().getShopType(goodShareId);
                    } else {
                        getP().getShopType(spuId);
                    }

                } else {
                    getP().getShopType(bean.getDataSet().getList().get(positions).getSpuId());
                }
                Logger.d("发现 spuId = %s", bean.getDataSet().getList().get(positions).getGoodShareId());
                // spuId is taken from goodShareId, not getSpuId; later comment, spec and price
                // requests all use this value.
                spuId = bean.getDataSet().getList().get(positions).getGoodShareId();
                Glide.with(context).load(bean.getDataSet().getList().get(positions).getCoverUrl()).into(goodsImg);
            }

            // logoList holds this page's matches only; the adapter keeps the pages already shown.
            logoList.clear();
            for (FindVideoListBean.DataSetBean.ListBean listBean : list) {
                Logger.d("头像 3 = %s",listBean.getHeadPortrait());
                // headPortrait must be non-null here because equals is called on it; items whose
                // head portrait is null never match.
                if (headPortrait.equals(listBean.getHeadPortrait())){
                    logoList.add(listBean);
                    Logger.d("头像 4 logoList = %s",logoList.size());
                }
            }
            if (logoList.size() == 0) {
                Logger.d("头像 4 logoList = %s","重新请求");
            }

            // Page 1 replaces the list and stops the refresh spinner; other pages append, and an
            // empty one ends load-more.
            if (whichPage == 1){
                swipeRefresh.setRefreshing(false);
                findVideoAdapter.replaceData(logoList);
            }else {
                findVideoAdapter.addData(logoList);
                // The end of paging is judged by the unfiltered page size, so a page whose items
                // all fail the filter still counts as non-empty and load-more continues.
                if (list.size() == 0){
                    findVideoAdapter.loadMoreEnd();
                }else {
                    findVideoAdapter.loadMoreComplete();
                }
            }

        }
    }

    /**
     * Product id for the comment, spec and price requests; it starts with a fixed value and is
     * overwritten whenever getFindVideoResult picks a row.
     */
    private String spuId = "8C31E689A8F14B82B3C0D8DA5A26156C";
    /**
     * Set from the detail response; the shop and customer-service buttons read it when clicked.
     */
    private String shopId = "";
    /**
     * Set by getFindVideoResult when the chosen row has no spuId, and then used for the spec
     * request.
     */
    private String goodShareId;
    private String resourcesSign;
    /**
     * On success marks the row as followed (isCollect 1) whatever its earlier state and redraws
     * the whole list; on failure only the server message is shown.
     */
    public void getFindVideoAttentionResult(AppSuccessBean bean, int position) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)){
            RxToast.success(message);
            findVideoAdapter.getData().get(position).setIsCollect(1);
            findVideoAdapter.notifyDataSetChanged();
        }else {
            RxToast.warning(message);
        }
    }

    private BottomJoinAndBuyDialog bottomJoinAndBuyDialog;
    private ImageView goodsImg;
    private TextView goodsMoney;
    private TextView goodsRepertory;
    private NumberPickerView goodsBuyNumber;
    private TextView goodsSure;
    private RecyclerView spuTypeRecycler;
    private int sign;
    private String skuId;

    /**
     * Builds the buy/add-to-cart dialog once and keeps its views in fields, because the price,
     * spec and countdown callbacks write to them directly.
     */
    private void initBottomGoBuy() {
        if (bottomJoinAndBuyDialog == null) {
            bottomJoinAndBuyDialog = new BottomJoinAndBuyDialog(context);
            goodsImg = bottomJoinAndBuyDialog.getGoodsImg();
            goodsMoney = bottomJoinAndBuyDialog.getGoodsMoney();
            goodsRepertory = bottomJoinAndBuyDialog.getGoodsRepertory();
            bottomJoinAndBuyDialog.getGoodsType();
            goodsBuyNumber = bottomJoinAndBuyDialog.getGoodsBuyNumber();
            goodsSure = bottomJoinAndBuyDialog.getGoodsSure();
            spuTypeRecycler = bottomJoinAndBuyDialog.getSpuTypeRecycler();

            // Quantity starts at 1; only an attempt to go below the minimum shows a warning.
            goodsBuyNumber.setMinDefaultNum(1);
            goodsBuyNumber.setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                @Override
                public void onAddShopClick(int num) {

                }

                @Override
                public void onSubShopClick(int num) {
                    if (num<=1){
                        RxToast.warning("数量已经最低了");
                    }
                }

                @Override
                public void onWarningForInventory(int inventory) {

                }

                @Override
                public void onWarningMaxInput(int maxInput) {

                }

                @Override
                public void onWarningMinInput(int minInput) {

                }
            });

            spuTypeRecycler.setLayoutManager(new LinearLayoutManager(context));
            spuTypeAdapter = new SpuTypeAdapter(R.layout.item_spu_type, spuAttributeMapBeans);
            spuTypeRecycler.setAdapter(spuTypeAdapter);

            // A spec tap collects the checked values of the tapped attribute and then requests the
            // matching SKU price. Only the last checked id is sent, as a one-element list.
            spuTypeAdapter.setSetOnClickTypeListener(new SpuTypeAdapter.setOnClickTypeListener() {
                @Override
                public void setOnTypeClick(int position, int isTypeCheck) {
                    List<ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean> attributeValueList =
                            spuTypeAdapter.getData().get(position).getAttributeValueList();
                    String attributeValueId = "";
                    for (int i = 0; i < attributeValueList.size(); i++) {
                        if (attributeValueList.get(i).isCheck()) {
                            valueList.add(attributeValueList.get(i).getAttributeValueId());
                            attributeValueId = attributeValueList.get(i).getAttributeValueId();
                        }
                    }
                    ShopTypeSubmitBean shopTypeSubmit = new ShopTypeSubmitBean();
                    ShopTypeSubmitBean.ListBean listBean = new ShopTypeSubmitBean.ListBean();
                    List<ShopTypeSubmitBean.ListBean> list = new ArrayList<>();
                    listBean.setId(attributeValueId);
                    list.add(listBean);
                    shopTypeSubmit.setList(list);

                    // The selection is serialized to JSON and Base64-encoded before being sent to
                    // the presenter with spuId.
                    String base64 = RxEncodeTool.base64Encode2String(Kits.JsonUtil.beanToJson(shopTypeSubmit).getBytes());
                    Logger.d("发现 购物车 开始请求");
                    getP().getSpuPrice(spuId, base64);

                }
            });

            goodsSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // skuId comes from the spec or price response; until one has arrived, the user
                    // is asked to choose a type.
                    if (RxDataTool.isNullString(skuId)){
                        RxToast.warning("请选择商品类型");
                        return;
                    }
                    int numText = goodsBuyNumber.getNumText();
                    // whichCheck selects add-to-cart (0) or checkout (1); the dialog closes after
                    // either.
                    if (whichCheck == 0){
                        getP().getJoinShopCar(skuId,numText+"");
                    }else if (whichCheck == 1){
                        // Checkout receives skuId, sign and the chosen quantity, all as strings.
                        Router.newIntent(context).putString("skuId",skuId).putString("sign",sign+"").
                                putString("number",numText+"").to(OrderJieSuanActivity.class).launch();
                    }
                    bottomJoinAndBuyDialog.dismiss();
                }
            });
        }
    }

    /**
     * Applies the SKU for the tapped spec: stores skuId, shows the price and stock, and disables
     * confirm when stock is 0. Otherwise it re-enables confirm, replacing any state initTuan set.
     */
    public void getShopPriceResult(ShopTypePriceBean bean) {
        String code = bean.getCode();
        Logger.d("发现 购物车 code = %s",code);
        if ("200".equals(code)){
            skuId = bean.getSkuId();
            Logger.d("发现 购物车 弹窗 = %s",bean.getSkuPrice() + bean.getCurrency()+"(约"+bean.getSkuCnyPrice()+"元)");
            goodsMoney.setText(bean.getSkuPrice() + bean.getCurrency()+"(约"+bean.getSkuCnyPrice()+"元)");
            goodsRepertory.setText("库存" + bean.getSkuStock() + "件");
            if (bean.getSkuStock() == 0) {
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
     * On success sets Constant.shoppingCart, a static flag that code outside this screen can read.
     */
    public void getJoinShopCarResult(AppSuccessBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            Constant.shoppingCart = true;
        } else {
            RxToast.warning(message);
        }
    }

    /**
     * Loads the spec list for the product, preselects the first value of every attribute, then
     * immediately requests the price for that selection.
     */
    public void getShopTypeResult(ShopTypeBean bean) {
        String code = bean.getCode();
        Logger.d("发现 商品的尺寸和颜色 code = %s",code);
        if ("200".equals(code)){
            skuId = bean.getSkuId();
            goodsMoney.setText(bean.getSpuPrice() + bean.getCurrency()+"(约"+bean.getSpuCnyPrice()+"元)");
            goodsRepertory.setText("库存" + bean.getSpuStock() + "件");
            if (bean.getSpuStock() == 0) {
                goodsSure.setClickable(false);
                goodsSure.setText("库存不足");
                goodsSure.setBackgroundResource(R.drawable.bt_main_un_bg);
            } else {
                goodsSure.setClickable(true);
                goodsSure.setText("确定");
                goodsSure.setBackgroundResource(R.drawable.bt_main_bg);
            }

            List<ShopTypeBean.SpuAttributeMapBean> spuAttributeList = bean.getSpuAttributeList();
            spuTypeAdapter.replaceData(spuAttributeList);
            String attributeValueId = "";
            for (int i = 0; i < spuTypeAdapter.getData().size(); i++) {
                // Each attribute must have at least one value, since get(0) is marked checked;
                // notifyDataSetChanged runs once per attribute.
                spuTypeAdapter.getData().get(i).getAttributeValueList().get(0).setCheck(true);
                attributeValueId = spuTypeAdapter.getData().get(i).getAttributeValueList().get(0).getAttributeValueId();
                spuTypeAdapter.notifyDataSetChanged();
            }
            ShopTypeSubmitBean shopTypeSubmit = new ShopTypeSubmitBean();
            ShopTypeSubmitBean.ListBean listBean = new ShopTypeSubmitBean.ListBean();
            List<ShopTypeSubmitBean.ListBean> list = new ArrayList<>();
            // Only the id from the last attribute in the loop is sent, the same one-element form
            // the tap handler in initBottomGoBuy uses.
            listBean.setId(attributeValueId);
            list.add(listBean);
            shopTypeSubmit.setList(list);

            String base64 = RxEncodeTool.base64Encode2String(Kits.JsonUtil.beanToJson(shopTypeSubmit).getBytes());
            getP().getSpuPrice(spuId, base64);
        }
    }
}
