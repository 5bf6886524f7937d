/*
 * Connects ten fields of PayActivity to views in its layout and forwards clicks on the back icon,
 * the pay button and both payment check icons to onViewClicked. All binding happens once, in the
 * constructor. unbind reverses it by nulling the fields and removing the four click listeners, and
 * it throws if called a second time.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Each of these four fields keeps a clickable view so that unbind can clear its listener after
   * the activity's own fields are nulled.
   */
  private View view2131296856;

  private View view2131296460;

  private View view2131296860;

  private View view2131296861;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view's exception says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296856 = view;
    // DebouncingOnClickListener passes a click through and then drops further clicks until a
    // re-enable it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws with this description if the type
    // does not match.
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", TextView.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cb_wx, "field 'ivCbWx' and method 'onViewClicked'");
    target.ivCbWx = Utils.castView(view, R.id.iv_cb_wx, "field 'ivCbWx'", ImageView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutWx = Utils.findRequiredViewAsType(source, R.id.layout_wx, "field 'layoutWx'", RelativeLayout.class);
    // viewSplit is declared as a plain View, so it is stored without a cast.
    target.viewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cb_zfb, "field 'ivCbZfb' and method 'onViewClicked'");
    target.ivCbZfb = Utils.castView(view, R.id.iv_cb_zfb, "field 'ivCbZfb'", ImageView.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutZfb = Utils.findRequiredViewAsType(source, R.id.layout_zfb, "field 'layoutZfb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields that were
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.btPay = null;
    target.ivWx = null;
    target.ivCbWx = null;
    target.layoutWx = null;
    target.viewSplit = null;
    target.ivZfb = null;
    target.ivCbZfb = null;
    target.layoutZfb = null;

    // Listeners are removed through the retained views because the activity's own fields are
    // already null at this point. Each listener captures the activity.
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
  }
}
