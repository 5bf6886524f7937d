package com.example.jiuguodian.adapter;

import com.example.jiuguodian.bean.MyVoucherListBean;

import java.util.List;

/**
 * 我的优惠券 已过期: the same fields as MyVoucherAdapter; its layout marks the voucher as expired.
 */
public class MyVoucherPastAdapter extends MyVoucherAdapter {

    public MyVoucherPastAdapter(int layoutResId, List<MyVoucherListBean.CouponListBean> data) {
        super(layoutResId, data);
    }
}
