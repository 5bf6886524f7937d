/*
 * Shows the videos for one store in a single-page pager whose swiping is disabled. initData reads
 * the store's details from the launching intent and sets the title from "storeName". It then wires
 * the back arrow and calls initView, which wraps those same extras into the one fragment that does
 * the video work. The back arrow first clears the shared Constant.SHOP_CLASSIFY_THREE_ID. It then
 * either pops this screen or opens MainActivity, depending on the "shop" extra.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.widget.NoScrollViewPager;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.MainActivity;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MainVideoBean;
import com.example.jiuguodian.fragment.main.MainVideoFragment2;
import com.example.jiuguodian.persenter.PShopVideoActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopVideoActivity extends XActivity<PShopVideoActivity> {

    RecyclerView shopRecycler;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Found in initData before initView runs, because initView sets the adapter on it straight
     * away.
     */
    NoScrollViewPager vpHome;
    private int page = 0;
    private List<MainVideoBean.BbiFileListBean.ListBean> stringList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private XFragmentAdapter adapter;
    private String shopId;
    private String spuId, shop;
    private String videoSex = "";
    private String name;
    private String token;
    private String storeName;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Swipe-back is turned off, so the only exits are the back arrow and the system back key.
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTittle = findViewById(R.id.tv_tittle);
        shopId = getIntent().getStringExtra("shopId");
        spuId = getIntent().getStringExtra("spuId");
        shop = getIntent().getStringExtra("shop");
        videoSex = getIntent().getStringExtra("videoSex");
        name = getIntent().getStringExtra("name");
        // Falls back to an empty string when no token has been saved, so the field is never null.
        token = SharedPref.getInstance().getString("token", "");
        storeName = getIntent().getStringExtra("storeName");
        tvTittle.setText(getIntent().getStringExtra("storeName"));
        vpHome = findViewById(R.id.vp_home);
        ivBack.setOnClickListener(v -> {
            Constant.SHOP_CLASSIFY_THREE_ID = "";
            // Putting the constant first makes a missing "shop" extra (null) count as "not 1", so
            // it goes to MainActivity rather than throwing.
            if ("1".equals(shop)) {
                Router.pop(context);
            } else {
                Router.newIntent(context).to(MainActivity.class).launch();
            }
        });
        initView();
    }

    private void initView() {
        // The list only ever holds this one fragment, and each extra read in initData is forwarded
        // as a constructor argument in this order.
        fragmentList.add(new MainVideoFragment2(name, shopId, spuId, shop, videoSex, storeName));
        adapter = new XFragmentAdapter(getSupportFragmentManager(), fragmentList,null);
        vpHome.setAdapter(adapter);
    }

    @Override
    public PShopVideoActivity newP() {
        return new PShopVideoActivity();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_video;
    }


}
