package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.fragment.my_attention.MyAttentionFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注: tabs over MyAttentionFragment pages of type "1" shops, "2" probe shops and "3" members.
 * Raw XActivity with no presenter; each page loads its own list.
 */
public class MyAttentionActivity extends XActivity {

    /**
     * Titles map by index to the page types below, so both keep the same order and length.
     */
    private String[] tabString = {"门店", "探店", "用户"};
    private String[] pageTypes = {"1", "2", "3"};

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        TextView tvTittle = findViewById(R.id.tv_tittle);
        tvTittle.setText("我的关注");
        findViewById(R.id.iv_back).setOnClickListener(v -> Router.pop(context));

        List<Fragment> fragments = new ArrayList<>();
        for (String pageType : pageTypes) {
            fragments.add(MyAttentionFragment.newInstance(pageType));
        }
        ViewPager attentionVp = findViewById(R.id.attention_vp);
        TabLayout attentionTab = findViewById(R.id.attention_tab);
        attentionVp.setAdapter(new XFragmentAdapter(getSupportFragmentManager(), fragments, tabString));
        attentionTab.setupWithViewPager(attentionVp);
        attentionVp.setOffscreenPageLimit(tabString.length);
    }

    @Override
    public Object newP() {
        // There is no presenter: the pages have PMyAttentionF.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention;
    }
}
