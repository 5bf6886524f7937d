/*
 * Connects BuyVoucherActivity's view fields to views found by id under a root view, and routes
 * clicks on the back, store-select, select-all and buy views to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root. unbind clears every field and listener,
 * and it can run once only.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

/**
 * The four View fields keep the clickable views so unbind can detach their listeners after the
 * activity's fields are nulled.
 */
public class BuyVoucherActivity_ViewBinding implements Unbinder {
  private BuyVoucherActivity target;

  private View viewIvBack;

  private View viewStoreSelect;

  private View viewSelectAll;

  private View viewBtBuyVoucher;

  /**
   * Looks views up from the activity's decor view, so the content view must be set before binding.
   */
  public BuyVoucherActivity_ViewBinding(BuyVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyVoucherActivity_ViewBinding(final BuyVoucherActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field and method if the layout lacks
    // that id, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one has been handled, so
    // fast double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_select, "field 'storeSelect' and method 'onViewClicked'");
    target.storeSelect = Utils.castView(view, R.id.store_select, "field 'storeSelect'", RelativeLayout.class);
    viewStoreSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'onViewClicked'");
    target.selectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allNumber = Utils.findRequiredViewAsType(source, R.id.all_number, "field 'allNumber'", TextView.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    target.allLastMoney = Utils.findRequiredViewAsType(source, R.id.all_last_money, "field 'allLastMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_buy_voucher, "field 'btBuyVoucher' and method 'onViewClicked'");
    target.btBuyVoucher = Utils.castView(view, R.id.bt_buy_voucher, "field 'btBuyVoucher'", TextView.class);
    viewBtBuyVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyVoucherActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.listRecyclerView = null;
    target.imgSelect = null;
    target.storeSelect = null;
    target.selectAllTv = null;
    target.allNumber = null;
    target.allMoney = null;
    target.allLastMoney = null;
    target.btBuyVoucher = null;

    // Listeners are detached so the kept views no longer point back at the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewStoreSelect.setOnClickListener(null);
    viewStoreSelect = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewBtBuyVoucher.setOnClickListener(null);
    viewBtBuyVoucher = null;
  }
}
