/*
 * Lists the divisions of the region given by the "cityId" extra, tagged and sorted by the first
 * pinyin letter of each name, with a wave side bar that jumps the list to a letter. Choosing a row
 * writes its name and parent name into Constant's static fields, sets Constant.CITY, and opens
 * MainActivity on tab 1. The presenter delivers data through getCityDetailsResult, which must tag
 * the letters before sorting because the comparator reads them.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.MainActivity;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.CityDetailsAdapter;
import com.example.jiuguodian.bean.CityDetailsBean;
import com.example.jiuguodian.persenter.PCityDetailsA;
import com.example.jiuguodian.utils.PinyinUtils;
import com.vondear.rxui.view.sidebar.WaveSideBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityDetailsActivity extends XActivity<PCityDetailsA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.side_view)
    WaveSideBarView sideView;

    private CityDetailsAdapter cityDetailsAdapter;
    private List<CityDetailsBean.ForeignDivisionListBean> foreignDivisionListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_details;
    }


    @Override

    public void initData(Bundle savedInstanceState) {
        // Turns off the swipe-back gesture, so a horizontal swipe does not close this screen.
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        String foreignDivisionId = getIntent().getStringExtra("cityId");

        // The second argument is passed as an empty string.
        getP().getCityDetailsData(foreignDivisionId, "");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        cityDetailsAdapter = new CityDetailsAdapter(R.layout.item_client_manage, foreignDivisionListBeans);


        recyclerView.setAdapter(cityDetailsAdapter);


        //右侧边字母栏
        sideView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // getLetterPosition returns -1 when no row carries that letter, and the list then
                // stays where it is.
                int position = cityDetailsAdapter.getLetterPosition(letter);
                if (position != -1) {
                    recyclerView.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // An offset of 0 pins the row to the top; scrollToPosition alone only brings
                    // it somewhere into view.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        cityDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String foreignDivisionName = cityDetailsAdapter.getData().get(position).getForeignDivisionName();
                String parentDivisionName = cityDetailsAdapter.getData().get(position).getParentDivisionName();

                // These static fields carry the chosen city and its parent to other screens.
                Constant.LOCATION_CITY = foreignDivisionName;
                Constant.LOCATION_CITY_NATION = parentDivisionName;
                Constant.CITY = true;
                Router.newIntent(context)
                        .putInt("curr", 1)
                        .to(MainActivity.class)
                        .launch();
            }
        });

    }

    @Override
    public PCityDetailsA newP() {
        return new PCityDetailsA();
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
     * Presenter callback; only code "200" updates the list, and other codes leave it unchanged.
     */
    public void getCityDetailsResult(CityDetailsBean cityDetailsBean) {
        String code = cityDetailsBean.getCode();
        if ("200".equals(code)) {
            List<CityDetailsBean.ForeignDivisionListBean> foreignDivisionList = cityDetailsBean.getForeignDivisionList();

            for (CityDetailsBean.ForeignDivisionListBean user : foreignDivisionList) {
                // Takes the first pinyin character upper-cased, so a pinyin of "shanghai" gives
                // "S"; anything outside A–Z is tagged "#". An empty pinyin string would throw at
                // substring.
                String pinyin = PinyinUtils.getPingYin(user.getForeignDivisionName())
                        .substring(0, 1).toUpperCase();
                if (pinyin.matches("[A-Z]")) {
                    user.setLetters(pinyin);
                } else {
                    user.setLetters("#");
                }
            }

            // Same letters compare equal, so Collections.sort, which is stable, keeps their server
            // order; "#" sorts after every letter, and other letters sort alphabetically.
            Collections.sort(foreignDivisionList, new Comparator<CityDetailsBean.ForeignDivisionListBean>() {
                @Override
                public int compare(CityDetailsBean.ForeignDivisionListBean o1, CityDetailsBean.ForeignDivisionListBean o2) {
                    if (o1.getLetters().equals(o2.getLetters())) {
                        return 0;
                    } else if (o1.getLetters().equals("#")) {
                        return 1;
                    } else if (o2.getLetters().equals("#")) {
                        return -1;
                    } else {
                        return o1.getLetters().compareTo(o2.getLetters());
                    }
                }
            });

            cityDetailsAdapter.replaceData(foreignDivisionList);


        }
    }
}
