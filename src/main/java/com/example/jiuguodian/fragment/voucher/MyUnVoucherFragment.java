/*
 * Lists one page of the user's coupons, chosen by an int index passed through newInstance, and
 * opens a coupon's details on tap. initData asks the PMyVoucherF presenter for that page and sets
 * up a MyVoucherAdapter over a list that starts empty. The presenter hands the response to
 * getVoucherListResult, which replaces the rows when the code is "200".
 */
package com.example.jiuguodian.fragment.voucher;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MyVoucherAdapter;
import com.example.jiuguodian.bean.MyVoucherListBean;
import com.example.jiuguodian.persenter.PMyVoucherF;
import com.example.jiuguodian.ui.VoucherDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券 未使用
 */
public class MyUnVoucherFragment extends XFragment<PMyVoucherF> {

    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private MyVoucherAdapter myVoucherAdapter;

    /**
     * Stays empty until getVoucherListResult replaces the adapter's data.
     */
    private List<MyVoucherListBean.CouponListBean> stringList = new ArrayList<>();


    /**
     * status is stored under "pageIndex", the key initData reads.
     */
    public static MyUnVoucherFragment newInstance(int status) {
        MyUnVoucherFragment attentionFragment = new MyUnVoucherFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("pageIndex", status);//页面唯一标识
        attentionFragment.setArguments(bundle);
        return attentionFragment;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to 0 when the argument is missing, which the inline note marks as the unused
        // page.
        int pageIndex = getArguments().getInt("pageIndex", 0);//未使用0
        getP().getVoucherList(pageIndex);


        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        myVoucherAdapter = new MyVoucherAdapter(R.layout.item_my_voucher_unused,stringList);
        listRecyclerView.setAdapter(myVoucherAdapter);


        // A tap anywhere on a row sends that coupon's id to VoucherDetailsActivity as "voucherId".
        myVoucherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                Router.newIntent(context)
                        .putString("voucherId",myVoucherAdapter.getData().get(position).getId())
                        .to(VoucherDetailsActivity.class)
                        .launch();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_vouvher;
    }

    @Override
    public PMyVoucherF newP() {
        return new PMyVoucherF();
    }

    public void  getVoucherListResult(MyVoucherListBean bean){
        // Any code other than "200" leaves the existing rows in place.
        if ("200".equals(bean.getCode())){
            List<MyVoucherListBean.CouponListBean> couponList = bean.getCouponList();
            myVoucherAdapter.replaceData(couponList);
        }
    }

}
