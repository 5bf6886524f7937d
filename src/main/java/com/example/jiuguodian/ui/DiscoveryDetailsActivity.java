/*
 * Shows a shop-visit detail screen: a header with logo, image banner, hours, spending, two
 * addresses, phone, fan count and follow state, placed above a paged comment list with a box for
 * posting. initData starts the presenter requests, builds the list and header, and prepares the
 * map chooser. The presenter answers through getDiscoveryDetailsResult,
 * getDiscoveryVideoCommentResult, getDiscoveryAttentionResult and
 * getDiscoveryPublishCommentResult, which write into the header views and the adapter. Tapping the
 * address geocodes the native-address text on the device, then offers only the map apps that are
 * installed, each launched through its own URI. Follow state is mirrored into the static
 * Constant.isCollectq, and the back button returns the collect flag and list position to the
 * caller as result code 2.
 */
package com.example.jiuguodian.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.jzvd.JzvdStd;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.DiscoveryDetailsCommentAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.DiscoveryDetailsBean;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;
import com.example.jiuguodian.bean.probeShopResourcesBean;
import com.example.jiuguodian.persenter.PDiscoveryDetailsA;
import com.example.jiuguodian.utils.GpsLocation;
import com.example.jiuguodian.utils.KeyboardUtils;
import com.example.jiuguodian.utils.Logger;
import com.example.jiuguodian.utils.MapPop;
import com.example.jiuguodian.utils.MapPop2;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity registers itself as the Amap navigation listener, the geocode listener and the
 * banner click listener, so it receives those callbacks directly; of these, only onGeocodeSearched
 * and OnBannerClick contain code.
 */
public class DiscoveryDetailsActivity extends XActivity<PDiscoveryDetailsA> implements INaviInfoCallback, GeocodeSearch.OnGeocodeSearchListener, OnBannerListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    private View headerView;
    private ImageView discoveryLogo;
    private Banner discovery_banner;
    /**
     * Image URLs for the banner. The list is rebuilt from scratch on every successful details
     * result.
     */
    private ArrayList<String> list_path;
    private ArrayList<String> list_title;
    private TextView discoveryName;
    private TextView discoveryTime;
    private TextView discoveryExpense;
    private TextView discoveryVoucher;
    private TextView discoveryAddress;
    private TextView discoveryKa;
    private TextView discoveryPhone;
    private TextView discoveryFee;
    private TextView discoveryGuan;
    private TextView discoveryCount;
    /**
     * Shop id taken from the launching intent. Every presenter request made from this screen is
     * keyed by it.
     */
    private String probeShopId;
    private String chineseAddress;//中文地址
    /**
     * Empty initial backing list handed to the comment adapter. Later contents arrive through
     * replaceData and addData.
     */
    private List<DiscoveryVideoCommentBean.DataSetBean.ListBean> stringList = new ArrayList<>();
    private DiscoveryDetailsCommentAdapter discoveryDetailsCommentAdapter;
    private TextView discoveryMi;
    private String token;
    private GeocodeSearch geocoderSearch;
    private TextView tvBaiDu;
    private TextView tvCancel;
    private TextView tvTengXun;
    /**
     * Matches from the last device geocoding in mapPop. Only the first entry supplies latitude and
     * longitude.
     */
    private List<Address> fromLocationName;
    /**
     * Destination coordinates read by all map launchers. They stay 0 until mapPop finds a match,
     * and mapPop2 is only shown after that has happened.
     */
    private double latitude;
    private double longitude;
    /**
     * Passed as "nation" to BuyVoucherActivity. It is empty until a details result has filled it.
     */
    private String foreignDivisionId = "";//所属资源ID
    private TextView tv_gaoDe;
    private MapPop2 mapPop2;
    private JzvdStd discoveryImg;
    /**
     * List position received from the caller and returned unchanged when going back.
     */
    private int position;

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false); // false:关闭滑动返回
        tvTittle.setText("探店详情");
        probeShopId = getIntent().getStringExtra("probeShopId");
        // The int extra is stored as text, so 1 becomes "1"; a missing extra defaults to "0".
        isCollectq = String.valueOf(getIntent().getIntExtra("isCollect", 0));
        position = getIntent().getIntExtra("position",0);
        // When no token is stored, this is an empty string, and that empty value is still sent
        // with the requests.
        token = SharedPref.getInstance().getString("token", "");
        // The result handlers write into the header views, the adapter and geocoderSearch, so all
        // of these must be set up before the presenter delivers any result.
        getP().getDiscoveryDetails(token, probeShopId);
        getP().getDiscoveryComment(probeShopId, page);

        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));//创建布局管理
        discoveryDetailsCommentAdapter = new DiscoveryDetailsCommentAdapter(R.layout.item_dialog_comment_list, stringList);
        listRecyclerView.setAdapter(discoveryDetailsCommentAdapter);
        discoveryDetailsCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request. getDiscoveryVideoCommentResult ends loading
                // with loadMoreEnd once a page comes back empty.
                page++;
                getP().getDiscoveryComment(probeShopId, page);
            }
        });
        //headerview
        initHeaderView();
        // mapPop2 is built only once, so the option visibility it sets reflects the map apps
        // installed at that moment.
        if (mapPop2 == null) {
            initMapPop();
        }
        discoveryDetailsCommentAdapter.addHeaderView(headerView);//添加头部
        //地址跳转
        geocoderSearch = new GeocodeSearch(this);
        // getDiscoveryDetailsResult sends the Chinese address to this search, so it must exist
        // before that handler runs. Its answers arrive in onGeocodeSearched.
        geocoderSearch.setOnGeocodeSearchListener(this);


    }


    /**
     * Inflates the list header and wires its taps. The TextViews kept in fields are filled later
     * by getDiscoveryDetailsResult, and several click handlers read their current text, such as
     * the native address and the phone number.
     */
    private void initHeaderView() {
        headerView = View.inflate(context, R.layout.header_discovery_details, null);
        discoveryLogo = headerView.findViewById(R.id.discovery_logo);
        discovery_banner = headerView.findViewById(R.id.discovery_banner);


        discoveryName = headerView.findViewById(R.id.discovery_name);
        discoveryTime = headerView.findViewById(R.id.discovery_time);
        discoveryExpense = headerView.findViewById(R.id.discovery_expense);
        discoveryVoucher = headerView.findViewById(R.id.discovery_voucher);
        discoveryAddress = headerView.findViewById(R.id.discovery_address);
        discoveryKa = headerView.findViewById(R.id.discovery_ka);
        LinearLayout llAskKa = headerView.findViewById(R.id.ll_askKa);
        discoveryPhone = headerView.findViewById(R.id.discovery_phone);
        discoveryMi = headerView.findViewById(R.id.discovery_mi);
        LinearLayout llPhone = headerView.findViewById(R.id.ll_phone);
        discoveryCount = headerView.findViewById(R.id.discovery_count);

        discoveryFee = headerView.findViewById(R.id.discovery_fee);
        discoveryGuan = headerView.findViewById(R.id.discovery_guan);
        ImageView llAddress = headerView.findViewById(R.id.ll_address);
        //地址跳转
        discoveryAddress.setOnClickListener(v -> {
            Logger.d("地址跳转");
            mapPop();
        });
        // Both the address text and the map icon go through mapPop.
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("地址跳转");
                mapPop();
            }
        });
        //关注
        discoveryGuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current isCollect so the server can toggle it. isCollect is null until
                // a details result has arrived.
                getP().getDiscoveryAttention(token, probeShopId, isCollect);
            }
        });
        discoveryVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BuyVoucherActivity with the shop's resource id; this is an empty string
                // before the details load.
                Router.newIntent(context)
                        .putString("nation",foreignDivisionId)
                        .to(BuyVoucherActivity.class)
                        .launch();
            }
        });
        //问路卡
        llAskKa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ask-the-way screen receives whatever native-address text the header shows at
                // the moment of the tap.
                Router.newIntent(context)
                        .to(AskTheWayKaActivity.class)
                        .putString("kaAddress", discoveryKa.getText().toString())
                        .launch();
            }
        });
        //电话
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the call is not
                // placed from here.
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + discoveryPhone.getText().toString()));
                startActivity(intent2);
            }
        });
    }

    /**
     * Geocodes the native-address text with the platform Geocoder, but only when the GPS provider
     * is enabled, and keeps the first of up to five matches as the destination before showing
     * mapPop2. When there is no match, it returns without showing anything. An IOException from
     * the geocoder is printed and nothing is shown. With GPS off, it only reads and logs the
     * current location through GpsLocation.
     */
    private void mapPop() {
        try {
            String s = discoveryKa.getText().toString();
            Logger.d("地址跳转 纬度 ：%s", s);
            Geocoder gc = new Geocoder(this, Locale.getDefault());
            //使用gps定位 经纬度
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (enabled) {
                // If the text resolves to several places, only index 0 is used. An empty list ends
                // here without the chooser ever appearing.
                fromLocationName = gc.getFromLocationName(s, 5);
                if (fromLocationName == null || fromLocationName.isEmpty()) {
                    return;
                }
                latitude = fromLocationName.get(0).getLatitude();
                longitude = fromLocationName.get(0).getLongitude();
                Logger.d("地址跳转 纬度 = %s, 经度 = %s", latitude, longitude);
                mapPop2.show();
            }else {
                GpsLocation gpsLocation = new GpsLocation(this);
                Location location = gpsLocation.getLocation();
                if (location != null) {
                    Logger.d("纬度：Latitude = %s , 经度: Longitude = %s", location.getLatitude(), location.getLongitude());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * A second chooser path. It builds a MapPop with one installed-flag for each of the three map
     * packages, wires each option to its launcher, and shows the chooser at the bottom of the
     * window. Without stored matches, it asks the user to turn on GPS. With none of the packages
     * installed, it asks the user to install a map app.
     */
    private void maPpop2() {
        if (fromLocationName != null && fromLocationName.size() > 0) {
            if (checkMapAppsIsExist(this, "com.autonavi.minimap") || checkMapAppsIsExist(this, "com.baidu.BaiduMap") || checkMapAppsIsExist(this, "com.tencent.map")) {
                //地址跳转 完成
                MapPop mapPop = new MapPop(context,
                        checkMapAppsIsExist(this, "com.autonavi.minimap"),
                        checkMapAppsIsExist(this, "com.baidu.BaiduMap"),
                        checkMapAppsIsExist(this, "com.tencent.map")
                );
                Logger.d("RYQ_LOG 地图： %s",checkMapAppsIsExist(this, "com.autonavi.minimap"));
                Logger.d("RYQ_LOG 地图： %s",checkMapAppsIsExist(this, "com.baidu.BaiduMap"));
                Logger.d("RYQ_LOG 地图： %s",checkMapAppsIsExist(this, "com.tencent.map"));
                mapPop.setmListener(new MapPop.IPopClickListener() {
                    @Override
                    public void onGaoDe() {
                        openGaoDeMap(latitude, longitude, discoveryKa.getText().toString());
                        mapPop.dismiss();
                    }

                    @Override
                    public void onBaiDu() {
                        openBaiduMap(latitude, longitude, discoveryKa.getText().toString());
                        mapPop.dismiss();
                    }

                    @Override
                    public void onTengXun() {
                        openTencent(latitude, longitude, discoveryKa.getText().toString());
                        mapPop.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        mapPop.dismiss();
                    }
                });
                // Posting defers showBOTTOM until the decor view has been attached and laid out.
                getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        mapPop.showBOTTOM(getWindow().getDecorView());
                    }
                });
            } else {
                RxToast.info("请安装地图");
            }


        } else {
            Toast.makeText(context, "请打开GPS", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Each option is visible only when its package is installed. The checks run once here, so an
     * app installed later stays hidden for the lifetime of this popup.
     */
    private void initMapPop() {
        mapPop2 = new MapPop2(context);
        tv_gaoDe = mapPop2.getTv_gaoDe();
        tvBaiDu = mapPop2.getTvBaiDu();
        tvTengXun = mapPop2.getTvTengXun();
        tvCancel = mapPop2.getTvCancel();
        if (checkMapAppsIsExist(this, "com.autonavi.minimap")){
            tv_gaoDe.setVisibility(View.VISIBLE);
        }else {
            tv_gaoDe.setVisibility(View.GONE);
        }
        if (checkMapAppsIsExist(this, "com.baidu.BaiduMap")){
            tvBaiDu.setVisibility(View.VISIBLE);
        }else {
            tvBaiDu.setVisibility(View.GONE);
        }
        if (checkMapAppsIsExist(this, "com.tencent.map")){
            tvTengXun.setVisibility(View.VISIBLE);
        }else {
            tvTengXun.setVisibility(View.GONE);
        }
        // Each launcher checks its package again, then uses the coordinates stored by mapPop, with
        // the native-address text as the destination name.
        tv_gaoDe.setOnClickListener(v -> {
            openGaoDeMap(latitude, longitude, discoveryKa.getText().toString());
            mapPop2.dismiss();
        });

        tvBaiDu.setOnClickListener(v -> {
            openBaiduMap(latitude, longitude, discoveryKa.getText().toString());
            mapPop2.dismiss();
        });

        tvTengXun.setOnClickListener(v -> {
            openTencent(latitude, longitude, discoveryKa.getText().toString());
            mapPop2.dismiss();
        });

        tvCancel.setOnClickListener(v -> {
            mapPop2.dismiss();
        });
    }

    @Override
    public PDiscoveryDetailsA newP() {
        return new PDiscoveryDetailsA();
    }

    /**
     * No custom navigation views are supplied; each of these getters returns null.
     */
    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discovery_details;
    }

    @OnClick({R.id.iv_back, R.id.comment_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_submit:
                String s = commentText.getText().toString();
                // If RxDataTool treats the text as empty, a warning is shown and nothing is sent.
                if (RxDataTool.isNullString(s)) {
                    RxToast.warning("请输入你要发表的文字");
                    return;
                }
                KeyboardUtils.hideKeyboard(view);
                getP().getDisCoveryPublishComment(token, probeShopId, s);
                break;
            case R.id.iv_back:
                Intent data = new Intent();
                data.putExtra("isCollectq",isCollectq);
                data.putExtra("position",position);
                data.putExtra("details",true);
                // Returns result code 2 with isCollectq as read in initData, the list position and
                // details=true, then closes through Router.pop.
                DiscoveryDetailsActivity.this.setResult(2, data);
                Router.pop(context);
                break;
        }
    }

    private String isCollect;
    private String isCollectq;

    /**
     * Acts only on code "200"; any other code leaves the header untouched. On success it fills the
     * header from probeShop, computes the distance from the stored location, rebuilds the banner,
     * shows or hides the voucher tag according to isCoupon, and starts the asynchronous geocoding
     * of the Chinese address.
     */
    public void getDiscoveryDetailsResult(DiscoveryDetailsBean result) {

        if ("200".equals(result.getCode())) {
            /*
             * 加载是否被关注
             */
            isCollect = result.getIsCollect();
            // Mirrors the follow state into the shared static Constant.isCollectq: "1" gives 1,
            // and any other value gives 0.
            Constant.isCollectq = "1".equals(isCollect) ? 1 : 0;
            // Values other than "0" and "1" leave the button's text and background as they were
            // laid out.
            if (isCollect.equals("0")) {
                discoveryGuan.setText("+ 关注");
                discoveryGuan.setBackgroundResource(R.drawable.bt_order_status_fill);
            } else if (isCollect.equals("1")) {
                discoveryGuan.setText("已关注");
                discoveryGuan.setBackgroundResource(R.drawable.bt_order_status_fill);
            }


            DiscoveryDetailsBean.ProbeShopBean probeShop = result.getProbeShop();//探店详情
            chineseAddress = probeShop.getChineseAddress();//中文地址
            //Logo
            Glide.with(context)
                    .load(probeShop.getLogo())
                    .into(discoveryLogo);
            foreignDivisionId = probeShop.getForeignDivisionId();//所属资源ID
            //shopName
            discoveryName.setText(probeShop.getProbeName());
            //营业时间
            Logger.d("营业时间 = %s",probeShop.getBusinessHours());
            discoveryTime.setText(probeShop.getBusinessHours());
            //discoveryExpense
            discoveryExpense.setText(probeShop.getConsume());
            //Address
            discoveryAddress.setText(chineseAddress);
            //Ka
            discoveryKa.setText(probeShop.getNativeAddress());
            //phone
            discoveryPhone.setText(probeShop.getMobile());
            // Kept in a field so follow toggles can adjust the count locally without reloading.
            fans = probeShop.getFans();
            //fees
            discoveryFee.setText("粉丝数:" + probeShop.getFans());
            //mi 转换经纬度
            DecimalFormat df = new DecimalFormat("#.00");
            // Coordinates arrive as strings. A non-numeric value makes parseDouble throw
            // NumberFormatException, and the rest of this handler then does not run.
            double shopLng = Double.parseDouble(probeShop.getLongitude());
            double shopLat = Double.parseDouble(probeShop.getLatitude());
            Logger.d("探店详情距离  %s  ,  %s  , %s , %s", probeShop.getLongitude(), probeShop.getLatitude(), Constant.LOCATION_LONGITUDE, Constant.LOCATION_LATITUDE);
            // Longitude is passed first. A result of 111.32 formats as "111.32". Under 1 km, the
            // "#.00" pattern drops the integer part, so 0.5 is shown as ".50".
            String format = df.format(getDistance(shopLng, shopLat, Constant.LOCATION_LONGITUDE, Constant.LOCATION_LATITUDE));
            discoveryMi.setText(format + "km");
            Logger.d("探店详情：距离 =  %s , shopLng = %s", probeShop.getLongitude(), shopLng);
            Logger.d("探店详情：距离 =  %s , shopLat = %s", probeShop.getLongitude(), shopLat);
            Logger.d("探店详情：shopLng =  %s , shopLat = %s ,经度 = %s , 纬度 = %s ", shopLng, shopLat, Constant.LOCATION_LONGITUDE, Constant.LOCATION_LATITUDE);
            Logger.d("探店详情：总距离 =  %s ", format);
            //资源
            list_path = new ArrayList<>();
            list_title = new ArrayList<>();
            List<probeShopResourcesBean> probeShopResources = result.getProbeShopResources();
            if (probeShopResources != null) {
                Logger.d("探店详情 xprobeShopResources = %s", "空");

                for (probeShopResourcesBean x : probeShopResources) {
                    Logger.d("探店详情 x.getResourcesUrl() = %s", "空");
                    // Null URLs are skipped. The split on "png" only feeds the log; the full,
                    // unsplit URL is what goes into the banner.
                    if (x.getResourcesUrl() != null) {
                        String[] split = x.getResourcesUrl().split("png");
                        Logger.d("探店详情 x.getResourcesUrl() = %s", x.getResourcesUrl());
                        Logger.d("探店详情 截取图片 = %s", split[0] + "png");
                        list_path.add(x.getResourcesUrl());
                    }
                }
            }
            // The banner auto-plays with a 3000 ms delay between images, loads them through
            // MyLoader, and reports taps to OnBannerClick.
            discovery_banner.setBannerStyle(1);
            discovery_banner.setImageLoader(new MyLoader());
            discovery_banner.setImages(list_path);
            discovery_banner.setBannerAnimation(Transformer.Default);
            discovery_banner.setDelayTime(3000);
            discovery_banner.isAutoPlay(true);
            discovery_banner.setIndicatorGravity(6).setOnBannerListener(this).start();


            /*
             *  是否显示兑换卷的标签
             */
            String isCoupon = probeShop.getIsCoupon();
            // The voucher tag is shown for "1" and hidden for "0". Any other value keeps its
            // current visibility.
            if ("0".equals(isCoupon)) {
                discoveryVoucher.setVisibility(View.GONE);
            } else if ("1".equals(isCoupon)) {
                discoveryVoucher.setVisibility(View.VISIBLE);
            }
            //跳地图
            GeocodeQuery query = new GeocodeQuery(
                    //探店地址
                    chineseAddress,
                    ""
            );
            // The answer arrives later in onGeocodeSearched, which stores the first match in pTo.
            geocoderSearch.getFromLocationNameAsyn(query);
            // This block reads the first resource of probeShop only to log its URL.
            if (probeShop.getProbeShopResourcesList() != null && !probeShop.getProbeShopResourcesList().isEmpty()) {
                Logger.d("设置资源 probeShop.getProbeShopResourcesList().get(0).getResourcesUrl() = %s",
                        probeShop.getProbeShopResourcesList().get(0).getResourcesUrl()
                );

                Logger.d("设置资源 probeShop.getProbeShopResourcesList().get(0).getResourcesUrl() = %s",
                        probeShop.getProbeShopResourcesList().get(0).getResourcesUrl()
                );
            }

        }

    }

    //计算两个经纬度之间的距离（单位 km，保留两位小数）
    private static final double EARTH_RADIUS = 6378.137;

    /**
     * Converts degrees to radians, so 180 becomes π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180;
    }

    /**
     * Haversine great-circle distance in km on a sphere of radius EARTH_RADIUS, rounded to two
     * decimals. Worked example: two points one degree of latitude apart on the same meridian give
     * a central angle of 0.0174533 rad, which is 111.3195 km and is returned as 111.32.
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        //经度差对应的弧度
        double deltaLng = rad(lng1) - rad(lng2);
        //纬度差对应的弧度
        double deltaLat = rad(lat1) - rad(lat2);
        // h is the haversine of the central angle. 2·asin(√h) turns it into the angle itself, in
        // radians.
        double h = Math.pow(Math.sin(deltaLat / 2), 2) + Math.cos(rad(lat1)) * Math.cos(rad(lat2)) * Math.pow(Math.sin(deltaLng / 2), 2);
        double s = 2 * Math.asin(Math.sqrt(h));
        s = s * EARTH_RADIUS;
        // Rounds to hundredths through a long: 111.3195 × 100 = 11131.95, which rounds to 11132
        // and is divided back to 111.32.
        s = Math.round(s * 100);
        return ((double) s) / 100;
    }

    private int fans;

    /**
     * On code "200" it flips the follow UI, treating collectState as the state before the toggle.
     * "0" becomes followed with fans + 1, and "1" becomes unfollowed with fans − 1. isCollect and
     * Constant.isCollectq are updated to match. The count is adjusted locally rather than fetched
     * again. Any other code only shows the server message.
     */
    public void getDiscoveryAttentionResult(AppSuccessBean result, String collectState) {
        String code = result.getCode();
        String message = result.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            if (collectState.equals("0")) {
                discoveryGuan.setText("已关注");
                discoveryFee.setText("粉丝数:" + (fans + 1));
                fans = fans + 1;
                discoveryGuan.setBackgroundResource(R.drawable.bt_order_status_fill);
                isCollect = "1";
                Constant.isCollectq = 1;
            } else if (collectState.equals("1")) {
                discoveryGuan.setText("+ 关注");
                discoveryFee.setText("粉丝数:" + (fans - 1));
                fans = fans - 1;
                discoveryGuan.setBackgroundResource(R.drawable.bt_order_status_fill);
                isCollect = "0";
                Constant.isCollectq = 0;
            }
        } else {
            RxToast.warning(message);
        }
    }


    /**
     * Banner image loader. Paths are the String URLs from list_path, which is why the cast holds,
     * and each image is loaded with Glide.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(((String) path)).into(imageView);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops and releases any JzvdStd players whenever the screen leaves the foreground.
        JzvdStd.releaseAllVideos();
    }

    /**
     * The navigation callbacks from here down to onStopSpeaking are all empty, so navigation
     * events are ignored.
     */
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
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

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
    public void onInitNaviFailure() {

    }

    @Override
    public void onStopSpeaking() {

    }

    /**
     * The comment page last requested, starting at 1. Load-more increments it, and posting a
     * comment resets it to 1.
     */
    private int page = 1;

    /**
     * page is the page that was requested, which shadows the field. Page 1 replaces the adapter
     * data; later pages append and then either end load-more when empty or mark it complete. The
     * count label shows how many comments the adapter holds: two pages of 10 show "(20)", not a
     * server total.
     */
    public void getDiscoveryVideoCommentResult(DiscoveryVideoCommentBean result, int page) {
        if ("200".equals(result.getCode())) {
            List<DiscoveryVideoCommentBean.DataSetBean.ListBean> list = result.getDataSet().getList();
            if (page == 1) {
                discoveryDetailsCommentAdapter.replaceData(list);
            } else {
                if (list.size() == 0) {
                    // Appending an empty list changes nothing. loadMoreEnd signals that there is
                    // nothing more to load.
                    discoveryDetailsCommentAdapter.addData(list);
                    discoveryDetailsCommentAdapter.loadMoreEnd();
                } else {
                    discoveryDetailsCommentAdapter.addData(list);
                    discoveryDetailsCommentAdapter.loadMoreComplete();
                }
            }
            List<DiscoveryVideoCommentBean.DataSetBean.ListBean> data = discoveryDetailsCommentAdapter.getData();

            discoveryCount.setText("(" + data.size() + ")");
        }
    }

    @BindView(R.id.comment_text)
    EditText commentText;
    @BindView(R.id.comment_submit)
    TextView commentSubmit;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    /**
     * On success it clears the input and reloads from page 1, so the new comment appears through
     * the replace path of getDiscoveryVideoCommentResult.
     */
    public void getDiscoveryPublishCommentResult(AppSuccessBean result) {
        String code = result.getCode();
        String message = result.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            commentText.setText("");
            //刷新
            page = 1;
            getP().getDiscoveryComment(probeShopId, 1);
        } else {
            RxToast.warning(message);
        }
    }

    /**
     * This field initializer reads the stored location once, when the activity is constructed, so
     * later changes to Constant are not reflected here.
     */
    LatLng pFrom = new LatLng(Constant.LOCATION_LATITUDE, Constant.LOCATION_LONGITUDE);
    /**
     * Stays null until onGeocodeSearched receives a match.
     */
    LatLng pTo = null;

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // A null or empty result returns early and leaves pTo as it was.
        if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null
                || geocodeResult.getGeocodeAddressList().isEmpty()) {
            return;
        }
        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
        LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
        double la = latLonPoint.getLatitude();
        double ln = latLonPoint.getLongitude();
        pTo = new LatLng(la, ln);
        Log.e("la", la + "");
        Log.e("ln", ln + "");
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * Launches that package through its route URI, passing this app's name as the source, the
     * destination coordinates and the URI-encoded name. Coordinates are inserted through Java's
     * default double-to-string conversion.
     */
    private void openGaoDeMap(double la, double ln, String name) {
        if (checkMapAppsIsExist(this, "com.autonavi.minimap")) {
            Intent in = new Intent(Intent.ACTION_VIEW);
            in.setPackage("com.autonavi.minimap");
            in.addCategory(Intent.CATEGORY_DEFAULT);
            in.setData(Uri.parse("androidamap://route?sourceApplication=" + getString(R.string.app_name) + "&sname=我的位置&dlat=" + la + "&dlon=" + ln + "&dname=" + Uri.encode(name) + "&dev=0&m=0&t=2"));
            startActivity(in);
        } else {
            Toast.makeText(context, "高德地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /***
     * 启动腾讯地图方法
     * **/
    private void openTencent(double la, double ln, String name) {
        // Uses an implicit ACTION_VIEW intent with no package set, so the URI scheme alone selects
        // the handler. The name is encoded, and the coordinates are joined as "lat,lng".
        if (checkMapAppsIsExist(this, "com.tencent.map")) {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse("qqmap://map/routeplan?type=drive&from=我的位置&fromcoord=0,0&to=" + Uri.encode(name) + "&tocoord=" + la + "," + ln + "&policy=1&referer=myapp"));
            startActivity(i);
        } else {
            Toast.makeText(context, "腾讯地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /***
     * 启动百度地图方法
     * **/
    private void openBaiduMap(double la, double ln, String name) {

        // The destination is given both as the encoded name and as "latlng:lat,lng", built up in a
        // StringBuffer.
        if (checkMapAppsIsExist(this, "com.baidu.BaiduMap")) {
            StringBuffer stringBuffer = new StringBuffer()
                    .append("baidumap://map/direction?")
                    /* 起点与终点 */
                    .append("origin=我的位置").append("&destination=name:").append(Uri.encode(name)).append("|latlng:")
                    .append(la).append(",").append(ln)
                    /* 模式 */
                    .append("&mode=driving&sy=3&index=0&target=1");
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse(stringBuffer.toString()));
            startActivity(i);
        } else {
            Toast.makeText(context, "百度地图未安装", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * getPackageInfo throws when the package is not known on the device. Every exception is mapped
     * to false, so the method returns true only when package info was obtained.
     */
    public static boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {

            return true;
        }
    }

    /**
     * Banner taps are only logged; the tapped position is not used further.
     */
    @Override
    public void OnBannerClick(int position) {
        Logger.d("探店详情 轮播图 监听 = %s",position);

    }
}
