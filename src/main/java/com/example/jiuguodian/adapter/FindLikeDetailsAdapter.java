/*
 * Puts each string of the list into tv_name of its own row, as given and with no formatting;
 * convert registers no tap target.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;

import java.util.List;

/**
 * 喜欢的商品: one line of text per row.
 */
public class FindLikeDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FindLikeDetailsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
