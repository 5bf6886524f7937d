/*
 * Binds each voucher bean into a price text and an expiry text. The used and expired subclasses
 * reuse this convert unchanged, so a change here shows in all three lists.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyVoucherListBean;

import java.util.List;

/**
 * 我的优惠券 未使用: face value and the day it runs out.
 */
public class MyVoucherAdapter extends BaseQuickAdapter<MyVoucherListBean.CouponListBean, BaseViewHolder> {

    public MyVoucherAdapter(int layoutResId, List<MyVoucherListBean.CouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVoucherListBean.CouponListBean item) {
        // Fields are joined as given, so a null useTime shows as the word null before 到期.
        helper.setText(R.id.voucher_price, item.getCouponPrice() + "元");
        helper.setText(R.id.voucher_time, item.getUseTime() + "到期");
    }
}
