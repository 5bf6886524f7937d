/*
 * Lets the user pick a city from two three-column grids: recommended cities and all countries.
 * Both adapters start empty and are filled only by the two result methods, and only when a
 * result's code is "200". Tapping a recommended city writes the choice into the static Constant
 * fields and opens MainActivity on tab 1. Tapping a country opens CityDetailsActivity with that
 * country's id under "cityId". The city list and the country list are requested only at the end of
 * initData, after both adapters exist.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.MainActivity;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.AllNationAdapter;
import com.example.jiuguodian.bean.AllCityBean;
import com.example.jiuguodian.bean.RecommendCityBean;
import com.example.jiuguodian.persenter.PAllCityA;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: recommended cities, and all countries. A recommended city is chosen at once, as
 * CityDetailsActivity chooses one (Constant fields, then MainActivity's tab 1); a country opens
 * CityDetailsActivity with its id as "cityId".
 */
public class AllCityActivity extends XActivity<PAllCityA> {

    /**
     * Anonymous adapter whose rows bind only the division name into tv_nation; it shares the item
     * layout with the country grid.
     */
    private BaseQuickAdapter<RecommendCityBean.ForeignDivisionListBean, BaseViewHolder> recommendAdapter;
    private AllNationAdapter allNationAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_city;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Swipe-back is turned off, so the page closes through iv_back, which pops it.
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        TextView tvTittle = findViewById(R.id.tv_tittle);
        tvTittle.setText("选择城市");
        findViewById(R.id.iv_back).setOnClickListener(v -> Router.pop(context));

        RecyclerView recommendRecycler = findViewById(R.id.recommend_recycler);
        recommendRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        // Starts with an empty list; getRecommendCityDataResult later swaps in the server's list.
        recommendAdapter = new BaseQuickAdapter<RecommendCityBean.ForeignDivisionListBean, BaseViewHolder>(R.layout.item_all_nation, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendCityBean.ForeignDivisionListBean item) {
                helper.setText(R.id.tv_nation, item.getForeignDivisionName());
            }
        };
        recommendRecycler.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, which is the list last passed to
            // replaceData.
            RecommendCityBean.ForeignDivisionListBean city = recommendAdapter.getData().get(position);
            Constant.LOCATION_CITY = city.getForeignDivisionName();
            Constant.LOCATION_CITY_NATION = city.getParentDivisionName();
            // These static fields are set before the launch, so anything that reads them after
            // MainActivity starts sees the new city, its country and the CITY flag set to true.
            Constant.CITY = true;
            // "curr" = 1 selects MainActivity's tab at index 1.
            Router.newIntent(context).putInt("curr", 1).to(MainActivity.class).launch();
        });

        RecyclerView listRecyclerView = findViewById(R.id.list_recyclerView);
        listRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        allNationAdapter = new AllNationAdapter(R.layout.item_all_nation, new ArrayList<>());
        listRecyclerView.setAdapter(allNationAdapter);
        allNationAdapter.setOnItemClickListener((adapter, view, position) ->
                Router.newIntent(context)
                        .putString("cityId", allNationAdapter.getData().get(position).getId())
                        .to(CityDetailsActivity.class)
                        .launch());

        // Both requests go out only after the adapters are assigned, because both result methods
        // call replaceData on them.
        getP().getRecommentCityList();
        getP().getAllCityList();
    }

    @Override
    public PAllCityA newP() {
        return new PAllCityA();
    }

    /**
     * 全部国家 result: the country of the current city is marked.
     */
    public void getAllCityDataResult(AllCityBean allCityBean) {
        // The code is compared as the string "200"; any other code leaves the grid as it was and
        // shows nothing.
        if ("200".equals(allCityBean.getCode())) {
            List<AllCityBean.CountryListBean> countryList = allCityBean.getCountryList();
            for (AllCityBean.CountryListBean country : countryList) {
                // Marks only the countries whose name equals Constant.LOCATION_CITY_NATION and
                // clears the mark on all the others. For example, with the stored country "日本",
                // only the "日本" entry is checked. LOCATION_CITY_NATION is the receiver of equals,
                // so it must not be null when this runs.
                country.setCheck(Constant.LOCATION_CITY_NATION.equals(country.getForeignDivisionName()));
            }
            // Replaces the whole list, so a repeated result does not add duplicate entries.
            allNationAdapter.replaceData(countryList);
        }
    }

    /**
     * 推荐城市 result
     */
    public void getRecommendCityDataResult(RecommendCityBean recommendCityBean) {
        if ("200".equals(recommendCityBean.getCode())) {
            // Replaces the whole recommended list with the server's list of divisions.
            recommendAdapter.replaceData(recommendCityBean.getForeignDivisionList());
        }
    }
}
