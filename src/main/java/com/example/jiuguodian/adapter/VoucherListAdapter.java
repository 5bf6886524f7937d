/*
 * Puts each voucher string into voucher_text of its own row as given. Unlike
 * BuyVoucherListAdapter, it keeps no price, count or selection.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;

import java.util.List;

/**
 * 购买代金券 的券: one voucher text per row.
 */
public class VoucherListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VoucherListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.voucher_text, item);
    }
}
