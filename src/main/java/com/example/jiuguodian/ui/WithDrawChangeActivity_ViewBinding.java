/*
 * Wires WithDrawChangeActivity to its layout by looking up six views in a root view and assigning
 * them to the activity's fields. iv_back, add_bank and but_withDraw each get a debouncing listener
 * that forwards to onViewClicked, and each of these views is kept in a field. tvTittle, tvBank and
 * edInputMoney are bound without listeners. unbind nulls the target, every bound field and each of
 * the three listeners. A second call throws, so binding and unbinding must pair one to one.
 */
package com.example.jiuguodian.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class WithDrawChangeActivity_ViewBinding implements Unbinder {
  private WithDrawChangeActivity target;

  private View view7f090258;

  private View view7f090088;

  private View view7f0900dd;

  /**
   * Binds against the window's decor view, which requires the layout to be inflated already.
   */
  public WithDrawChangeActivity_ViewBinding(WithDrawChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawChangeActivity_ViewBinding(final WithDrawChangeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an exception naming the field and method, so a layout change that drops
    // the view fails here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view of the wrong type under this id makes the cast step throw.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_bank, "field 'addBank' and method 'onViewClicked'");
    target.addBank = Utils.castView(view, R.id.add_bank, "field 'addBank'", LinearLayout.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edInputMoney = Utils.findRequiredViewAsType(source, R.id.ed_input_money, "field 'edInputMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_withDraw, "field 'butWithDraw' and method 'onViewClicked'");
    target.butWithDraw = Utils.castView(view, R.id.but_withDraw, "field 'butWithDraw'", TextView.class);
    view7f0900dd = view;
    // Like the other two listeners, this one forwards to onViewClicked, which decides the action
    // by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawChangeActivity target = this.target;
    // The target is checked first, so a cleared binding is detected before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.tvBank = null;
    target.addBank = null;
    target.edInputMoney = null;
    target.butWithDraw = null;

    // Each stored view has its listener removed so it no longer references the activity.
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
  }
}
