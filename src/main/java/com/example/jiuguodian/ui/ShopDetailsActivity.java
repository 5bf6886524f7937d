/*
 * Shows one store product's detail page and lets the user pick a spec and quantity, then add it to
 * the cart or go to checkout, either alone or as a group buy. initData fires a details request and
 * a spec request through the presenter, and the public *Result methods are the entry points for
 * the matching responses. The spec response checks the first value of every group and asks for
 * that combination's price, so skuId is filled before the user taps confirm. whichCheck and sign
 * are set by the bottom buttons before the shared dialog opens, and its confirm handler reads
 * them. groupClosed is shared between the countdown and the stock results.
 */
package com.example.jiuguodian.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.util.ViewUtil;
import cn.droidlover.xdroidmvp.widget.NumberPickerView;
import cn.jzvd.Jzvd;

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
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.GoodsDetailBannerAdapager;
import com.example.jiuguodian.adapter.SpuTypeAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.bean.ImMessageShopBean;
import com.example.jiuguodian.bean.ShopDetailsBean;
import com.example.jiuguodian.bean.ShopTypeBean;
import com.example.jiuguodian.bean.ShopTypePriceBean;
import com.example.jiuguodian.bean.ShopTypeSubmitBean;
import com.example.jiuguodian.persenter.PShopDetailsA;
import com.example.jiuguodian.utils.GpsLocation;
import com.example.jiuguodian.utils.Logger;
import com.example.jiuguodian.utils.MapPop2;
import com.example.jiuguodian.utils.dialog.BottomJoinAndBuyDialog;
import com.example.jiuguodian.utils.view.LoopViewPager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxEncodeTool;
import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.view.RxToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * The navigation callback methods near the end all have empty bodies, and the getCustom* ones
 * return null. The geocode listener is the only callback that stores anything. Every field marked
 * with BindView is a layout view that ButterKnife binds.
 */
public class ShopDetailsActivity extends XActivity<PShopDetailsA> implements INaviInfoCallback, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.web_view_layout)
    WebView webViewLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.view_null)
    View viewNull;
    @BindView(R.id.banner_video_text)
    ImageView bannerVideoText;
    @BindView(R.id.banner_picture_text)
    ImageView bannerPictureText;
    @BindView(R.id.banner_text)
    TextView bannerText;
    @BindView(R.id.banner)
    LoopViewPager banner;
    @BindView(R.id.details_name)
    TextView detailsName;
    @BindView(R.id.details_price)
    TextView detailsPrice;
    @BindView(R.id.details_money_type)
    TextView detailsMoneyType;
    @BindView(R.id.details_shui_price)
    TextView detailsShuiPrice;
    @BindView(R.id.details_weight)
    TextView detailsWeight;
    @BindView(R.id.details_no)
    TextView detailsNo;
    @BindView(R.id.details_birth_place)
    TextView detailsBirthPlace;
    @BindView(R.id.details_store_place)
    TextView detailsStorePlace;
    @BindView(R.id.details_fa_place)
    TextView detailsFaPlace;
    @BindView(R.id.details_store_name)
    TextView detailsStoreName;
    @BindView(R.id.details_ying_time)
    TextView detailsYingTime;
    @BindView(R.id.ll_address)
    ImageView llAddress;
    @BindView(R.id.details_ka)
    TextView detailsKa;
    @BindView(R.id.view_v)
    View viewV;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_join_shopping)
    TextView tvJoinShopping;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.group_img)
    ImageView groupImg;
    @BindView(R.id.shop_price)
    TextView shopPrice;
    @BindView(R.id.tv_group_buy)
    TextView tvGroupBuy;
    @BindView(R.id.tv_one_buy)
    TextView tvOneBuy;
    @BindView(R.id.ll_group_shop)
    LinearLayout llGroupShop;
    @BindView(R.id.group_shopPrice)
    TextView groupShopPrice;
    @BindView(R.id.group_allNumber)
    TextView groupAllNumber;
    @BindView(R.id.group_number)
    TextView groupNumber;
    @BindView(R.id.group_time)
    TextView groupTime;
    @BindView(R.id.ll_moreShop)
    LinearLayout llMoreShop;
    @BindView(R.id.ll_oneShop)
    LinearLayout llOneShop;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_xaingqing)
    RelativeLayout tvXaingqing;
    @BindView(R.id.ll_shop_kefu)
    LinearLayout llShopKefu;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_ka)
    LinearLayout llKa;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    /**
     * Holds the banner URLs without the .m3u8 entries. The banner adapter and the full-screen
     * image page both use this same list, and showBeanner appends to it.
     */
    private List<String> homePageList = new ArrayList<>();
    private GoodsDetailBannerAdapager goodsDetailBannerAdapager;
    private List<ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean> valueListBeans = new ArrayList<>();
    private List<ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean> attributeValueListBeans = new ArrayList<>();
    /**
     * This is the list SpuTypeAdapter is built on. getShopTypeResult later replaces the adapter's
     * data with the server's attribute groups.
     */
    private List<ShopTypeBean.SpuAttributeMapBean> spuAttributeMapBeans = new ArrayList<>();
    private BottomJoinAndBuyDialog bottomJoinAndBuyDialog;
    private ImageView goodsImg;
    private TextView goodsMoney, goodsRepertory;
    private TextView tv_gaoDe, tvBaiDu, tvTengXun, tvCancel;
    private TextView goodsSure;
    private SpuTypeAdapter spuTypeAdapter;
    private String videoSex;
    private String spuId;
    /**
     * Starts as "" so the chat request and the store page get an empty id, not null, if tapped
     * before the details response arrives.
     */
    private String shopId = "";
    /**
     * Sent to checkout as a string ("1" or "2"). Add-to-cart leaves it unchanged.
     */
    private int sign; // 购买方式：1 单独购买，2 拼团
    /**
     * Set by the spec and price responses. The dialog's confirm button refuses to continue while
     * this is null or empty.
     */
    private String skuId; // 商品type的id
    private String chineseAddress;
    private List<String> valueList = new ArrayList<>();
    /**
     * 0 means the dialog's confirm adds to the cart. 1 means it opens checkout. Set by each bottom
     * button just before the dialog is shown.
     */
    private int whichCheck;
    private CountDownTimer timer;
    /**
     * Set to true once the group window has ended or is not open. It stops later stock results
     * from turning the confirm button back on.
     */
    private boolean groupClosed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("商品介绍");
        // Turns off the swipe-back gesture for this page.
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        // Reset on entry. getJoinShopCarResult sets it to true after a successful add, so other
        // screens can see whether the cart changed.
        Constant.shoppingCart = false;
        bannerVideoText.setActivated(true);
        // The dialog and the map popup are built before any request goes out, because the result
        // methods write into goodsImg, goodsMoney, goodsRepertory and goodsSure.
        initBottomGoBuy();
        initMapPop();
        videoSex = getIntent().getStringExtra("videoSex");
        spuId = getIntent().getStringExtra("spuId");
        Logger.d("实体店 发现：商品介绍 spuId = %s", spuId);
        // A missing extra counts as 0. Only the value 1 sets the global flag, and a non-numeric
        // string makes Integer.valueOf throw. The raw extra is also returned to the caller when
        // the back icon is tapped.
        if (1 == (videoSex != null ? Integer.valueOf(videoSex) : 0)) {
            Constant.VideoSex = true;
        }
        getP().getShopDetails(spuId);
        getP().getShopType(spuId);
        // Tapping the address text runs the same map flow as the address icon.
        detailsStorePlace.setOnClickListener(v -> {
            findViewById(R.id.ll_address).performClick();
        });
        //初始化GeocodeSearch对象，并设置监听
        geocoderSearch = new GeocodeSearch(this);
        //设置监听
        geocoderSearch.setOnGeocodeSearchListener(this);

    }

    /**
     * Builds the bottom dialog only once and keeps its inner views in fields, so the result
     * methods can update price, stock and the confirm button later.
     */
    private void initBottomGoBuy() {
        if (bottomJoinAndBuyDialog == null) {
            bottomJoinAndBuyDialog = new BottomJoinAndBuyDialog(context);
            goodsImg = bottomJoinAndBuyDialog.getGoodsImg();
            goodsMoney = bottomJoinAndBuyDialog.getGoodsMoney();
            goodsRepertory = bottomJoinAndBuyDialog.getGoodsRepertory();
            bottomJoinAndBuyDialog.getGoodsType();
            NumberPickerView goodsBuyNumber = bottomJoinAndBuyDialog.getGoodsBuyNumber();
            goodsSure = bottomJoinAndBuyDialog.getGoodsSure();
            RecyclerView spuTypeRecycler = bottomJoinAndBuyDialog.getSpuTypeRecycler();
            // The quantity never goes below 1. The minus callback only shows a warning when the
            // count is already at that floor.
            goodsBuyNumber.setMinDefaultNum(1);
            goodsBuyNumber.setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                @Override
                public void onWarningMinInput(int minDefaultNum) {

                }

                @Override
                public void onWarningForInventory(int currentNmu) {

                }

                @Override
                public void onWarningMaxInput(int maxDefaultNum) {

                }

                @Override
                public void onAddShopClick(int shopNumber) {

                }

                @Override
                public void onSubShopClick(int shopNumber) {
                    if (shopNumber <= 1) {
                        RxToast.warning("数量已经最低了");
                    }
                }
            });

            spuTypeRecycler.setLayoutManager(new LinearLayoutManager(context));
            spuTypeAdapter = new SpuTypeAdapter(R.layout.item_spu_type, spuAttributeMapBeans);
            spuTypeRecycler.setAdapter(spuTypeAdapter);
            // On every spec tap, the adapter's current check marks are collected across all groups
            // and sent as one request. The price response then gives the skuId for that full
            // combination.
            spuTypeAdapter.setSetOnClickTypeListener(new SpuTypeAdapter.setOnClickTypeListener() {
                @Override
                public void setOnTypeClick(int itemPosition, int position1) {

                    ArrayList<ShopTypeSubmitBean.ListBean> listBeans = new ArrayList<>();
                    // The checked value of every spec is sent, not only the tapped one's: the sku
                    // is the one that has them all.
                    for (ShopTypeBean.SpuAttributeMapBean spuAttribute : spuTypeAdapter.getData()) {
                        List<ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean> attributeValueList = spuAttribute.getAttributeValueList();
                        for (int i = 0; i < attributeValueList.size(); i++) {
                            if (attributeValueList.get(i).isCheck()) {
                                valueList.add(attributeValueList.get(i).getAttributeValueId());
                                ShopTypeSubmitBean.ListBean listBean = new ShopTypeSubmitBean.ListBean();
                                listBean.setId(attributeValueList.get(i).getAttributeValueId());
                                listBeans.add(listBean);
                            }
                        }
                    }
                    // The request body is the JSON of one id entry per checked value, turned into
                    // UTF-8 bytes (Android's default charset) and then Base64, and passed to the
                    // presenter as a string.
                    ShopTypeSubmitBean shopTypeSubmitBean = new ShopTypeSubmitBean();
                    shopTypeSubmitBean.setList(listBeans);

                    String json = Kits.JsonUtil.beanToJson(shopTypeSubmitBean);
                    byte[] bytes = json.getBytes();
                    String s = RxEncodeTool.base64Encode2String(bytes);
                    getP().getSpuPrice(spuId, s);
                    Logger.d("发现 请求获得Spu价格 spuId 532 = %s,valueId= %s", spuId, s);
                }
            });
            // This listener is set during initialization, before any result arrives.
            // setOnClickListener makes a view clickable, so if it were set later it would undo
            // setClickable(false) from the result methods. After a valid sku, the dialog closes
            // whichever action runs.
            goodsSure.setOnClickListener(v -> {
                if (RxDataTool.isNullString(skuId)) {
                    RxToast.warning("请选择商品类型");
                    return;
                }
                int numText = goodsBuyNumber.getNumText();
                // Quantity goes as a string in both paths. Add-to-cart sends only sku and count,
                // while checkout also gets the buy mode from sign.
                if (whichCheck == 0) {
                    getP().getJoinShopCar(skuId, numText + "");
                }
                else if (whichCheck == 1) {
                    Router.newIntent(context)
                            .putString("skuId", skuId)
                            .putString("sign", sign + "")
                            .putString("number", numText + "")
                            .to(OrderJieSuanActivity.class)
                            .launch();
                }
                bottomJoinAndBuyDialog.dismiss();
            });
        }
    }

    @Override
    public PShopDetailsA newP() {
        return new PShopDetailsA();
    }


    /**
     * Click handler for the back icon, the banner tabs, the buy and cart buttons, chat, comments,
     * the store page, the address and the ka address.
     */
    @OnClick({R.id.iv_back, R.id.banner_video_text, R.id.banner_picture_text, R.id.tv_join_shopping, R.id.tv_buy, R.id.tv_one_buy, R.id.tv_group_buy, R.id.ll_shop_kefu, R.id.ll_comment, R.id.ll_store_bt, R.id.ll_address,R.id.ll_ka})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Result code 3 carries the original videoSex extra back to the caller. The
                // hardware back key goes through onBackPressed and does not set this result.
                Intent intent = new Intent();
                intent.putExtra("videoSex", videoSex);
                setResult(3, intent);
                Router.pop(context);
                break;
            case R.id.banner_video_text:
                bannerVideoText.setActivated(true);
                bannerPictureText.setActivated(false);
                banner.setCurrentItem(0);
                break;
            case R.id.banner_picture_text:
                bannerVideoText.setActivated(false);
                bannerPictureText.setActivated(true);
                banner.setCurrentItem(1);
                break;
            case R.id.tv_join_shopping:
                // Add-to-cart sets only whichCheck, so sign keeps whatever an earlier buy tap left
                // there.
                whichCheck = 0;
                bottomJoinAndBuyDialog.show();
                break;
            case R.id.tv_buy:
                Logger.d("RYQ_LOG 立即够买 实体店");
                whichCheck = 1;
                sign = 1;
                bottomJoinAndBuyDialog.show();
                break;
            case R.id.tv_one_buy:
                whichCheck = 1;
                sign = 1;
                bottomJoinAndBuyDialog.show();
                break;
            // The group button is the only one that sends sign 2 to checkout.
            case R.id.tv_group_buy:
                whichCheck = 1;
                sign = 2;
                bottomJoinAndBuyDialog.show();
                break;
            case R.id.ll_shop_kefu:
                getP().getIMMessage(shopId);
                break;
            //评论
            case R.id.ll_comment:
                Router.newIntent(context)
                        .putString("spuId", spuId)
                        .to(CommentListActivity.class)
                        .launch();
                break;
            //店铺详情
            case R.id.ll_store_bt:
                Router.newIntent(context)
                        .putString("shopId", shopId)
                        .to(ShopIntroduceActivity.class)
                        .launch();
                break;
            //地址
            case R.id.ll_address:
                // Only runs when the GPS provider is on. The platform Geocoder asks for up to 5
                // matches for the shown store address, and only the first one is used. Its
                // coordinates are stored in the fields the map buttons read.
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (gpsEnabled) {
                    List<Address> addressList = null;
                    Geocoder gc = new Geocoder(this, Locale.getDefault());
                    try {
                        addressList = gc.getFromLocationName(detailsStorePlace.getText().toString(), 5);
                        // 地址无法解析时不弹出地图选择
                        if (addressList != null && !addressList.isEmpty()) {
                            Address address = addressList.get(0);
                            latitude = address.getLatitude();
                            longitude = address.getLongitude();
                            mapPop2.show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // With GPS off, no geocoding or popup happens here; only a GpsLocation is
                    // constructed.
                    new GpsLocation(this);
                }
                break;
            case R.id.ll_ka:
                Router.newIntent(context)
                        .putString("kaAddress", detailsKa.getText().toString())
                        .to(AskTheWayKaActivity.class)
                        .launch();
                break;
        }
    }

    private MapPop2 mapPop2;
    private GeocodeSearch geocoderSearch;
    /**
     * Destination coordinates for the external map buttons. They are written only by the address
     * click handler and stay 0.0 until then.
     */
    private double latitude;
    private double longitude;

    /**
     * Builds the map picker once. Each map option is shown only if its app package was installed
     * when the popup was created. The open* methods check again at tap time, so uninstalling the
     * app afterwards gives a toast, not a crash.
     */
    private void initMapPop() {
        if (mapPop2 == null) {
            mapPop2 = new MapPop2(context);
            tv_gaoDe = mapPop2.getTv_gaoDe();
            tvBaiDu = mapPop2.getTvBaiDu();
            tvTengXun = mapPop2.getTvTengXun();
            tvCancel = mapPop2.getTvCancel();
            boolean gaoDeInstalled = checkMapAppsIsExist(this, "com.autonavi.minimap");             // 高德是否安装
            if (gaoDeInstalled) {
                tv_gaoDe.setVisibility(View.VISIBLE);
            } else {
                tv_gaoDe.setVisibility(View.GONE);
            }
            boolean baiDuInstalled = checkMapAppsIsExist(this, "com.baidu.BaiduMap");//百度
            if (baiDuInstalled) {
                tvBaiDu.setVisibility(View.VISIBLE);
            } else {
                tvBaiDu.setVisibility(View.GONE);
            }
            boolean tengXunInstalled = checkMapAppsIsExist(this, "com.tencent.map");            // 腾讯地图
            if (tengXunInstalled) {
                tvTengXun.setVisibility(View.VISIBLE);
            } else {
                tvTengXun.setVisibility(View.GONE);
            }
            // Each option uses the coordinates and the address text at the moment of the tap, then
            // closes the popup.
            tv_gaoDe.setOnClickListener(v -> {
                openGaoDeMap(latitude, longitude, detailsStorePlace.getText().toString());
                mapPop2.dismiss();
            });
            tvBaiDu.setOnClickListener(v -> {
                openBaiduMap(latitude, longitude, detailsStorePlace.getText().toString());
                mapPop2.dismiss();
            });
            tvTengXun.setOnClickListener(v -> {
                openTencent(latitude, longitude, detailsStorePlace.getText().toString());
                mapPop2.dismiss();
            });
            tvCancel.setOnClickListener(v -> {
                mapPop2.dismiss();
            });
        }
    }

    /**
     * Builds a driving route URI from the current position to the stored coordinates. The address
     * is URL-encoded for dname, and the app's own name is given as the source. The intent is
     * pinned to that package.
     */
    private void openGaoDeMap(double latitude, double longitude, String address) {
        boolean gaoDeInstalled = checkMapAppsIsExist(this, "com.autonavi.minimap");
        if (gaoDeInstalled) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("androidamap://route?sourceApplication=" + getString(R.string.app_name) + "&sname=我的位置&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(address) + "&dev=0&m=0&t=2"));
            startActivity(intent);
        } else {
            Toast.makeText(context, "高德地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The start position is the literal text "我的位置" with fixed coordinates 0,0. The destination is
     * the encoded address plus "lat,lng".
     */
    private void openTencent(double latitude, double longitude, String address) {
        boolean tengXunInstalled = checkMapAppsIsExist(this, "com.tencent.map");
        if (tengXunInstalled) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&from=" + "我的位置" + "&fromcoord=" + "0,0" + "&to=" + Uri.encode(address) + "&tocoord=" + latitude + "," + longitude + "&policy=1&referer=myapp"));
            startActivity(intent);
        } else {
            Toast.makeText(context, "腾讯地图未安装", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The destination joins the encoded name and the coordinates with "|", in the form
     * name:...|latlng:lat,lng. No package is set, so the system resolves the scheme.
     */
    private void openBaiduMap(double latitude, double longitude, String address) {
        boolean baiDuInstalled = checkMapAppsIsExist(this, "com.baidu.BaiduMap");
        if (baiDuInstalled) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:" + Uri.encode(address) + "|latlng:" + latitude + "," + longitude + "&mode=driving&sy=3&index=0&target=1"));
            startActivity(intent);
        } else {
            Toast.makeText(context, "百度地图未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only if getPackageInfo finds the package. A lookup failure, usually
     * NameNotFoundException, is caught and reported as not installed.
     */
    public static boolean checkMapAppsIsExist(Context context, String packageName) {
        PackageInfo packageInfo = null;

        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * Only code "200" updates the page, and any other code leaves it as the layout drew it. The
     * same spu data fills the banner, the prices, the group info, the countdown, the store fields
     * and the web description.
     */
    public void getShopDetailsResult(ShopDetailsBean bean) {
        String code = bean.getCode();
        if ("200".equals(code)) {
            showBeanner(bean);
            ShopDetailsBean.SpuBean spu = bean.getSpu();
            shopId = spu.getShopId();
            groupShopPrice.setText(spu.getSpuGroupPrice() + spu.getCurrency() + "(约" + spu.getSpuGroupCnyPrice() + "元)");
            shopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The CNY estimate is shown only when the two prices differ as numbers: "100" and
            // "100.0" count as equal, so no estimate is shown. A null or non-numeric price makes
            // parseDouble throw.
            if (Double.parseDouble(spu.getSpuPrice()) == Double.parseDouble(spu.getSpuCnyPrice())) {
                shopPrice.setText(spu.getSpuPrice() + spu.getCurrency());
            } else {
                shopPrice.setText(spu.getSpuPrice() + spu.getCurrency() + "(约" + spu.getSpuCnyPrice() + "元)");
            }
            groupAllNumber.setText(spu.getGroupSize() + "人   成团");
            // People still needed = group size minus orders. For example, 5 and 3 gives "差2人". If
            // there are more orders than the group size, the number goes negative.
            groupNumber.setText("差" + (spu.getGroupSize() - bean.getGroupOrderCount()) + "人");
            String start = spu.getGroupStartTime();
            String end = spu.getGroupEndTime();
            // The end time is measured against the device clock. The timer is always created here
            // but only started for a group product inside its time window.
            long beginTime = RxTimeTool.string2Milliseconds(start);
            long endTime = RxTimeTool.string2Milliseconds(end);
            long serverTime = RxTimeTool.getCurTimeMills();
            timer = new CountDownTimer(endTime - serverTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Worked example: 90061000 ms gives dd=90061, so 1 second, 1 minute, 1 day and
                    // 25%24=1 hour, shown as "剩余：1天1小时1分1秒". Days are taken modulo 30, so 31 days
                    // left shows as 1.
                    long dd = millisUntilFinished / 1000;
                    int second = (int) (dd % 60);   //秒
                    int minute = (int) (dd / 60 % 60); //分
                    int dayNumber = (int) (dd / (60 * 60 * 24) % 30);  //天数
                    // 如果天数大于1天小时就要减去几个24
                    int hour = 0;
                    if (dayNumber > 0) {
                        hour = (int) (dd / 60 / 60 % 24);    //时
                    } else {
                        // With no whole day left, all hours are shown. For example, 3725 s gives 1
                        // hour, 2 minutes and 5 seconds.
                        hour = (int) dd / 3600;
                    }
                    if (dayNumber > 0) {
                        groupTime.setText("剩余：" + dayNumber + "天" + hour + "小时" + minute + "分" + second + "秒");
                    } else {
                        groupTime.setText("剩余：" + hour + "小时" + minute + "分" + second + "秒");
                    }
                }

                @Override
                public void onFinish() {
                    groupTime.setText("时间已到");
                    groupClosed = true;
                    goodsSure.setClickable(false);
                    goodsSure.setText("时间已到");
                    goodsSure.setBackgroundResource(R.drawable.bt_main_un_bg);
                }
            };
            String spuType = spu.getSpuType();
            // "1" shows the single-buy bar. "2" shows the group bar and the group section. Any
            // other value leaves the layout's default visibility.
            if ("1".equals(spuType)) {
                llOneShop.setVisibility(View.VISIBLE);
                llShop.setVisibility(View.VISIBLE);
                llMoreShop.setVisibility(View.GONE);
                llGroupShop.setVisibility(View.GONE);
                tvGroup.setVisibility(View.GONE);
            } else if ("2".equals(spuType)) {
                // Both comparisons are strict. Being before the start or after the end both show
                // "时间未开始" and set groupClosed.
                if (beginTime < serverTime && serverTime < endTime) {
                    timer.start();
                    goodsSure.setClickable(true);
                    goodsSure.setText("确定");
                    goodsSure.setBackgroundResource(R.drawable.bt_main_bg);
                } else {
                    groupTime.setText("时间未开始");
                    groupClosed = true;
                    goodsSure.setClickable(false);
                    goodsSure.setText("时间未开始");
                    goodsSure.setBackgroundResource(R.drawable.bt_main_un_bg);
                }
                llOneShop.setVisibility(View.GONE);
                llShop.setVisibility(View.GONE);
                llMoreShop.setVisibility(View.VISIBLE);
                llGroupShop.setVisibility(View.VISIBLE);
                tvGroup.setVisibility(View.VISIBLE);
            }

            chineseAddress = spu.getChineseAddress();
            shopId = spu.getShopId();                   //店铺id
            detailsName.setText(spu.getSpuName());
            if (Double.parseDouble(spu.getSpuPrice()) == Double.parseDouble(spu.getSpuCnyPrice())) {
                detailsPrice.setText(spu.getSpuPrice());
                detailsMoneyType.setText(spu.getCurrency());
            } else {
                detailsPrice.setText(spu.getSpuPrice());
                detailsMoneyType.setText(spu.getCurrency() + "(约" + spu.getSpuCnyPrice() + "元)           ");
            }
            detailsWeight.setText(spu.getSpuWeight() + spu.getSpuMetering());
            detailsNo.setText(spu.getSpuNo());
            detailsBirthPlace.setText(spu.getLocality());
            detailsStorePlace.setText(chineseAddress);
            detailsKa.setText(spu.getNativeAddress());
            detailsStoreName.setText(spu.getStoreName());
            detailsFaPlace.setText(spu.getPoint());
            detailsYingTime.setText(spu.getOpenTime() + "-" + spu.getCloseTime());
            Logger.d("营业时间 = %s", spu.getBusinessHours());
            detailsShuiPrice.setText(spu.getSpuTariffs() + spu.getCurrency() + "  (约" + spu.getSpuCnyTariffs() + "元)");
            // The main image goes into the dialog's picture, not the page.
            Glide.with(context).load(spu.getMasterResourcesUrl()).into(goodsImg);
            // Asynchronous geocoding of the Chinese address with an empty city. The result arrives
            // in onGeocodeSearched and fills pTo.
            GeocodeQuery query = new GeocodeQuery(chineseAddress, "");
            geocoderSearch.getFromLocationNameAsyn(query);
            WebSettings webSetting = webViewLayout.getSettings();
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSetting.setJavaScriptEnabled(true);
            webSetting.setSupportMultipleWindows(true);
            webViewLayout.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webViewLayout.setVisibility(View.VISIBLE);

            webSetting.setJavaScriptEnabled(true);  //支持js
            webSetting.setAllowFileAccess(true); //允许访问文件
            webSetting.setAppCacheEnabled(true);  //启用或禁用缓存 配合cacheMode使用
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
            webSetting.setSaveFormData(false);//是否保存表单数据 已过时
            webSetting.setLoadsImagesAutomatically(true); //加载图片
            webSetting.setDomStorageEnabled(true); //DOM Storage 存储API
            webSetting.setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            // Links open inside this same WebView. A load error shows a toast, and the end of a
            // page load closes the shared loading indicator.
            webViewLayout.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
            // The description header and divider are hidden when the description text is empty.
            if (spu.getSpuExplain().isEmpty()) {
                viewV.setVisibility(View.GONE);
                tvXaingqing.setVisibility(View.GONE);
            } else {
                viewV.setVisibility(View.VISIBLE);
                tvXaingqing.setVisibility(View.VISIBLE);
            }
            String extra = spu.getSpuExplain() + "";
            String data = getNewContent(extra);
            // With a null base URL, the cleaned HTML is rendered as-is with UTF-8 encoding.
            webViewLayout.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }

    /**
     * Every .m3u8 resource is left out, so only pictures remain. That is why the video tab and its
     * spacer are hidden and the picture tab is marked active.
     */
    private void showBeanner(ShopDetailsBean bean) {
        List<String> resourcesList = bean.getResourcesList();
        for (int i = 0; i < resourcesList.size(); i++) {
            if (!resourcesList.get(i).contains(".m3u8")) {
                homePageList.add(resourcesList.get(i));
            }
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("a", false);

        bannerVideoText.setVisibility(View.GONE);
        viewNull.setVisibility(View.GONE);
        bannerPictureText.setActivated(true);
        goodsDetailBannerAdapager = new GoodsDetailBannerAdapager(context, homePageList);
        banner.setAdapter(goodsDetailBannerAdapager);
        goodsDetailBannerAdapager.setImageViewOncli(new GoodsDetailBannerAdapager.setImageViewOncli() {
            @Override
            public void setOnDian(int position) {
                // Opens the full-screen viewer with the same list and the tapped index. The cast
                // works because homePageList is always an ArrayList.
                Router.newIntent(context)
                        .putBundle("isvideo", bundle)
                        .putStringArrayList("homePageList", (ArrayList<String>) homePageList)
                        .putInt("position", position)
                        .to(ShowWebImageActivity.class)
                        .launch();
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("positionOffset", positionOffset + "");
            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: with 4 pictures and index 2, it shows "3/4". It is
                // hidden on the first page, where the video tab is marked active instead.
                bannerText.setText((position + 1) + "/" + homePageList.size());
                if (position == 0) {
                    bannerText.setVisibility(View.GONE);
                    bannerVideoText.setActivated(true);
                    bannerPictureText.setActivated(false);
                } else {
                    bannerText.setVisibility(View.VISIBLE);
                    bannerVideoText.setActivated(false);
                    bannerPictureText.setActivated(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Jsoup strips the HTML to its relaxed set of allowed tags and attributes, keeping style
     * attributes everywhere. The HTML is then parsed again, and every img is given width 100% and
     * height auto so it fits the WebView width. The returned string is the whole document,
     * including html, head and body.
     */
    private String getNewContent(String htmltext) {
        String bodyHtml = Jsoup.clean(htmltext, Whitelist.relaxed().addAttributes(":all", "style"));
        Document doc = Jsoup.parse(bodyHtml);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * The spec response. It sets a default skuId and stock, shows the attribute groups, then
     * checks the first value in each group and asks for that combination's price.
     */
    public void getShopTypeResult(ShopTypeBean bean) {
        String code = bean.getCode();
        if ("200".equals(code)) {
            skuId = bean.getSkuId();
            goodsMoney.setText(bean.getSpuPrice() + bean.getCurrency() + "(约" + bean.getSpuCnyPrice() + "元)");
            goodsRepertory.setText("库存" + bean.getSpuStock() + "件");
            // No stock always disables confirm. With stock, confirm is only turned back on if the
            // group window has not closed.
            if (bean.getSpuStock() == 0) {
                goodsSure.setClickable(false);
                goodsSure.setText("库存不足");
                goodsSure.setBackgroundResource(R.drawable.bt_main_un_bg);
            } else if (!groupClosed) {
                goodsSure.setClickable(true);
                goodsSure.setText("确定");
                goodsSure.setBackgroundResource(R.drawable.bt_main_bg);
            }
            List<ShopTypeBean.SpuAttributeMapBean> spuAttributeMapBean = bean.getSpuAttributeList();
            spuTypeAdapter.replaceData(spuAttributeMapBean);
            ArrayList<ShopTypeSubmitBean.ListBean> listBeans = new ArrayList<>();
            // Every group must have at least one value for get(0). The first value of each group
            // is checked and sent.
            for (int i = 0; i < spuTypeAdapter.getData().size(); i++) {
                spuTypeAdapter.getData().get(i).getAttributeValueList().get(0).setCheck(true);
                ShopTypeSubmitBean.ListBean listBean = new ShopTypeSubmitBean.ListBean();
                listBean.setId(spuTypeAdapter.getData().get(i).getAttributeValueList().get(0).getAttributeValueId());
                listBeans.add(listBean);
                spuTypeAdapter.notifyDataSetChanged();
            }
            ShopTypeSubmitBean shopTypeSubmitBean = new ShopTypeSubmitBean();
            shopTypeSubmitBean.setList(listBeans);
            String json = Kits.JsonUtil.beanToJson(shopTypeSubmitBean);
            byte[] bytes = json.getBytes();
            String s = RxEncodeTool.base64Encode2String(bytes);
            getP().getSpuPrice(spuId, s);
        } else if ("999".equals(code)) {
            RxToast.error(bean.getMessage());
        }
    }

    /**
     * The response for a spec combination. It replaces skuId with that combination's sku, and the
     * stock rules match the spec response. A non-200 code keeps the previous skuId.
     */
    public void getShopPriceResult(ShopTypePriceBean bean) {
        String code = bean.getCode();
        if ("200".equals(code)) {
            skuId = bean.getSkuId();
            goodsMoney.setText(bean.getSkuPrice() + bean.getCurrency() + "(约" + bean.getSkuCnyPrice() + "元)");
            goodsRepertory.setText("库存" + bean.getSkuStock() + "件");
            if (bean.getSkuStock() == 0) {
                goodsSure.setClickable(false);
                goodsSure.setText("库存不足");
                goodsSure.setBackgroundResource(R.drawable.bt_main_un_bg);
            } else if (!groupClosed) {
                goodsSure.setClickable(true);
                goodsSure.setText("确定");
                goodsSure.setBackgroundResource(R.drawable.bt_main_bg);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player used the back press, for example to leave
        // full screen, so the page stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every player is released when the page pauses, so video does not keep playing in the
        // background.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        // Cancelling stops ticks from writing to the views of a destroyed page.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void getJoinShopCarResult(AppSuccessBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            // Marks the cart as changed for other screens after a successful add.
            Constant.shoppingCart = true;
        } else {
            RxToast.warning(message);
        }
    }

    /**
     * A "200" here only means the shop can be reached. The user is then signed in using the cached
     * nickName (default ""), and the shop bean's other contents are not used.
     */
    public void getIMMessageResult(ImMessageShopBean bean) {
        String code = bean.getCode();
        if ("200".equals(code)) {
            String nickName = SharedPref.getInstance().getString("nickName", "");
            getP().getIMLoginUserSign(nickName);
        } else {
            RxToast.warning("很抱歉，商家不在线");
        }
    }

    public void getIMLoginSignResult(IMMessageBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            // On a successful login the chat list page opens with no extras. A failure is only
            // logged, with no message for the user.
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
        } else {
            RxToast.warning(message);
        }
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onArriveDestination(boolean slient) {

    }

    @Override
    public void onStartNavi(int type) {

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
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int mapTypeIndex) {

    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onNaviDirectionChanged(int directionArrow) {

    }

    @Override
    public void onDayAndNightModeChanged(int dayOrNight) {

    }

    @Override
    public void onBroadcastModeChanged(int broadcastMode) {

    }

    /**
     * The status code i is ignored. Only the first match is used, and a null or empty result
     * leaves pTo as it was.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // 地址解析失败或无结果时不更新目的地
        if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null
                || geocodeResult.getGeocodeAddressList().isEmpty()) {
            return;
        }
        GeocodeAddress geocodeAddresses = geocodeResult.getGeocodeAddressList().get(0);
        LatLonPoint latLonPoint = geocodeAddresses.getLatLonPoint();
        // These locals hide the latitude and longitude fields, so this result does not change the
        // coordinates the map buttons use.
        double latitude = latLonPoint.getLatitude();
        double longitude = latLonPoint.getLongitude();
        pTo = new LatLng(latitude, longitude);
        Log.e("la", latitude + "");
        Log.e("ln", longitude + "");
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * pFrom reads the global location constants once, when the page object is created, so later
     * changes to them are not seen.
     */
    LatLng pFrom = new LatLng(Constant.LOCATION_LATITUDE, Constant.LOCATION_LONGITUDE);
    LatLng pTo = null;
}
