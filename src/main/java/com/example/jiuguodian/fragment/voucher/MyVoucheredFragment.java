/*
 * Shows one coupon page as a list the user cannot tap, the page chosen by the index given to
 * newInstance. initData asks PMyVoucheredF for that page and binds a MyVoucheredAdapter over an
 * empty list. getVoucherListResult replaces the rows when the reply code is "200". Like
 * MyVoucherPastFragment, it registers no click handling.
 */
package com.example.jiuguodian.fragment.voucher;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MyVoucheredAdapter;
import com.example.jiuguodian.bean.MyVoucherListBean;
import com.example.jiuguodian.persenter.PMyVoucheredF;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券 已使用
 */
public class MyVoucheredFragment extends XFragment<PMyVoucheredF> {

    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private MyVoucheredAdapter myVoucheredAdapter;

    /**
     * Empty until getVoucherListResult replaces the adapter's data.
     */
    private List<MyVoucherListBean.CouponListBean> stringList = new ArrayList<>();


    /**
     * status is stored under "pageIndex", the key initData reads.
     */
    public static MyVoucheredFragment newInstance(int status) {
        MyVoucheredFragment attentionFragment = new MyVoucheredFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("pageIndex", status);//页面唯一标识
        attentionFragment.setArguments(bundle);
        return attentionFragment;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 0 when the argument is missing, so the caller's index selects the coupons
        // shown.
        int pageIndex = getArguments().getInt("pageIndex", 0);
        getP().getVoucherList(pageIndex);


        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        myVoucheredAdapter = new MyVoucheredAdapter(R.layout.item_my_voucher_used,stringList);
        listRecyclerView.setAdapter(myVoucheredAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_vouchered;
    }

    @Override
    public PMyVoucheredF newP() {
        return new PMyVoucheredF();
    }

    public void  getVoucherListResult(MyVoucherListBean bean){
        // Non-"200" replies leave the current rows unchanged.
        if ("200".equals(bean.getCode())){
            List<MyVoucherListBean.CouponListBean> couponList = bean.getCouponList();
            myVoucheredAdapter.replaceData(couponList);
        }
    }

}
