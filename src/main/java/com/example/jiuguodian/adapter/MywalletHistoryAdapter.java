/*
 * Binds each account entry into three texts: remark, createTime and amount. All three are shown
 * exactly as the bean holds them, with no sign, currency or time formatting added here, so the
 * bean's values must already be ready to read.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyWalletListBean;

import java.util.List;

/**
 * 收支明细: what the entry was, when, and the amount.
 */
public class MywalletHistoryAdapter extends BaseQuickAdapter<MyWalletListBean.AccountItemListBean, BaseViewHolder> {

    public MywalletHistoryAdapter(int layoutResId, List<MyWalletListBean.AccountItemListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletListBean.AccountItemListBean item) {
        helper.setText(R.id.history_name, item.getRemark());
        helper.setText(R.id.history_time, item.getCreateTime());
        helper.setText(R.id.history_amount, item.getAmount());
    }
}
