package com.example.jiuguodian.adapter;

import com.example.jiuguodian.bean.MyVoucherListBean;

import java.util.List;

/**
 * 我的优惠券 已使用: the same fields as MyVoucherAdapter; its layout marks the voucher as used.
 */
public class MyVoucheredAdapter extends MyVoucherAdapter {

    public MyVoucheredAdapter(int layoutResId, List<MyVoucherListBean.CouponListBean> data) {
        super(layoutResId, data);
    }
}
