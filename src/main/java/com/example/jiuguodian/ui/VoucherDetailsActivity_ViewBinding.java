/*
 * Looks up the seven views VoucherDetailsActivity declares, stores them in its fields and sends
 * back-icon clicks to onViewClicked. unbind reverses this: it nulls those fields and removes the
 * one listener, and a second call throws.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

/**
 * 代金券详情
 */
public class VoucherDetailsActivity_ViewBinding implements Unbinder {
  private VoucherDetailsActivity target;

  /**
   * Held only so unbind can detach the back icon's listener, since the other views get no
   * listeners.
   */
  private View view7f090258;

  public VoucherDetailsActivity_ViewBinding(VoucherDetailsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public VoucherDetailsActivity_ViewBinding(final VoucherDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // Each typed lookup throws if the id is missing or the view is not of the given class, naming
    // the field in the message.
    target.tiaoBg = Utils.findRequiredViewAsType(source, R.id.tiao_bg, "field 'tiaoBg'", ImageView.class);
    target.ewBg = Utils.findRequiredViewAsType(source, R.id.ew_bg, "field 'ewBg'", ImageView.class);
    target.voucherId = Utils.findRequiredViewAsType(source, R.id.voucher_id, "field 'voucherId'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    VoucherDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the guard above.
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.tiaoBg = null;
    target.ewBg = null;
    target.voucherId = null;
    target.time = null;
    target.count = null;

    view7f090258.setOnClickListener(null);
    view7f090258 = null;
  }
}
