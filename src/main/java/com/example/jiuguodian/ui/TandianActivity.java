/*
 * Hosts one video fragment for a store inside a FrameLayout, without a presenter. initData reads
 * three extras and makes the back arrow pop this screen. It then adds a DiscoveryVideoFragment1
 * built from those extras into the frame in a single transaction. Note that the store id extra key
 * here is the lowercase "shopid".
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.fragment.discovery.DiscoveryVideoFragment1;

public class TandianActivity extends XActivity {
    private String shopid;
    private String probeShopType;
    private String name;

    @Override
    public void initData(Bundle savedInstanceState) {
        shopid = getIntent().getStringExtra("shopid");
        probeShopType = getIntent().getStringExtra("probeShopType");
        name = getIntent().getStringExtra("name");
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTittle = findViewById(R.id.tv_tittle);
        FrameLayout fl_dd = findViewById(R.id.fl_tandian);
        // The title view is looked up but not given text, so it keeps whatever the layout sets.
        ivBack.setOnClickListener(v -> Router.pop(TandianActivity.this));
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is added, not replaced, into R.id.fl_tandian, which must exist in
        // activity_tandian.
        transaction.add(R.id.fl_tandian,new DiscoveryVideoFragment1(shopid, probeShopType, name));
        transaction.commit();
    }

    @Override
    public Object newP() {
        // Returning null means getP must not be called on this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tandian;
    }
}
