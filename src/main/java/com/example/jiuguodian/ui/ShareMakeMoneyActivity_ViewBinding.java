/*
 * Binds ShareMakeMoneyActivity's back icon and title fields from a root view and forwards
 * back-icon clicks to onViewClicked through a debouncing listener. unbind reverses this once and
 * throws if called again.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class ShareMakeMoneyActivity_ViewBinding implements Unbinder {
  private ShareMakeMoneyActivity target;

  private View ivBackView;

  public ShareMakeMoneyActivity_ViewBinding(ShareMakeMoneyActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ShareMakeMoneyActivity_ViewBinding(final ShareMakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets no listener, so only the back icon's view is kept for unbind.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareMakeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;

    // Detaching the listener releases its captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
