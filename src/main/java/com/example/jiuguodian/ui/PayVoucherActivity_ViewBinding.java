/*
 * Binds the back icon, title and list fields of PayVoucherActivity from its layout and sends
 * back-icon clicks to onViewClicked. unbind nulls those three fields and detaches the single
 * listener. A repeat call throws IllegalStateException.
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

public class PayVoucherActivity_ViewBinding implements Unbinder {
  private PayVoucherActivity target;

  /**
   * The back icon's view is kept only so unbind can remove its listener.
   */
  private View view2131296856;

  @UiThread
  public PayVoucherActivity_ViewBinding(PayVoucherActivity target) {
    // The decor view is the search root, so the activity's content view must be in place when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayVoucherActivity_ViewBinding(final PayVoucherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // findRequiredViewAsType both finds and casts, and throws if the view is missing or is not a
    // RecyclerView.
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayVoucherActivity target = this.target;
    // The first call leaves target null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.listRecyclerView = null;

    // Removing the listener drops its captured reference to the activity.
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
