/*
 * Lists the member's addresses. onResume asks the presenter to reload, and getAddressListResult
 * puts a "200" reply into the adapter. A row tap returns the chosen id to a caller that asked for
 * a result. 编辑 opens AddAddressActivity on that id, and the add button opens it with an empty id
 * for a new address.
 */
package com.example.jiuguodian.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.AllAddressListBean;
import com.example.jiuguodian.persenter.PAddressListA;

import java.util.ArrayList;

/**
 * The member's consignee addresses: opened for a result (the checkout screens), a tapped address goes
 * back as result code 110 with its "addressId"; 编辑 and the add button manage them.
 */
public class AddressListActivity extends XActivity<PAddressListA> {

    /**
     * Created in initData; each list reply replaces its data, so reloads in onResume never append.
     */
    private BaseQuickAdapter<AllAddressListBean.AddressListBean, BaseViewHolder> addressAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    /**
     * Reloads on every return, so addresses added or edited meanwhile are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after initData on first open, so the initial load happens here
        // too.
        getP().getAddressListData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        TextView tvTittle = findViewById(R.id.tv_tittle);
        tvTittle.setText("收货地址");
        findViewById(R.id.iv_back).setOnClickListener(v -> Router.pop(context));
        findViewById(R.id.bt_add_address).setOnClickListener(v ->
                Router.newIntent(context).putString("addressId", "").to(AddAddressActivity.class).launch());

        RecyclerView listRecyclerView = findViewById(R.id.list_recyclerView);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addressAdapter = new BaseQuickAdapter<AllAddressListBean.AddressListBean, BaseViewHolder>(R.layout.item_address_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, AllAddressListBean.AddressListBean item) {
                helper.setText(R.id.address_name_and_phone, item.getName() + "  " + item.getMobile());
                helper.setText(R.id.address_text, item.getProvince() + item.getCity() + item.getArea() + item.getDetailAdd());
                // Registering tv_edit sends taps on it to the child click listener instead of the
                // row listener.
                helper.addOnClickListener(R.id.tv_edit);
            }
        };
        listRecyclerView.setAdapter(addressAdapter);
        // Shown while the adapter has no rows, for example before the first reply or when the
        // member has no address.
        addressAdapter.setEmptyView(View.inflate(context, R.layout.empty_layout, null));
        // Opened for a result (the checkout screens), a tapped address is the choice they read from result code 110.
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getCallingActivity() is null when the screen was started without asking for a
            // result, so a row tap then does nothing.
            if (getCallingActivity() == null) {
                return;
            }
            setResult(110, new Intent().putExtra("addressId", addressAdapter.getData().get(position).getId()));
            Router.pop(context);
        });
        // tv_edit is the only registered child view, so this listener always means edit: the row's
        // id opens the form in edit mode.
        addressAdapter.setOnItemChildClickListener((adapter, view, position) ->
                Router.newIntent(context)
                        .putString("addressId", addressAdapter.getData().get(position).getId())
                        .to(AddAddressActivity.class)
                        .launch());
    }

    @Override
    public PAddressListA newP() {
        return new PAddressListA();
    }

    /**
     * 获取地址列表 result
     */
    public void getAddressListResult(AllAddressListBean allAddressListBean) {
        // Any other code keeps the rows already shown.
        if ("200".equals(allAddressListBean.getCode())) {
            addressAdapter.replaceData(allAddressListBean.getAddressList());
        }
    }
}
