/*
 * Shows a voucher purchase screen as one two-column grid whose adapter carries two header views: a
 * nested vertical list of vouchers, then a pay row. Tapping the pay row opens a bottom payment
 * dialog, and its Alipay and WeChat choices show toasts. Product item taps also show a toast.
 * initData must build the dialog and both headers before adding them, and both backing lists start
 * empty.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.ShopListAdapter;
import com.example.jiuguodian.adapter.VoucherListAdapter;
import com.example.jiuguodian.bean.StoreDetailsBean;
import com.example.jiuguodian.persenter.PPayVoucherA;
import com.example.jiuguodian.utils.dialog.BottomPayDialog;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买代金券
 */
public class PayVoucherActivity extends XActivity<PPayVoucherA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private View headerFirst;
    private View headerSecond;
    private BottomPayDialog bottomPayDialog;

    /**
     * Product items shown in the grid below the two headers.
     */
    private List<StoreDetailsBean.SpuList> spuLists = new ArrayList<>();
    //代金券列表
    private List<String> stringList = new ArrayList<>();
    private ShopListAdapter shopListAdapter;


    @Override
    public void initData(Bundle savedInstanceState) {
        //禁止图形手势
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        tvTittle.setText("购买代金券");
        //设置底部支付弹窗
        initPayBottom();
        //适配其他商品列表
        listRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The grid adapter is built on spuLists, so the product cells come from that list.
        shopListAdapter = new ShopListAdapter(R.layout.item_shop_list, spuLists);
        listRecyclerView.setAdapter(shopListAdapter);
        // Both headers must exist before addHeaderView is called below. The pay header's click
        // handler also relies on the bottomPayDialog created earlier by initPayBottom.
        initVoucherHeaderFirst();
        initHeaderSecond();
        //开始添加HeaderView
        shopListAdapter.addHeaderView(headerFirst,0);
        // Indexes 0 and 1 fix the order: the voucher list on top, the pay row under it, and both
        // ahead of the product items.
        shopListAdapter.addHeaderView(headerSecond,1);
        shopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every product tap shows the same toast; position and adapter are not used.
                RxToast.warning("跳转到探店页面");
            }
        });
    }

    private void initPayBottom() {
        // The null check makes repeat calls keep the existing dialog and its listeners instead of
        // building another one.
        if(bottomPayDialog == null){
            bottomPayDialog = new BottomPayDialog(context);
            bottomPayDialog.getPayCancel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling closes the dialog, but the instance stays in the field for the
                    // next show.
                    bottomPayDialog.cancel();
                }
            });
            bottomPayDialog.getLlPayZhiFuBao().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RxToast.warning("支付宝支付");
                }
            });
            bottomPayDialog.getLlPayWeiXin().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RxToast.warning("微信支付");
                }
            });
        }
    }

    private void initHeaderSecond() {
        // Inflated with a null parent, so layout attributes on the XML root are not applied at
        // inflation.
        headerSecond = View.inflate(context,R.layout.header_pay_voucher,null);

        TextView tv_pay = headerSecond.findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Depends on initPayBottom having run first, which initData guarantees by calling
                // it before building the headers.
                bottomPayDialog.show();
            }
        });
    }

    private void initVoucherHeaderFirst() {
        // This shared layout uses the same list id as the activity's own list. Because the lookup
        // is scoped to headerFirst, it finds the nested list.
        headerFirst = View.inflate(context,R.layout.include_recyclerview_layout,null);
        RecyclerView rvHeader = headerFirst.findViewById(R.id.list_recyclerView);
        // A vertical linear manager stacks the vouchers inside the grid's first header.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvHeader.setLayoutManager(layoutManager);
        VoucherListAdapter voucherListAdapter = new VoucherListAdapter(R.layout.item_voucher_list, stringList);
        rvHeader.setAdapter(voucherListAdapter);
    }

    @Override
    public PPayVoucherA newP() {
        return new PPayVoucherA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_voucher;
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

}
