/*
 * Connects MyVoucherActivity's view fields to its layout, including the tab bar and the pager, and
 * sends back-button clicks to onViewClicked. The single-argument constructor searches the window's
 * decor view. A missing id or a view of the wrong type throws at once.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.google.android.material.tabs.TabLayout;

public class MyVoucherActivity_ViewBinding implements Unbinder {
  private MyVoucherActivity target;

  /**
   * Keeps the back-button view so its listener can be removed in unbind.
   */
  private View view7f090258;

  public MyVoucherActivity_ViewBinding(MyVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVoucherActivity_ViewBinding(final MyVoucherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090258 = view;
    // Debounced, so rapid repeated taps on the back button call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.voucherTab = Utils.findRequiredViewAsType(source, R.id.voucher_tab, "field 'voucherTab'", TabLayout.class);
    target.voucherVp = Utils.findRequiredViewAsType(source, R.id.voucher_vp, "field 'voucherVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyVoucherActivity target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.voucherTab = null;
    target.voucherVp = null;

    // The listener is removed last because the activity's fields are already cleared by then.
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
  }
}
