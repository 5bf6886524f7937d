/*
 * Shows one coupon page, chosen by pageIndex, as a list the user cannot tap. initData fetches that
 * page through PMyVoucherPastF and binds a MyVoucherPastAdapter. getVoucherListResult swaps in the
 * rows on code "200". Unlike MyUnVoucherFragment, it registers no click listener.
 */
package com.example.jiuguodian.fragment.voucher;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MyVoucherPastAdapter;
import com.example.jiuguodian.bean.MyVoucherListBean;
import com.example.jiuguodian.persenter.PMyVoucherPastF;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券 已过期
 */
public class MyVoucherPastFragment extends XFragment<PMyVoucherPastF> {

    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private MyVoucherPastAdapter myVoucherPastAdapter;

    /**
     * Empty at first; getVoucherListResult fills it through replaceData.
     */
    private List<MyVoucherListBean.CouponListBean> stringList = new ArrayList<>();


    /**
     * Stores pageIndex in the arguments so it survives recreation and initData can read it back.
     */
    public static MyVoucherPastFragment newInstance(int pageIndex) {
        MyVoucherPastFragment attentionFragment = new MyVoucherPastFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("pageIndex", pageIndex);//页面唯一标识
        attentionFragment.setArguments(bundle);
        return attentionFragment;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing argument gives 0, so the index passed to newInstance decides which coupons
        // appear.
        int pageIndex = getArguments().getInt("pageIndex", 0);
        getP().getVoucherList(pageIndex);


        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        myVoucherPastAdapter = new MyVoucherPastAdapter(R.layout.item_my_voucher_past,stringList);
        listRecyclerView.setAdapter(myVoucherPastAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_voucher_past;
    }

    @Override
    public PMyVoucherPastF newP() {
        return new PMyVoucherPastF();
    }

    /**
     * Responses with any other code are ignored, and the list stays as it was.
     */
    public void  getVoucherListResult(MyVoucherListBean bean){
        if ("200".equals(bean.getCode())){
            List<MyVoucherListBean.CouponListBean> couponList = bean.getCouponList();
            myVoucherPastAdapter.replaceData(couponList);
        }
    }

}
