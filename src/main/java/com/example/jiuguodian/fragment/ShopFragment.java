/*
 * Finds the views, wires the city, nearby and search controls, and asks the presenter for the tab
 * list. The reply builds the pages once. Search and nearby query nothing here; they only post an
 * event for the pages to act on.
 */
package com.example.jiuguodian.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.DisCoveryVideoBean;
import com.example.jiuguodian.bean.DiscoveryTabListBean;
import com.example.jiuguodian.fragment.discovery.DiscoveryVideoFragment;
import com.example.jiuguodian.persenter.PLivePlayF;
import com.example.jiuguodian.ui.AllCityActivity;
import com.google.android.material.tabs.TabLayout;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 探店 tab: one DiscoveryVideoFragment page per probe-shop type (its dictValue is the page's
 * tabValue). The city opens the city picker; 附近 and the search field go to the pages on the bus
 * as a DisCoveryVideoBean.
 */
public class ShopFragment extends XFragment<PLivePlayF> {

    private TextView tvCity;
    private EditText etSearch;
    private TabLayout storeTab;
    private ViewPager storeVp;
    /**
     * Pages in tab order. A non-empty list is what marks the tabs as already built.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    /**
     * Shows the city chosen meanwhile (CityDetailsActivity / AllCityActivity set it).
     */
    @Override
    public void onResume() {
        super.onResume();
        tvCity.setText(Constant.LOCATION_CITY);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getView() is used without a null check, so initData must run after the fragment's view
        // exists.
        View view = getView();
        tvCity = view.findViewById(R.id.tv_city);
        etSearch = view.findViewById(R.id.et_search);
        storeTab = view.findViewById(R.id.store_tab);
        storeVp = view.findViewById(R.id.store_vp);

        tvCity.setOnClickListener(v -> Router.newIntent(context).to(AllCityActivity.class).launch());
        // Nearby sends true, the stored coordinates and the current search text, so the keyword
        // travels along with the location.
        view.findViewById(R.id.tv_nearby).setOnClickListener(v -> BusProvider.getBus().post(new DisCoveryVideoBean(
                etSearch.getText().toString().trim(), true, Constant.LOCATION_LATITUDE, Constant.LOCATION_LONGITUDE)));
        view.findViewById(R.id.tv_search).setOnClickListener(v -> search());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; returning false for other actions
            // leaves their default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        getP().getDiscoveryTab("探店");
    }

    private void search() {
        // A plain search posts the same event type as nearby, but with false and zero coordinates,
        // so no location is used.
        BusProvider.getBus().post(new DisCoveryVideoBean(etSearch.getText().toString().trim(), false, 0, 0));
    }

    @Override
    public PLivePlayF newP() {
        return new PLivePlayF();
    }

    /**
     * 探店分类 result: builds the tabs and their pages once.
     */
    public void getgetDiscoveryTabResult(DiscoveryTabListBean discoveryTabListBean, String tabName) {
        // code is compared as a string, so a null or missing code also counts as failure and only
        // shows the message.
        if (!"200".equals(discoveryTabListBean.getCode())) {
            RxToast.warning(discoveryTabListBean.getMessage());
            return;
        }
        // A repeated reply is ignored once pages exist, which keeps the adapter from gaining
        // duplicate tabs. An empty type list leaves fragmentList empty, so a later reply can still
        // build the pages.
        if (!fragmentList.isEmpty()) {
            return;
        }
        List<DiscoveryTabListBean.ProbeShopTypeListBean> typeList = discoveryTabListBean.getProbeShopTypeList();
        // titles is index-aligned with fragmentList. With three types, page 0 gets the first
        // dictValue and titles[0] gets its dictLabel, and so on for the others.
        String[] titles = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            fragmentList.add(DiscoveryVideoFragment.newInstance(typeList.get(i).getDictValue(), storeVp, storeTab));
            titles[i] = typeList.get(i).getDictLabel();
        }
        storeVp.setAdapter(new XFragmentAdapter(getChildFragmentManager(), fragmentList, titles));
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must come after
        // setAdapter.
        storeTab.setupWithViewPager(storeVp);
    }
}
