/*
 * Wires WeiXinActivity to its layout by looking up five views in a root view and assigning them to
 * the activity's fields. The back, et_code and tv_login views get debouncing click listeners that
 * all forward to onViewClicked, which then switches on the view id. Those three views are also
 * kept in fields so that unbind can detach their listeners. unbind clears both the activity's
 * fields and those listeners, and it may run only once.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xdroidmvp.widget.CountDownButton;

import com.example.jiuguodian.R;

public class WeiXinActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private WeiXinActivity target;

  private View view7f0900a4;

  private View view7f09019b;

  private View view7f09049b;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public WeiXinActivity_ViewBinding(WeiXinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeiXinActivity_ViewBinding(final WeiXinActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0900a4 = view;
    // Rapid repeated taps are filtered before the click reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts take no clicks, so their views are not kept for unbind.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onViewClicked'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", CountDownButton.class);
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeiXinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edPhone = null;
    target.etCode = null;
    target.edCode = null;
    target.tvLogin = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
  }
}
