/*
 * Connects AskTheWayKaActivity's back icon, title and address fields to views under a root view,
 * and sends back-icon clicks to onViewClicked. unbind sets those fields to null and removes the
 * back-icon listener. The return button is not handled here.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class AskTheWayKaActivity_ViewBinding implements Unbinder {
  private AskTheWayKaActivity target;

  /**
   * Back-icon view, kept so unbind can remove its click listener.
   */
  private View view7f090258;

  public AskTheWayKaActivity_ViewBinding(AskTheWayKaActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AskTheWayKaActivity_ViewBinding(final AskTheWayKaActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: if the layout has no such view, this fails during construction and the
    // string names the field and method.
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
    target.kaAddress = Utils.findRequiredViewAsType(source, R.id.ka_address, "field 'kaAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    AskTheWayKaActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.kaAddress = null;

    view7f090258.setOnClickListener(null);
    view7f090258 = null;
  }
}
