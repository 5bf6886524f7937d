package com.example.jiuguodian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;

import java.util.List;

/**
 * 我的优惠券 的三页 (未使用 / 已使用 / 已过期): the pages with their tab titles.
 */
public class VoucherAdapter extends XFragmentAdapter {

    public VoucherAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, fragments, titles);
    }
}
