/*
 * Shows vouchers in three tabs, each backed by its own fragment, paged by a ViewPager that drives
 * a TabLayout. initData adds the fragments in the same order as tabString, so tab titles and pages
 * match by index. No presenter request is made here.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.VoucherAdapter;
import com.example.jiuguodian.fragment.voucher.MyUnVoucherFragment;
import com.example.jiuguodian.fragment.voucher.MyVoucherPastFragment;
import com.example.jiuguodian.fragment.voucher.MyVoucheredFragment;
import com.example.jiuguodian.persenter.PMyVoucherA;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherActivity extends XActivity<PMyVoucherA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.voucher_tab)
    TabLayout voucherTab;
    @BindView(R.id.voucher_vp)
    ViewPager voucherVp;

    /**
     * Tab titles. The adapter pairs them with fragments by position, so their order must match the
     * order of fragments in initData.
     */
    private String[] tabString = {"未使用", "已使用", "已过期"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        tvTittle.setText("代金券");

        // The number passed to each newInstance is the fragment's tab position.
        fragments.add(MyUnVoucherFragment.newInstance(0));
        fragments.add(MyVoucheredFragment.newInstance(1));
        fragments.add(MyVoucherPastFragment.newInstance(2));
        VoucherAdapter adapter = new VoucherAdapter(getSupportFragmentManager(), tabString, fragments);
        voucherVp.setAdapter(adapter);
        // Called after setAdapter so the tabs are filled from the adapter's page titles at once.
        voucherTab.setupWithViewPager(voucherVp);
        // A limit equal to the tab count (3) keeps all three fragments alive, so switching tabs
        // does not recreate them.
        voucherVp.setOffscreenPageLimit(tabString.length);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_voucher;
    }

    @Override
    public PMyVoucherA newP() {
        return new PMyVoucherA();
    }


    /**
     * The back button is the only click handled, and it closes the screen through Router.pop.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }
}
