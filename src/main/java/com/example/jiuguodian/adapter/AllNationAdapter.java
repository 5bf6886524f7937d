/*
 * Binds one country bean per cell. BaseQuickAdapter calls convert for each row it shows. Only the
 * bean's check flag picks the colours, so code that changes which country is checked must refresh
 * the adapter before the new colours show.
 */
package com.example.jiuguodian.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.AllCityBean;

import java.util.List;

/**
 * 国家列表: one country per cell; the checked one (the current city's country) is shown in red.
 */
public class AllNationAdapter extends BaseQuickAdapter<AllCityBean.CountryListBean, BaseViewHolder> {

    public AllNationAdapter(int layoutResId, List<AllCityBean.CountryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCityBean.CountryListBean item) {
        TextView nation = helper.getView(R.id.tv_nation);
        nation.setText(item.getForeignDivisionName());
        // Both branches set the text and the background colour, because a recycled cell may still
        // carry the red of the country it showed before.
        if (item.isCheck()) {
            nation.setTextColor(Color.WHITE);
            nation.setBackgroundColor(Color.parseColor("#E53935"));
        } else {
            nation.setTextColor(Color.parseColor("#333333"));
            nation.setBackgroundColor(Color.parseColor("#F0F0F0"));
        }
    }
}
