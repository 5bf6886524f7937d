package com.example.jiuguodian.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.CityDetailsBean;

import java.util.List;

/**
 * 城市列表, sorted by index letter; the first city of each letter shows the letter above it.
 */
public class CityDetailsAdapter extends BaseQuickAdapter<CityDetailsBean.ForeignDivisionListBean, BaseViewHolder> {

    public CityDetailsAdapter(int layoutResId, List<CityDetailsBean.ForeignDivisionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityDetailsBean.ForeignDivisionListBean item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_letter, item.getLetters());
        helper.getView(R.id.tv_letter).setVisibility(position == getLetterPosition(item.getLetters()) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_city_name, item.getForeignDivisionName());
    }

    /**
     * The position of the first city under the letter, or -1 when no city has it.
     */
    public int getLetterPosition(String letter) {
        List<CityDetailsBean.ForeignDivisionListBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (letter.equals(data.get(i).getLetters())) {
                return i;
            }
        }
        return -1;
    }
}
