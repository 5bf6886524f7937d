/*
 * Store detail screen whose list shows comment rows below a header of action buttons. initData
 * fills the list with seven empty placeholder strings, so the row layout renders seven times. It
 * then builds the header and attaches it to the adapter. Header buttons open the pay-voucher,
 * address-search and directions screens. The directions button passes the button's own label as
 * "kaAddress". The top bar's back, address and search views are handled together in onViewClicked.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.ShopDetailsCommentAdapter;
import com.example.jiuguodian.persenter.PStoreDetailsA;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsActivity extends XActivity<PStoreDetailsA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Inflated once by initHeaderFirst; it must be set before addHeaderView is called.
     */
    private View headerFirst;
    private ShopDetailsCommentAdapter shopDetailsCommentAdapter;
    /**
     * The strings' values are never shown here; only the count of entries decides how many rows
     * appear.
     */
    private List<String> stringList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);//禁止左划返回
        // Seven entries give seven rows below the header.
        stringList.add("");
        stringList.add("");
        stringList.add("");
        stringList.add("");
        stringList.add("");
        stringList.add("");
        stringList.add("");
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        shopDetailsCommentAdapter = new ShopDetailsCommentAdapter(R.layout.item_shop_details_comment, stringList);
        listRecyclerView.setAdapter(shopDetailsCommentAdapter);
        //设置header
        initHeaderFirst();
        // initHeaderFirst must run on the line above, or this would pass a null header.
        shopDetailsCommentAdapter.addHeaderView(headerFirst);
    }

    private void initHeaderFirst() {
        // Inflated with no parent, so the adapter decides the header's layout params when it adds
        // it.
        headerFirst = View.inflate(context, R.layout.header_shop_details_first, null);
        TextView payVoucher = headerFirst.findViewById(R.id.pay_voucher);
        TextView goMap = headerFirst.findViewById(R.id.go_map);
        TextView goWayKa = headerFirst.findViewById(R.id.go_way_ka);
        payVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(context).to(PayVoucherActivity.class).launch();
            }
        });
        goMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(context).to(AddressSearchActivity.class).launch();
            }
        });
        goWayKa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the label when the click happens, so any text set on the view later is
                // what gets sent.
                Router.newIntent(context).putString("kaAddress", goWayKa.getText().toString()).to(AskTheWayKaActivity.class).launch();
            }
        });
    }

    @Override
    public PStoreDetailsA newP() {
        return new PStoreDetailsA();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_store_details;
    }

    @OnClick({R.id.iv_back, R.id.tv_address, R.id.tv_search})
    public void onViewClicked(View view) {
        // Only the three ids registered in @OnClick reach here; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.tv_address:
                Router.newIntent(context).to(AllCityActivity.class).launch();
                break;
            case R.id.tv_search:
                Router.newIntent(context).to(SearchActivity.class).launch();
                break;
        }
    }


}
