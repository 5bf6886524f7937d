/*
 * Binds OrderJieSuanActivity's views by id into its fields, then attaches debouncing click
 * listeners on iv_back and bt_order_submit. Both listeners forward the click to onViewClicked.
 * unbind clears those fields and removes the listeners, and it may run only once.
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

/**
 * Binds OrderJieSuanActivity's views into its fields and sends clicks on back and submit to
 * onViewClicked.
 */
public class OrderJieSuanActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear its fields; it becomes null after unbind, which marks the
   * bindings as cleared.
   */
  private OrderJieSuanActivity target;

  /**
   * Kept, together with btOrderSubmitView, only so that unbind can remove the click listener.
   */
  private View ivBackView;

  private View btOrderSubmitView;

  @UiThread
  public OrderJieSuanActivity_ViewBinding(OrderJieSuanActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderJieSuanActivity_ViewBinding(final OrderJieSuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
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
    btOrderSubmitView = view;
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
    OrderJieSuanActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the instance is marked unbound before the fields are nulled.
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.listRecyclerView = null;
    target.btOrderSubmit = null;
    target.allPrice = null;

    // Removing the listeners stops the views from keeping a reference to the target after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btOrderSubmitView.setOnClickListener(null);
    btOrderSubmitView = null;
  }
}
