/*
 * Binds the views of OrderJieSuanCarActivity's layout into its fields and sends clicks on the back
 * icon and the submit button to its onViewClicked method. Either constructor looks up each view
 * once. unbind later nulls those fields and detaches both click listeners, and it may run only
 * once per binding.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class OrderJieSuanCarActivity_ViewBinding implements Unbinder {
  private OrderJieSuanCarActivity target;

  /**
   * Kept so unbind can remove the back icon's click listener. The submit button's view is held the
   * same way below.
   */
  private View view2131296856;

  private View view2131296459;

  @UiThread
  public OrderJieSuanCarActivity_ViewBinding(OrderJieSuanCarActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderJieSuanCarActivity_ViewBinding(final OrderJieSuanCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout and puts this description in
    // its message, so the failure names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296856 = view;
    // The listener captures the activity through target, which is why unbind has to detach it
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_order_submit, "field 'btOrderSubmit' and method 'onViewClicked'");
    target.btOrderSubmit = Utils.castView(view, R.id.bt_order_submit, "field 'btOrderSubmit'", TextView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderJieSuanCarActivity target = this.target;
    // A second unbind fails here with a clear message instead of hitting the view fields that the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.listRecyclerView = null;
    target.btOrderSubmit = null;
    target.allPrice = null;

    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
