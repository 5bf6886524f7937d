/*
 * Hosts two vertically paged video lists under a two-tab bar and keeps the page, the tab and a
 * saved preference in step. initData builds both MainVideoFragment pages, sets them on the pager,
 * fills the tab bar from mTitles and links tab selection and page selection to each other.
 * onResume then refreshes the region label and picks the shown page from Constant.VideoSex. Taps
 * on the region, category and search views open other screens through Router, and activity results
 * are passed on to the child fragments.
 */
package com.example.jiuguodian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;
import cn.jzvd.Jzvd;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.TabEntity;
import com.example.jiuguodian.fragment.main.MainVideoFragment;
import com.example.jiuguodian.persenter.PMainF;
import com.example.jiuguodian.ui.AllNationActivity;
import com.example.jiuguodian.ui.GoodsRecommendActivity;
import com.example.jiuguodian.ui.SearchActivity;
import com.example.jiuguodian.utils.Logger;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.yc.pagerlib.pager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public class MainFragment extends XFragment<PMainF> {

    @BindView(R.id.tv_location_nation)
    TextView tvLocationNation;
    @BindView(R.id.iv_location_nation)
    ImageView ivLocationNation;
    @BindView(R.id.tl_text)
    CommonTabLayout tlText;
    @BindView(R.id.main_search)
    ImageView mainSearch;
    @BindView(R.id.main_classify)
    ImageView mainClassify;
    @BindView(R.id.vp_main_page)
    VerticalViewPager vpMainPage;


    private XFragmentAdapter adapter;
    /**
     * Position 0 is "女" and position 1 is "男"; the tab loop and the offscreen limit in initData
     * both take their count from this array.
     */
    private String[] mTitles = {"女", "男"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private SwipeBackActivityHelper mHelper;

    public MainFragment() {
    }

    /**
     * Turns off the host activity's swipe-back gesture. A fragment built with the empty
     * constructor, as Android does when it recreates fragments, leaves mHelper null and the
     * gesture unchanged.
     */
    public MainFragment(SwipeBackActivityHelper mHelper) {
        this.mHelper = mHelper;
        mHelper.getSwipeBackLayout().setEnableGesture(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        //显示选择的地区
        tvLocationNation.setText(Constant.LOCATION_NATION);

        // VideoSex works as a one-shot request for the second page. It is cleared after use, so
        // any later resume without it moves the pager and the tab back to position 0.
        if (Constant.VideoSex) {
            vpMainPage.setCurrentItem(1);
            tlText.setCurrentTab(1);
            Constant.VideoSex = false;
        } else {
            vpMainPage.setCurrentItem(0);
            tlText.setCurrentTab(0);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each page gets its position as a string plus the shared tab bar, so "0" matches tab 0
        // and "1" matches tab 1.
        fragmentList.add(MainVideoFragment.newInstance("0", tlText));
        fragmentList.add(MainVideoFragment.newInstance("1", tlText));
        if (adapter == null) {
            adapter = new XFragmentAdapter(getChildFragmentManager(), fragmentList, null);
        }
        vpMainPage.setAdapter(adapter);
        vpMainPage.setOffscreenPageLimit(0);
        // The limit that takes effect is mTitles.length, which is 2, so neither video page is
        // destroyed while the other is shown.
        vpMainPage.setOffscreenPageLimit(mTitles.length);


        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        tlText.setTabData(mTabEntities);
        tlText.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpMainPage.setCurrentItem(position);
                Logger.d("分类选择 存videoSex = %s", position);
                // Stores the position as text, so choosing the second tab saves "1" under
                // videoSex.
                SharedPref.getInstance().putString("videoSex", position + "");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //视频滑动监听
        vpMainPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab highlight, and onTabSelect moves the pager, so
                // tab and page show the same position whichever one the user changes.
                tlText.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public PMainF newP() {
        return new PMainF();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @OnClick({R.id.ll_location, R.id.main_classify, R.id.main_search})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_location://切换区域
                // Passes the current region under the key "city" so the region list can start from
                // it.
                Router.newIntent(context).putString("city", Constant.LOCATION_NATION).to(AllNationActivity.class).launch();
                break;
            case R.id.main_classify:
                Router.newIntent(context).to(GoodsRecommendActivity.class).launch();
                break;
            case R.id.main_search:
                // Stops every Jzvd player before leaving, so no video keeps playing behind the
                // search screen.
                Jzvd.releaseAllVideos();
                Router.newIntent(context).to(SearchActivity.class).launch();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("实体店 详情视频 -> 主页");
        // Forwards the result to each child fragment so the video pages can react to it; the size
        // check skips the loop when no child has been added.
        if (getChildFragmentManager().getFragments() != null &&
                getChildFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
