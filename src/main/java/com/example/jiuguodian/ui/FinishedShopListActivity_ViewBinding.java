/*
 * Binds a FinishedShopListActivity's views for ButterKnife. The constructor finds four views by id
 * in a source view and stores them in the activity's fields. It routes clicks on the back icon and
 * the OK text to the activity's onViewClicked. unbind reverses this by clearing the fields and
 * both listeners, and it may run only once per binding.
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

public class FinishedShopListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it back to null; that null is how a second unbind
   * call is detected and rejected.
   */
  private FinishedShopListActivity target;

  private View view7f090258;

  private View view7f0904a5;

  @UiThread
  public FinishedShopListActivity_ViewBinding(FinishedShopListActivity target) {
    // This form binds against the window's decor view, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishedShopListActivity_ViewBinding(final FinishedShopListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source; the description string names the
    // field and method so the error points at this binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so that unbind can detach the listener from this exact view later.
    view7f090258 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before doClick forwards the
    // click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f0904a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishedShopListActivity target = this.target;
    // Fails fast on a repeated unbind instead of working on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.listRecyclerView = null;
    target.tvOk = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f0904a5.setOnClickListener(null);
    view7f0904a5 = null;
  }
}
