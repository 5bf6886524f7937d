/*
 * Shows a physical store's intro screen as a two-column product grid with a header view that holds
 * the store video, logo, name, fan count, hours, addresses, phone and follow button. initData
 * reads the intent extras and saved token and asks the presenter for store details. The presenter
 * then calls getStoreDetailsResult, which fills the header, starts the video, loads the first page
 * of products and starts an async AMap geocode of the address. When GPS is on, tapping the address
 * geocodes it on a worker thread and shows a popup of installed navigation apps, which read the
 * shared latitude/longitude fields. The follow button goes through the presenter, and
 * getMainAttactionResult flips isCollect and the fan count.
 */
package com.example.jiuguodian.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.jzvd.Jzvd;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.ShopListAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.StoreDetailsBean;
import com.example.jiuguodian.persenter.PShopIntroduceA;
import com.example.jiuguodian.utils.GpsLocation;
import com.example.jiuguodian.utils.Logger;
import com.example.jiuguodian.utils.MapPop2;
import com.example.jiuguodian.utils.video.MyJzVideoPlayer;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.vondear.rxtool.view.RxToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 店铺介绍->实体店
 */
public class ShopIntroduceActivity extends XActivity<PShopIntroduceA> implements INaviInfoCallback, GeocodeSearch.OnGeocodeSearchListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    /**
     * Values accepted by setCacheStrategy: FAST and AUTO both turn automatic cache adjustment on,
     * and SMOOTH turns it off.
     */
    private static final int CACHE_STRATEGY_FAST = 0;      //极速
    private static final int CACHE_STRATEGY_SMOOTH = 1;    //流畅
    private static final int CACHE_STRATEGY_AUTO = 2;      //自动
    private TXVodPlayer mCurrentVodPlayer;
    private TXVodPlayer mNextVodPlayer;
    private TXLivePlayer mLivePlayer;
    private TXLivePlayConfig mPlayConfig;

    private ImageView storeImg;
    private TextView storeName;
    private TextView storeFans;
    private TextView goMap;
    private TextView goWayKa;
    private MyJzVideoPlayer storeJz;

    private TextView storeYingYe;
    private TextView storePhone;
    private String shopId;
    private String path = "http://cctvalih5ca.v.myalicdn.com/live/cctv1_2/index.m3u8";
    private String path1 = "http:\\/\\/vod.example\\/video\\/f0.mp4";
    private String shop;
    private String token;
    private ShopListAdapter shopListAdapter;
    /**
     * Empty list handed to the adapter at construction; item clicks read the adapter's getData(),
     * not this field.
     */
    private List<StoreDetailsBean.SpuList> stringList = new ArrayList<>();
    private View headerFirst;

    private String page = "0";

    private String nextOffset = "0";
    private TextView storeZhu;
    /**
     * "0" means not followed and "1" means followed; it is set from the server reply and flipped
     * by getMainAttactionResult, and it is null until details arrive.
     */
    private String isCollect;
    private ProgressBar bottom_progress;
    private String videoSex;
    private List<StoreDetailsBean.SpuList> spuList;

    private GeocodeSearch geocoderSearch;
    /**
     * Written by the address-tap geocode and read by the map popup buttons when tapped; both stay
     * 0.0 until a geocode succeeds.
     */
    private double latitude, longitude;
    private String nativeAddress;

    private MapPop2 mapPop2;
    /**
     * Kept in step with the shown fan count so follow and unfollow can show ±1 without refetching
     * the store.
     */
    private   int fans;
    private TextView tv_gaoDe;
    private TextView tvBaiDu;
    private TextView tvTengXun;
    private TextView tvCancel;

    LatLng pFrom = new LatLng(Constant.LOCATION_LATITUDE, Constant.LOCATION_LONGITUDE);
    /**
     * Stays null until onGeocodeSearched receives a point from the AMap geocode.
     */
    LatLng pTo = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_introduce;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        initMapPop();
        tvTittle.setText("实体店面");
        shopId = getIntent().getStringExtra("shopId");
        shop = getIntent().getStringExtra("shop");
        videoSex = getIntent().getStringExtra("videoSex");
        // A null extra counts as 0, and a non-numeric one makes Integer.valueOf throw. Only "1"
        // sets Constant.VideoSex to true; "0" or null leave it as it was, never resetting it to
        // false.
        int i = videoSex != null ? Integer.valueOf(videoSex) : 0;
        if (1 == i) {
            Constant.VideoSex = true;
        }
        token = SharedPref.getInstance().getString("token", "");
        // getStoreDetailsResult dereferences shopListAdapter and the header views, so it must not
        // run before initData has built them below.
        getP().getStoreIntroductData(shopId, token, "0");
        listRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        shopListAdapter = new ShopListAdapter(R.layout.item_shop_list, stringList);
        listRecyclerView.setAdapter(shopListAdapter);

        shopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped product's shop and spu IDs and the incoming videoSex extra are
                // forwarded to ShopVideoActivity, with shop fixed to "1".
                String sId = shopListAdapter.getData().get(position).getShopId();
                String spuId = shopListAdapter.getData().get(position).getId();
                Logger.d("店铺介绍->实体店 ：shopId = %s,spuId = %s", sId, spuId);
                Router.newIntent(context)
                        .putString("storeName", shopListAdapter.getData().get(position).getStoreName())
                        .putString("shopId", sId)
                        .putString("spuId", spuId)
                        .putString("shop", "1")
                        .putString("name", "实体店面")
                        .putString("videoSex", getIntent().getStringExtra("videoSex"))
                        .to(ShopVideoActivity.class)
                        .launch();
            }
        });
        // The header must be inflated before it can be added, and its view fields are what
        // getStoreDetailsResult later fills.
        initHeaderFirst();
        shopListAdapter.addHeaderView(headerFirst);
    }

    /**
     * Finds the header's views and wires their listeners; the GeocodeSearch is registered with
     * this activity so results from getFromLocationNameAsyn arrive in onGeocodeSearched.
     */
    private void initHeaderFirst() {
        headerFirst = View.inflate(context, R.layout.header_shop_introduce, null);
        storeImg = headerFirst.findViewById(R.id.store_img);
        storeName = headerFirst.findViewById(R.id.store_name);
        storeFans = headerFirst.findViewById(R.id.store_fans);
        storeZhu = headerFirst.findViewById(R.id.store_zhu);
        goMap = headerFirst.findViewById(R.id.go_map);
        ImageView imgAddress = headerFirst.findViewById(R.id.img_address);
        goWayKa = headerFirst.findViewById(R.id.go_way_ka);
        storeJz = headerFirst.findViewById(R.id.store_jz);
        bottom_progress = headerFirst.findViewById(R.id.bottom_progress);
        storeYingYe = headerFirst.findViewById(R.id.store_yingye);
        storePhone = headerFirst.findViewById(R.id.store_phone);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        //播放进度同步到底部进度条
        storeJz.setOnProgress(new MyJzVideoPlayer.onProgressCallback() {
            @Override
            public void setOnProgress(int currentProgress, long duration, long position) {
                // Only currentProgress is used; duration and position are ignored.
                bottom_progress.setProgress(currentProgress);
            }
        });
        // Both the address text and its icon run the same geocode-and-pick flow.
        goMap.setOnClickListener(view -> imgAddress.performClick());
        imgAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // When the GPS provider is off, no geocode runs and GpsLocation is created with
                // this activity instead.
                boolean isGPSProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (isGPSProvider) {
                    // The text is captured on the main thread so the worker thread touches no
                    // views.
                    String address = goMap.getText().toString();
                    // getFromLocationName blocks, often on the network, so it runs on a worker
                    // thread and the picker is shown back on the main thread.
                    new Thread(() -> {
                        try {
                            Geocoder geo = new Geocoder(ShopIntroduceActivity.this, Locale.getDefault());
                            // It may throw IOException when the geocoding backend is unavailable.
                            // It asks for at most 5 matches and only the first is used.
                            List<Address> bad_lats = geo.getFromLocationName(address, 5);
                            // A null or empty match list shows nothing and gives no message.
                            if (bad_lats != null && !bad_lats.isEmpty()) {
                                runOnUiThread(() -> {
                                    latitude = bad_lats.get(0).getLatitude();
                                    longitude = bad_lats.get(0).getLongitude();
                                    // The picker buttons read latitude and longitude only when
                                    // tapped, so these fields must be set before show(). A screen
                                    // closed meanwhile shows no picker.
                                    if (!isFinishing()) {
                                        mapPop2.show();
                                    }
                                });
                            }
                        } catch (IOException e) {
                            // A geocoding failure is only logged; the picker is not shown.
                            e.printStackTrace();
                        }
                    }).start();
                } else {
                    new GpsLocation(ShopIntroduceActivity.this);
                }
            }
        });
        goWayKa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.newIntent(context)
                        .putString("kaAddress", goWayKa.getText().toString())
                        .to(AskTheWayKaActivity.class)
                        .launch();
            }
        });
        storePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Strips a "电话：" label if present, so "电话：123" dials "tel:123". ACTION_DIAL only
                // opens the dialer and places no call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + storePhone.getText().toString().replace("电话：", "")));
                startActivity(intent);
            }
        });
        storeZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current follow state; getMainAttactionResult decides which way to flip
                // from the string it receives.
                getP().getMainAttaction(shopId, token, isCollect);
            }
        });
    }

    /**
     * Built once because of the null guard. Button visibility reflects the apps installed at
     * creation time and is not rechecked on later shows. Each app button passes the shared
     * latitude/longitude and the goMap text as the destination name, then dismisses.
     */
    private void initMapPop() {
        if (mapPop2 == null) {
            mapPop2 = new MapPop2(context);
            tv_gaoDe = mapPop2.getTv_gaoDe();
            tvBaiDu = mapPop2.getTvBaiDu();
            tvTengXun = mapPop2.getTvTengXun();
            tvCancel = mapPop2.getTvCancel();
            //判断是否安装了高德、百度、腾讯地图app
            if (checkMapAppsIsExist(this, "com.autonavi.minimap")) {
                tv_gaoDe.setVisibility(View.VISIBLE);
            } else {
                tv_gaoDe.setVisibility(View.GONE);
            }
            if (checkMapAppsIsExist(this, "com.baidu.BaiduMap")) {
                tvBaiDu.setVisibility(View.VISIBLE);
            } else {
                tvBaiDu.setVisibility(View.GONE);
            }
            if (checkMapAppsIsExist(this, "com.tencent.map")) {
                tvTengXun.setVisibility(View.VISIBLE);
            } else {
                tvTengXun.setVisibility(View.GONE);
            }
            tv_gaoDe.setOnClickListener(view -> {
                openGaoDeMap(latitude, longitude, goMap.getText().toString());
                mapPop2.dismiss();
            });
            tvBaiDu.setOnClickListener(view -> {
                openBaiduMap(latitude, longitude, goMap.getText().toString());
                mapPop2.dismiss();
            });
            tvTengXun.setOnClickListener(view -> {
                openTencent(latitude, longitude, goMap.getText().toString());
                mapPop2.dismiss();
            });
            tvCancel.setOnClickListener(view -> {
                mapPop2.dismiss();
            });
        }
    }

    /**
     * Install is checked again at tap time. setPackage pins the route intent to that app, and the
     * destination name is URI-encoded because it may contain spaces or CJK text.
     */
    private void openGaoDeMap(double dlat, double dlon, String shopName) {
        if (checkMapAppsIsExist(this, "com.autonavi.minimap")) {
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://route?sourceApplication=" + getString(R.string.app_name) + "&sname=我的位置&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + android.net.Uri.encode(shopName) + "&dev=0&m=0&t=2"));
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory("android.intent.category.DEFAULT");
            startActivity(intent);
        } else {
            Toast.makeText(context, "高德地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * No package is set, so any app that handles the qqmap scheme can receive it; coordinates go
     * in as "lat,lon".
     */
    private void openTencent(double dlat, double dlon, String shopName) {
        if (checkMapAppsIsExist(this, "com.tencent.map")) {
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("qqmap://map/routeplan?type=drive" + "&from=" + "我的位置" + "&fromcoord=0,0" + "&to=" + android.net.Uri.encode(shopName) + "&tocoord=" + dlat + "," + dlon + "&policy=1" + "&referer=myapp"
            ));
            startActivity(intent);
        } else {
            Toast.makeText(context, "腾讯地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The destination is a name and coordinates joined by "|latlng:", with the name URI-encoded.
     */
    private void openBaiduMap(double dlat, double dlon, String shopName) {
        if (checkMapAppsIsExist(this, "com.baidu.BaiduMap")) {
            Intent   intent  = new Intent(Intent.ACTION_VIEW,android.net.Uri.parse("baidumap://map/direction?origin="+"我的位置"
                    +"&destination=name:"+android.net.Uri.encode(shopName)+"|latlng:"+ dlat+"," +dlon+"&mode=driving&sy=3&index=0&target=1"));

            startActivity(intent);
        }else {
            Toast.makeText(context, "百度地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 检查地图应用是否安装
     * @param context
     * @param packagename
     * @return
     */

    public static boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename,0);
        } catch(Exception e) {
            e.printStackTrace();
        }
        if(packageInfo == null)
        {
            return false;
        }else{
            return true;

        }
    }

    @Override
    public PShopIntroduceA newP() {
        return new PShopIntroduceA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Returns result code 3 with the videoSex extra so the caller can restore its state, then
        // closes through Router.
        if (view.getId() == R.id.iv_back) {
            Intent intent = new Intent();
            intent.putExtra("videoSex", videoSex);
            setResult(3, intent);
            Router.pop(context);
        }
    }

    /**
     * 实体店面播放器
     *
     * @param storeDetailsBean
     */
    public void getStoreDetailsResult(StoreDetailsBean storeDetailsBean) throws IOException {
        String code = storeDetailsBean.getCode();
        Logger.d("实体店面 code = %s", code);
        if ("200".equals(code)) {
            Logger.d("实体店面播放器：");
            StoreDetailsBean.ShopBean shop = storeDetailsBean.getShop();
            ImageView.ScaleType st = ImageView.ScaleType.FIT_XY;
            storeJz.posterImageView.setScaleType(st);//控制播放视频之前的封面图片显示的大小
            Logger.d("实体店面 设置视频资源 = %s", shop.getMediaUrl());
            // The source is set before the poster is loaded and playback starts, because
            // startVideo plays whatever setUp last received.
            storeJz.setUp(shop.getMediaUrl(), "", 0);
            Glide.with(context).load(shop.getCoverUrl()).into(storeJz.posterImageView);
            storeJz.startVideo();
            // nativeAddress feeds two separate lookups: the AMap query below fills pTo, and the
            // platform Geocoder uses the same text from goMap when the address is tapped.
            nativeAddress = shop.getNativeAddress();
            Glide.with(context)
                    .load(shop.getLogo())
                    .apply(new RequestOptions().circleCrop())
                    .into(storeImg);
            storeName.setText(shop.getStoreName());
            fans = shop.getFans();
            storeFans.setText("粉丝数：" + fans);
            Logger.d("营业时间3", shop.getOpenTime() + "-" + shop.getCloseTime() + "：" + shop.getBusinessHours());
            storeYingYe.setText(shop.getBusinessHours());
            goMap.setText(nativeAddress);
            goWayKa.setText(shop.getChineseAddress());
            storePhone.setText(shop.getMobile());
            GeocodeQuery geocodeQuery = new GeocodeQuery(nativeAddress, "");
            geocoderSearch.getFromLocationNameAsyn(geocodeQuery);//高德地理编码查询
            spuList = storeDetailsBean.getSpuList();
            // Replaces the grid contents with the first page rather than appending.
            shopListAdapter.replaceData(spuList);
            isCollect = storeDetailsBean.getIsCollect();
            if (isCollect.equals("0")){
                storeZhu.setText("+ 关注");
                storeZhu.setBackgroundResource(R.drawable.bt_order_status_fill);
            }else if (isCollect.equals("1")){
                storeZhu.setText("已关注");
                storeZhu.setBackgroundResource(R.drawable.bt_order_status_fill);
            }
        }
    }

    /**
     * 实体店面播放器加载更多
     *
     * @param storeDetailsBean
     */
    public void getStoreDetailsResult(StoreDetailsBean storeDetailsBean, String id) throws IOException {
        String code = storeDetailsBean.getCode();
        Logger.d("实体店面 code = %s", code);
        if ("200".equals(code)) {
            List<StoreDetailsBean.SpuList> spuList = storeDetailsBean.getSpuList();
            if (spuList != null && spuList.size() != 0) {
                shopListAdapter.addData(spuList);
                shopListAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * 销毁页面时释放Jzvd视频
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases every Jzvd player, not just this screen's.
        Jzvd.releaseAllVideos();
    }

    /**
     * 页面暂停时释放Jzvd视频
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The video is started only in getStoreDetailsResult, so after a pause it stays released
        // until new details are delivered.
        Jzvd.releaseAllVideos();
    }

    /**
     * 回退
     */
    @Override
    public void onBackPressed() {
        // When Jzvd handles the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * s is the follow state sent before the toggle. With fans = 10 and s = "0", the count shows
     * 11, fans becomes 11 and isCollect becomes "1"; s = "1" does the reverse. A non-200 code only
     * shows a warning and changes no state.
     */
    public void getMainAttactionResult(AppSuccessBean appSuccessBean, String s) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            if (s.equals("0")){
                storeZhu.setText("已关注");
                storeFans.setText("粉丝数：" + (fans + 1));
                fans++;
                storeZhu.setBackgroundResource(R.drawable.bt_order_status_fill);
                isCollect="1";
            }else if (s.equals("1")){
                storeZhu.setText("+ 关注");
                storeFans.setText("粉丝数：" + (fans -1));
                fans--;
                storeZhu.setBackgroundResource(R.drawable.bt_order_status_fill);
                isCollect="0";
            }
        }else {
            RxToast.warning(message);
        }
    }

    /**
     * 地址转经纬度
     *
     * @param result
     * @param i
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int i) {
        // The result code i is not checked; only a non-empty address list is required, and its
        // first entry is used.
        if (result == null || result.getGeocodeAddressList() == null || result.getGeocodeAddressList().isEmpty()) {
            return;
        }
        LatLonPoint addressPoint = result.getGeocodeAddressList().get(0).getLatLonPoint();
        double startLat = addressPoint.getLatitude();
        double startLng = addressPoint.getLongitude();
        pTo = new LatLng(startLat, startLng);
        Log.e("la", startLat + "");
        Log.e("ln", startLng + "");
    }

    /**
     * Reverse geocoding is not requested here, so this stays empty.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * Navigation callbacks from INaviInfoCallback need no handling on this screen.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviBottomView() {
        // Returning null supplies no custom view.
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    /**
     * 缓存策略
     *
     * @param strategy {@link #CACHE_STRATEGY_FAST}<br>
     *                 {@link #CACHE_STRATEGY_SMOOTH}<br>
     *                 {@link #CACHE_STRATEGY_AUTO}<br>
     */
    public void setCacheStrategy(int strategy) {
        // Each branch writes the flag into mPlayConfig and reapplies it to mLivePlayer, so both
        // must be non-null before a call; an unknown strategy changes nothing.
        switch (strategy) {
            //极速
            case CACHE_STRATEGY_FAST:
                //自动调整缓存
                mPlayConfig.setAutoAdjustCacheTime(true);
                mLivePlayer.setConfig(mPlayConfig);
                break;
            //流畅
            case CACHE_STRATEGY_SMOOTH:
                //不自动调整缓存
                mPlayConfig.setAutoAdjustCacheTime(false);
                mLivePlayer.setConfig(mPlayConfig);
                break;
            case CACHE_STRATEGY_AUTO:
                //自动调整缓存
                mPlayConfig.setAutoAdjustCacheTime(true);
                mLivePlayer.setConfig(mPlayConfig);
                break;
        }
    }
}
