/*
 * Hosts the app's five bottom tabs, each a fragment in a non-swipeable ViewPager driven by a
 * CommonTabLayout, and starts location lookup at launch. initData builds the fragments and tab
 * entries, picks the runtime permission set by Android version, and requests it. Whatever the
 * answer, initLocation starts the location client, and its listener copies each successful fix
 * into Constant's static location fields. Tab switches are posted on the event bus, and
 * onNewIntent can jump to a tab through the "curr" extra. A second back press within three seconds
 * closes every tracked activity and exits the process.
 */
package com.example.jiuguodian;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.ActivityCollector;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.util.ViewUtil;
import cn.droidlover.xdroidmvp.widget.NoScrollViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.bean.MainSelectVideoBean;
import com.example.jiuguodian.bean.TabEntity;
import com.example.jiuguodian.fragment.FindFragment;
import com.example.jiuguodian.fragment.MainFragment;
import com.example.jiuguodian.fragment.MyFragment;
import com.example.jiuguodian.fragment.ShopFragment;
import com.example.jiuguodian.fragment.ShoppingCartFragment;
import com.example.jiuguodian.persenter.PMainA;
import com.example.jiuguodian.utils.Logger;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends XActivity<PMainA> {
    /**
     * MainActivity_ViewBinding assigns these views, so they can be used only after binding has
     * run.
     */
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    /**
     * The three arrays are index-aligned: entry i of titles, selected icons and unselected icons
     * all describe tab i. This order must match the order in which initData adds the fragments.
     */
    private String[] mTitles = {"实体店", "探店", "发现", "购物车", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.iv_main_unselect, R.mipmap.iv_tandian_unselect,
            R.mipmap.iv_find_unselect, R.mipmap.iv_shopcar_unselect, R.mipmap.iv_my_unselect};

    private int[] mIconSelectIds = {
            R.mipmap.iv_main_select, R.mipmap.iv_tandian_select,
            R.mipmap.iv_find_select, R.mipmap.iv_shopcar_select, R.mipmap.iv_my_select};
    private List<Fragment> fragmentList = new ArrayList<>();
    private XFragmentAdapter adapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    /**
     * Time of the last back press that showed the exit warning. It starts at zero, so the first
     * press always warns.
     */
    private long firstime;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Turns off the swipe-back gesture for this screen.
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        // The order of these additions fixes tab positions 0 to 4, matching mTitles.
        fragmentList.add(new MainFragment(mHelper));
        fragmentList.add(new ShopFragment());
        fragmentList.add(new FindFragment());
        fragmentList.add(new ShoppingCartFragment());
        fragmentList.add(new MyFragment());

        // Reuses an existing adapter if one was already created.
        if (adapter == null) {
            adapter = new XFragmentAdapter(getSupportFragmentManager(), fragmentList, null);
        }
        vpHome.setAdapter(adapter);
        vpHome.setNoScroll(true);
        // With five pages, a limit of five keeps every other fragment loaded, so switching tabs
        // does not recreate them.
        vpHome.setOffscreenPageLimit(5);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tl1.setTabData(mTabEntities);
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpHome.setCurrentItem(position);
                // Each selection posts a MainSelectVideoBean carrying the tab index, so bus
                // subscribers learn which tab is active.
                MainSelectVideoBean mainSelectVideoBean = new MainSelectVideoBean();
                mainSelectVideoBean.setIsVideo(position);
                BusProvider.getBus().post(mainSelectVideoBean);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // On Android 10+ with a target of 10+, the full set is requested, including background
        // location. The else branch runs when the device is on 29+ but the target is 28 or lower,
        // and asks only for coarse and background location. Below 29, the field's default list is
        // kept.
        if (Build.VERSION.SDK_INT > 28 && context.getApplicationInfo().targetSdkVersion > 28) {
            //android 10 动态权限(定位、存储、电话、后台定位)
            needPermissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CALL_PHONE,
                    BACKGROUND_LOCATION_PERMISSION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };
        } else if (Build.VERSION.SDK_INT >= 29) {
            //android 10 动态权限(粗略定位、后台定位)
            needPermissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };
        }
        // Runs after needPermissions has been chosen above, so it requests the version-specific
        // set.
        requestPermission();

    }

    /**
     * Assigned at construction, before initData runs and possibly replaces it. It names background
     * location through the BACKGROUND_LOCATION_PERMISSION string.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            BACKGROUND_LOCATION_PERMISSION,
            Manifest.permission.READ_PHONE_STATE
    };
    private static String BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    private void requestPermission() {
        // RxPermissions emits one combined result, which is true only when every permission in the
        // array is granted. Both branches start location, so a denial still tries to locate; only
        // the granted branch also shows a loading indicator.
        getRxPermissions()
                .request(needPermissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Logger.d("RYQ_LOG 权限 = %s", granted);
                            ViewUtil.showLoading(context, true);
                            initLocation();
                        } else {
                            Logger.d("RYQ_LOG 权限 = %s", granted);
                            initLocation();
                        }
                    }
                });
    }

    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取最近一次的定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置定位间隔 单位：毫秒。
        mLocationOption.setInterval(2000);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置超时时间 单位：毫秒。
        mLocationOption.setHttpTimeOut(20000);
        //设置是否开启缓存
        mLocationOption.setLocationCacheEnable(true);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 means success. Values are copied into Constant only then, so a failed
            // fix leaves the previous or default values in place.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                String country = amapLocation.getCountry();//国家
                String cityCode = amapLocation.getCityCode();//城市编码
                String city = amapLocation.getCity();//获取当前城市
                String address = amapLocation.getAddress();//定位地址
                double latitude = amapLocation.getLatitude();//纬度
                double longitude = amapLocation.getLongitude();//经度
                Log.e("country", country);
                Log.e("cityCode", cityCode);
                Log.e("city", city);
                Log.e("address", address);
                Log.e("纬度", "纬度" + latitude);
                Log.e("经度", "经度" + longitude);


                // The country is written to both LOCATION_NATION and LOCATION_CITY_NATION.
                Constant.LOCATION_NATION = country;
                Constant.LOCATION_CITY = city;
                Constant.LOCATION_CITY_NATION = country;
                Constant.LOCATION_ADDRESS = address;
                Constant.LOCATION_LATITUDE = latitude;
                Constant.LOCATION_LONGITUDE = longitude;

            } else {
                Log.e("XDroid_Net", "AmapErrorlocation Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    };


    @Override
    protected void onDestroy() {
        // Stops updates and releases the client before the activity is torn down. Setting the
        // field to null keeps later code from using a destroyed client.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public PMainA newP() {
        return new PMainA();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "curr" extra defaults to 0, so the intent switches to the first tab; only -1
        // leaves the current tab. The tab bar and the pager are both updated so they stay in step.
        int curr = intent.getIntExtra("curr", 0);
        if (curr != -1) {
            tl1.setCurrentTab(curr);
            vpHome.setCurrentItem(curr);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10000 and 12000 ms. The first warns and records 10000; the
            // second comes 2000 ms later, which is not over 3000, so the app exits. Any press more
            // than 3000 ms after the last warning warns again.
            if ((System.currentTimeMillis() - firstime) > 3000) {
                RxToast.warning("再按一次返回键退出");
                firstime = System.currentTimeMillis();
            } else {
                // Finishes all tracked activities, then ends the process with System.exit.
                ActivityCollector.removeAllActivity();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default finish does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When code is the string "200", logs in to TUIKit with the bean's user id and signature and
     * pops this activity through Router on success. onError takes no action. Any other code shows
     * the server message as a warning toast.
     */
    public void getIMLoginSignResult(IMMessageBean bean) {

        String code = bean.getCode();
        String message = bean.getMessage();

        if ("200".equals(code)) {

            TUIKit.login(bean.getUserid(),
                    bean.getUserSig(), new IUIKitCallBack() {

                        @Override
                        public void onSuccess(Object data) {
                            Router.pop(context);
                        }

                        @Override
                        public void onError(String module, final int errCode, final String errMsg) {

                        }
                    });

        } else {
            RxToast.warning(message);
        }
    }


    /**
     * fragment 回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to each attached fragment, so fragments that started activities
        // receive their results. The null and size checks skip the loop when no fragments are
        // attached.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


}
