/*
 * Shows the countries in a three-column grid. On start it asks the presenter for the list and
 * reads a "city" name from the intent. When getAllCityDataResult gets a response with code "200",
 * every country whose name equals that city is marked checked, and the grid's rows are replaced.
 * Tapping a country stores its name in Constant.LOCATION_NATION and closes the screen. The back
 * icon only closes it.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.AllNationAdapter;
import com.example.jiuguodian.bean.AllCityBean;
import com.example.jiuguodian.persenter.PAllNationA;
import com.example.jiuguodian.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AllNationActivity extends XActivity<PAllNationA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    private AllNationAdapter allNationAdapter;
    /**
     * Empty list given to the adapter at creation; the shown rows come later through replaceData.
     */
    private List<AllCityBean.CountryListBean> countryListBeans = new ArrayList<>();
    /**
     * Name compared with each country name to choose which rows are checked.
     */
    private String city;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Turns off the swipe-back gesture, so a swipe does not close this screen.
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        tvTittle.setText("国家");
        // Starts the country-list request; its result is handled in getAllCityDataResult.
        getP().getAllCityList();
        city = getIntent().getStringExtra("city");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        listRecyclerView.setLayoutManager(gridLayoutManager);
        allNationAdapter = new AllNationAdapter(R.layout.item_all_nation, countryListBeans);
        listRecyclerView.setAdapter(allNationAdapter);
        allNationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's current data, so the position matches
                // what is shown. The name is stored before the screen closes.
                Constant.LOCATION_NATION = allNationAdapter.getData().get(position).getForeignDivisionName();
                Router.pop(context);
                Logger.d("国家 点击三级条目 %s", position);
                // Logs the stored videoSex preference, which reads as "0" when it has never been
                // saved.
                Logger.d("国家 取videoSex = %s", SharedPref.getInstance().getString("videoSex", "0"));
            }
        });
    }

    @Override
    public PAllNationA newP() {
        return new PAllNationA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_nation;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    /**
     * A code other than "200" leaves the grid as it is. Example: city "B" and countries [A, B, C]
     * mark only the second row checked; two entries named "B" would both be checked.
     */
    public void getAllCityDataResult(AllCityBean allCityBean) {
        String code = allCityBean.getCode();
        if ("200".equals(code)) {
            List<AllCityBean.CountryListBean> countryListBeanList = allCityBean.getCountryList();
            for (int i = 0; i < countryListBeanList.size(); i++) {
                String city_name = countryListBeanList.get(i).getForeignDivisionName();
                if (city.equals(city_name)) {
                    countryListBeanList.get(i).setCheck(true);
                }
            }
            // Swaps the adapter's rows for the new list and redraws the grid.
            allNationAdapter.replaceData(countryListBeanList);
        }
    }
}
